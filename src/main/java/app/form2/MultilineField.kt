/*
 * Edits multi-line text backed by a string attribute in the model, keyed by the field name.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class MultilineField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), MultilineEditor {
    private val valueState = mutableStateOf(apiModel.getPrimaryModel().getStringValue(fieldKey))
    override val valueHolder: State<String>
        get() = valueState

    override val value: Any?
        get() = valueState.value

    override fun updateValue(value: Any?) {
        // A non-String argument fails the cast; the local state is set only when the model reports
        // the write succeeded, and only then are listeners told.
        if (apiModel.getPrimaryModel().setStringValue(value as String, fieldKey)) {
            valueState.value = value
            notifyChanged()
        }
    }
}
