/*
 * Offers the question's option strings as FieldOptions and keeps at most one selected option in
 * Compose state; setValue stores the chosen option and sends it on the channel.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.FieldOption
import app.form2.OptionList

class SingleOptionState(item : OptionQuestion):
    AbstractStatusModel(item), OptionList{

    override val options: ArrayList<FieldOption> =
        item.options.map { FieldOption(it, it) } as ArrayList<FieldOption>
    /**
     * Null means that nothing is selected yet; it is public and is the same object that state
     * returns.
     */
    val selected = mutableStateOf<FieldOption?>(null)

    override val state: MutableState<FieldOption?> get() = selected

    override fun setValue(newValue: Any) {
        selected.value = newValue as FieldOption
        channel.trySend(newValue)
    }

}
