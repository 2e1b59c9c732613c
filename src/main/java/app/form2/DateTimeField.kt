/*
 * Holds a date-and-time attribute, read from the model at creation; updates go to the model first,
 * and the shown value follows only when the write is accepted.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.Date

class DateTimeField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), DateTimeEditor {
    private val valueState = mutableStateOf(apiModel.getPrimaryModel().getDateValue(field.name))
    override val valueHolder: State<Date?>
        get() = valueState

    override val value: Any?
        get() = valueState.value

    override fun updateValue(value: Any?) {
        // A null or non-Date argument fails the cast before the model is touched.
        value as Date
        if (apiModel.getPrimaryModel().setDateValue(value, state.name)) {
            valueState.value = value
            notifyChanged()
        }
    }
}
