/*
 * Holds the immutable screen state: the validated data, or null, the click and close callbacks,
 * the flag for the uneditable dialog, and the handler for opening a report error.
 */
package app.timesheet.details

import app.ui.lambdas.ReceiverActionLambda
import app.timeentry2.ValidationResult

data class TimesheetsDetailsState(
    val data: ValidationResult?,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onClose: () -> Unit,
    val onUneditableWhyClick: () -> Unit,
    val showUneditableDialog: Boolean,
    val onCloseUneditableDialog: () -> Unit,
    val onOpenReportError: ReceiverActionLambda,
)
