/*
 * Keeps a Long in Compose state, starting at zero; setValue accepts any Number, converts it,
 * stores it, then sends it on the channel.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.DurationEditor

class LongState(item: OrganizationModel) :
    AbstractStatusModel(item), DurationEditor {
    private val valueState: MutableState<Long> =
        mutableStateOf(0L)

    override val state: MutableState<Long> get() = valueState

    override fun setValue(newValue: Any) {
        // toLong truncates fractions toward zero, so a Double of 2.9 is stored and sent as 2.
        val longValue = (newValue as Number).toLong()
        valueState.value = longValue
        channel.trySend(longValue)
    }
}
