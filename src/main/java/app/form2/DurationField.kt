/*
 * Edits a duration as a count of seconds: the state starts from the model's duration seconds, and
 * updates rebuild a Duration before writing it back.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.obleza.norsarix.core.type.Duration

class DurationField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), DurationEditor {
    private val valueState = mutableStateOf(apiModel.getPrimaryModel().getDurationValue(field.name).seconds)
    override val valueHolder: State<Long>
        get() = valueState
    override val value: Any?
        get() = valueState.value

    override fun updateValue(value: Any?) {
        value as Long
        // For example 90L is stored as Duration.ofSeconds(90), and the state keeps 90 only if the
        // model accepts the write.
        if (apiModel.getPrimaryModel().setDurationValue(Duration.ofSeconds(value), state.name)) {
            valueState.value = value
            notifyChanged()
        }
    }
}
