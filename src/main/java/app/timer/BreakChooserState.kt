/*
 * Input for a break chooser: whether it is shown, the choices, and the dismiss and select
 * callbacks.
 */
package app.timer

data class BreakChooserState(
	val show: Boolean,
	val breaksList: List<Any?>,
	val onDismissed: () -> Unit,
	val onSelected: (Any?) -> Unit,
)
