/*
 * Holds everything the add or edit timesheet screen draws and every callback it fires, as one
 * immutable value. The secondary constructor gives the starting state before any data arrives.
 * Later states can change single fields through the data class copy() and keep the same callbacks
 * and formats.
 */
package app.timesheets

import app.form2.FormError
import app.form2.FormFieldHost
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.timeentry.FormErrorDetails
import java.text.DateFormat

internal data class TimesheetsAddTimeState(
    val form: FormFieldHost?,
    val member: ReportMember?,
    val projects: List<ReportMemberProject>,
    val isEditing: Boolean,
    val enableSubmission: Boolean,
    val submitting: Boolean,
    val dateTimeFormat: DateFormat,
    val timeFormat: DateFormat,
    val onSubmit: () -> Unit,
    val onCloseClicked: () -> Unit,
    val onOpenMemberSelector: (form: FormFieldHost?) -> Unit,
    val openOptionSelector: (form: TimesheetEntryType) -> Unit,
    val isFormProcessing: Boolean,
    val formError: FormError?,
    val onCloseFormError: () -> Unit,
    val submitError: FormErrorDetails?,
    val onCloseValidationEvent: (result: DialogResult) -> Unit,
) {
    /**
     * Starting state: form, member, formError and submitError are null and projects is empty.
     * Submission is off and not submitting, while isFormProcessing starts true, so the screen
     * begins as loading with nothing to submit.
     */
    constructor(
        isEditing: Boolean,
        dateTimeFormat: DateFormat,
        timeFormat: DateFormat,
        onSubmit: () -> Unit,
        onCloseClicked: () -> Unit,
        onOpenMemberSelector: (form: FormFieldHost?) -> Unit,
        openOptionSelector: (form: TimesheetEntryType) -> Unit,
        onCloseFormError: () -> Unit,
        onCloseValidationEvent: (result: DialogResult) -> Unit,
    ) : this(
        null,
        null,
        emptyList(),
        isEditing,
        false,
        false,
        dateTimeFormat,
        timeFormat,
        onSubmit,
        onCloseClicked,
        onOpenMemberSelector,
        openOptionSelector,
        true,
        null,
        onCloseFormError,
        null,
        onCloseValidationEvent,
    )
}
