/*
 * Keeps text in Compose state, starting empty; setValue and setText both store the string and then
 * send it on the channel, since setValue only casts and delegates.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.form2.TextEditor

abstract class TextState(item: Question2?) :
AbstractStatusModel(item), TextEditor {
    private val textState = mutableStateOf("")

    override val state: MutableState<String> get() = textState

    override fun setValue(newValue: Any) {
        setText(newValue as String)
    }

    fun setText(text: String) {
        textState.value = text
        channel.trySend(text)
    }

}
