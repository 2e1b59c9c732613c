/*
 * Edits single-line text stored as a string attribute in the model.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class TextField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), TextEditor {
    private val valueState = mutableStateOf(apiModel.getPrimaryModel().getStringValue(fieldKey))
    override val valueHolder: State<String>
        get() = valueState

    override fun updateValue(value: Any?) {
        // Writes under state.name, the same string as fieldKey; a rejected write leaves the shown
        // text unchanged and sends no notification.
        if (apiModel.getPrimaryModel().setStringValue(value as String, state.name)) {
            valueState.value = value
            notifyChanged()
        }
    }

    override val value: Any?
        get() = valueState.value
}
