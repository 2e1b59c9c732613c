/*
 * Tracks the delete flow; every field defaults to null or false, which is the idle state.
 */
package app.timesheet.details

import app.ui2.AlertDialogState

internal data class DeleteEntryState(
	val preDelete: PreDeleteState? = null,
	val deleting: Boolean = false,
	val result: AlertDialogState? = null
)
