/*
 * Edits a set of chosen options, kept as FieldOption objects while the model stores only their
 * value strings.
 */
package app.form2

import app.actions.DispatchAdapter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class MultiOptionField(
    field: FieldState,
    apiModel: DispatchAdapter,
    onChange: (String) -> Unit
) : BaseField(field, apiModel, onChange), MultiOptionEditor {

    /**
     * Keeps options in their defined order and drops stored values with no matching option: with
     * options a, b, c and stored [c, a, x] the selection is [a, c].
     */
    private val valueState = apiModel.getPrimaryModel().getOptionsValue(fieldKey).toHashSet().let { selected ->
        mutableStateOf(options.filter { selected.contains(it.value) })
    }
    override val valueHolder: State<List<FieldOption>>
        get() = valueState

    override fun updateValue(value: Any?) {
        value as List<FieldOption>
        // Only the value strings are written; the shown list changes only if the model accepts
        // them.
        if (apiModel.getPrimaryModel().setOptionsValue(value.map { it.value } as ArrayList<String>, state.name)) {
            valueState.value = value
            notifyChanged()
        }
    }

    override val value: Any?
        get() = valueState.value
}
