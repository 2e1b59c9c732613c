package app.context

import android.content.Context

object ArgumentChecks {

    // Does nothing beyond the non-null checks on its parameters.
    @JvmStatic
    fun checkArguments(context: Context, message: String) {
    }

}
