/*
 * Wraps a delete result and the view model as a no-argument function that passes both to
 * closeErrorDialog.
 */
package app.timesheet.details

import actions.closeErrorDialog
import domain.DeleteTimeEntryUseCase

internal class CloseErrorDialogAction(val result: DeleteTimeEntryUseCase.Result, val viewModel: TimesheetsDetailsViewModel) :
	() -> Unit {
	override fun invoke() {
		closeErrorDialog(result, viewModel)
	}
}
