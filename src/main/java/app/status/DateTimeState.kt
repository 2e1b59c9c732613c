/*
 * Keeps a Date in Compose state, starting at the creation time, and copies includeTime from the
 * question; setValue stores each Date, then sends it on the channel.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.DateTimeEditor
import java.util.Date

class DateTimeState(item: DateTimeQuestion) :
    AbstractStatusModel(item), DateTimeEditor {

    override val includeTime: Boolean = item.includeTime
    private val dateState = mutableStateOf(Date())

    override val state: MutableState<Date> get() = dateState

    override fun setValue(newValue: Any) {
        // The cast throws for a non-Date argument before the state changes, so nothing is sent.
        dateState.value = newValue as Date
        channel.trySend(newValue)
    }
}
