/*
 * Immutable snapshot of the invite-member dialog: optional form and form error, submission flags,
 * share link, dialog state and the callbacks the UI invokes.
 */
package app.dialog

import app.form2.FormError
import app.form2.FormFieldHost

data class InviteMemberState(
    val form: FormFieldHost?,
    val formError: FormError?,
    val onFormErrorClose: Function0<*>,
    val enableSubmission: Boolean,
    val submitting: Boolean,
    val shareLink: String?,
    val dialogState: DialogState,
    val onSubmit: Function0<*>,
    val onCloseClicked: Function0<*>,
    val openOptionSelector: (Any) -> Unit,
)
