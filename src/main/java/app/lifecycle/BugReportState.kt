/*
 * Holds the bug report screen's text, its busy flag and the callbacks the view invokes.
 */
package app.lifecycle

data class BugReportState(
	val text: String,
	val inProgress: Boolean,
	val onTextChanged: (String) -> Unit,
	val onBack: () -> Unit,
	val onSubmit: () -> Unit
) {
	/**
	 * Prints the fields under the short name State instead of BugReportState.
	 */
	override fun toString(): String =
		"State(text=$text, inProgress=$inProgress, onTextChanged=$onTextChanged, onBack=$onBack, onSubmit=$onSubmit)"
}
