/*
 * Holds one immutable snapshot of the add-task screen: the chosen project, the form and its error,
 * the submission flags, the date formats, and the callbacks the screen calls for user actions.
 */
package addtask.view

import app.form2.FormError
import app.form2.FormFieldHost
import app.form2.OptionList
import app.reports2.ProjectItem
import java.text.DateFormat

data class AddTaskState(
    val project: ProjectItem?,
    val form: FormFieldHost?,
    val formError: FormError?,
    val onFormErrorClose: () -> Unit,
    val enableSubmission: Boolean,
    val submitting: Boolean,
    val dateTimeFormat: DateFormat,
    val timeFormat: DateFormat,
    val onSubmit: () -> Unit,
    val onCloseClicked: () -> Unit,
    val openProjectSelector: () -> Unit,
    val openOptionSelector: (OptionList) -> Unit
)
