/*
 * Keeps a LocalTime in Compose state, starting at the creation time; setTime stores each new time
 * and then sends it on the channel.
 */
package app.status

import androidx.compose.runtime.mutableStateOf
import app.form2.FormField2
import java.time.LocalTime

class TimeState(timeItem: TextItem) :
    AbstractStatusModel(timeItem), FormField2 {

    private val timeState = mutableStateOf(LocalTime.now())

    fun setTime(time: LocalTime) {
        timeState.value = time
        channel.trySend(time)
    }

    override fun setValue(newValue: Any) {
        TODO()
    }

}
