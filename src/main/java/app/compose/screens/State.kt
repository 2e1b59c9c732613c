/*
 * An immutable snapshot of the job details screen: loading status, job fields, dialog and
 * selected-image state, and the callbacks the UI invokes. A null field means that part is absent
 * or not shown.
 */
package app.compose.screens

import app.job.JobStatus
import app.reports.DataStatus

data class State(
    val dataStatus: DataStatus,
    val title: String,
    val status: JobStatus?,
    val assignees: List<Assignee>,
    val scheduledInfo: Scheduled?,

    val locationInfo: LocationDetails?,
    val client: ClientInfo?,
    val info: Info?,
    val assigneesDialogState: AssigneesDialogState?,
    val notes: NotesData,
    val selectedNoteImage: SelectedNoteImage?,
    val onSelectedNoteImageClose: () -> Unit,
    val onOpenReportError: (() -> Unit)?,
    val onClose: () -> Unit,
    val onShowAssignees: () -> Unit
) {
    companion object {
        /**
         * The starting value before any data loads: default status, blank title, nothing selected,
         * and callbacks that do nothing. The view model uses it as its default state.
         */
        val EMPTY: State = State(
            dataStatus = DataStatus.DEFAULT,
            title = "",
            status = null,
            assignees = emptyList(),
            scheduledInfo = null,
            locationInfo = null,
            client = null,
            info = null,
            assigneesDialogState = null,
            notes = NotesData(notes = emptyList()) { _, _ -> },
            selectedNoteImage = null,
            onSelectedNoteImageClose = {},
            onOpenReportError = null,
            onClose = {},
            onShowAssignees = {},
        )
    }
}
