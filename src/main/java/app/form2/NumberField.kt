package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.mutableStateOf

/**
 * Edits an optional number: null means no value, both when the model holds none at creation and
 * when the user clears the field.
 */
class NumberField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), FormField2 {
    val valueState = apiModel.getPrimaryModel().run {
        // Checked first so a field with no stored value starts as null instead of reading a
        // number.
        if (hasValue(field.name)) {
            mutableStateOf<Float?>(getNumericValue(field.name))
        } else {
            mutableStateOf<Float?>(null)
        }
    }
    override val value: Any?
        get() = valueState.value

    override fun updateValue(value: Any?) {
        value as Float?
        if (value == null) {
            // Clearing always updates the state and notifies, whatever the model does; since the
            // value is then null, onChange fires but flow receives nothing.
            apiModel.getPrimaryModel().clearValue(state.name)
            valueState.value = null
            notifyChanged()
        } else {
            if (apiModel.getPrimaryModel().setNumericValue(value, state.name)) {
                valueState.value = value
                notifyChanged()
            }
        }
    }
}
