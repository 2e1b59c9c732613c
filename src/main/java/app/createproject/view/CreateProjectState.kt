/*
 * Immutable snapshot that Content and ProjectFormContent render: the form, error and submission
 * flags, date and time formats, and the callbacks the screen fires.
 */
package app.createproject.view

import app.form2.FormError
import app.forms.FormModel
import java.text.DateFormat

data class CreateProjectState(
    // Screen state
    val form            : FormModel?,
    val formError       : FormError?,
    val onFormErrorClose: () -> Unit,
    val enableSubmission: Boolean,
    val submitting      : Boolean,

    val dateTimeFormat  : DateFormat,
    val timeFormat      : DateFormat,

    // Actions
    val onSubmit        : () -> Unit,
    val onCloseClicked  : () -> Unit,
    val openOptionSelector: (Any?) -> Unit
)
