package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Edits a single chosen option; the model stores the option's value string and the state holds the
 * matching FieldOption.
 */
class SingleOptionField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), OptionList {
    /**
     * Picks the first option whose value equals the stored string, or null when none matches.
     */
    private val valueState = mutableStateOf(options.find { it.value == apiModel.getPrimaryModel().getStringValue(fieldKey) })
    override val valueHolder: State<FieldOption?>
        get() = valueState

    override fun updateValue(value: Any?) {
        value as FieldOption
        // Written with setValue rather than setStringValue; a null argument fails the cast.
        if (apiModel.getPrimaryModel().setValue(value.value, state.name)) {
            valueState.value = value
            notifyChanged()
        }

    }

    override val value: Any?
        get() = valueState.value
}
