/*
 * Maps Android log priorities onto LogLevel values and forwards each message to Logging.log by
 * ordinal, using "CoreLogTree" when the tag is null.
 */
package app.core2

import android.util.Log
import com.obleza.norsarix.core.LogLevel
import com.obleza.norsarix.core.Logging

class CoreLogTree : iu.a_2() {
    override fun f(priority: Int, tag: String?, message: String) {
        val level = when (priority) {
            Log.VERBOSE, Log.INFO -> LogLevel.INFO
            Log.DEBUG, Log.WARN -> LogLevel.DEBUG_
            Log.ERROR, Log.ASSERT -> LogLevel.ERROR
            else -> LogLevel.DEBUG_
        }
        Logging.log(level.ordinal, tag ?: "CoreLogTree", message)
    }
}
