/*
 * Offers the question's option strings as FieldOptions and keeps the current selection in Compose
 * state, starting empty; setValue replaces the whole selection and sends the new list on the
 * channel.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.FieldOption
import app.form2.MultiOptionEditor

class MultiOptionState(item: OptionQuestion):
    AbstractStatusModel(item), MultiOptionEditor {
    /**
     * Each option string is used as both FieldOption arguments, so "Yes" becomes
     * FieldOption("Yes", "Yes").
     */
    override val options: ArrayList<FieldOption> =
        item.options.map { FieldOption(it, it) } as ArrayList<FieldOption>

    private val selectedOptions = mutableStateOf<List<FieldOption>>(emptyList())

    override val state: MutableState<List<FieldOption>> get() = selectedOptions

    override fun setValue(newValue: Any) {
        // Because of type erasure, this cast only checks for a List; the element types are not
        // checked.
        selectedOptions.value = newValue as List<FieldOption>
        channel.trySend(newValue)
    }
}
