/*
 * Keeps a Date in Compose state, starting at the creation time, and setValue stores each new Date
 * before sending it on the inherited channel.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.DateEditor
import java.util.Date

class DateState(item: BorderedItem):
    AbstractStatusModel(item), DateEditor {
    private val dateState = mutableStateOf(Date())

    override val state: MutableState<Date> get() = dateState

    override fun setValue(newValue: Any) {
        dateState.value = newValue as Date
        // trySend never suspends, so if the channel is full or closed the value is not delivered,
        // though the state keeps it.
        channel.trySend(newValue)
    }
}
