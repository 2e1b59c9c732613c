/*
 * A no-argument callback that hands the stored delete result and view model to closeErrorDialog
 * when invoked.
 */
package app.timesheet.details

import actions.closeErrorDialog
import domain.DeleteTimeEntryUseCase

internal class CloseErrorDialogCallback(val result: DeleteTimeEntryUseCase.Result, val viewModel: TimesheetsDetailsViewModel) :
    () -> Unit {
    override fun invoke() {
        closeErrorDialog(result, viewModel)
    }
}
