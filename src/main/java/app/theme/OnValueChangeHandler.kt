package app.theme

import app.runtime.MutableState
import app.text.AnnotatedStringEdit

// mode 0 takes a new field value; any other mode forwards the value and clears the field
private class OnValueChangeHandler(
    private val onValueChange: (Any?) -> Any?,
    private val state: MutableState<AnnotatedStringEdit>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 requires an AnnotatedStringEdit; any other type throws
                // ClassCastException.
                val newValue = value as AnnotatedStringEdit
                state.value = newValue
                // State is set first; only the plain text reaches the callback.
                onValueChange(newValue.annotatedString.text)
            }
            else -> {
                onValueChange(value)
                state.value = AnnotatedStringEdit()
            }
        }
    }
}
