/*
 * Edits a date attribute: the state starts from the model's stored date and changes only after the
 * model accepts a new one, then notifies listeners.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.Date

class DateField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), DateEditor {
    private val valueState = mutableStateOf(apiModel.getPrimaryModel().getDateValue(field.name))
    override val valueHolder: State<Date?>
        get() = valueState

    override val value: Any?
        get() = valueState.value

    override fun updateValue(value: Any?) {
        // Anything other than a non-null Date fails this cast.
        value as Date
        if (apiModel.getPrimaryModel().setDateValue(value, state.name)) {
            valueState.value = value
            notifyChanged()
        }
    }
}
