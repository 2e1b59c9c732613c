/*
 * Holds everything the organization creation screen needs to render: the optional form, flags for
 * enabled, submitting and processing states, the current error, whether back should be
 * intercepted, and callbacks.
 */
package app.form

import app.function.m
import app.form2.FormError
import app.form2.FormFieldHost

data class CreateOrganizationFormState(
    val form: FormFieldHost?,
    val enableSubmission: Boolean,
    val submitting: Boolean,
    val onSubmit: () -> Unit,
    val onFieldUpdate: m,
    val onCloseClicked: () -> Unit,
    val isFormProcessing: Boolean,
    val formError: FormError?,
    val onCloseFormError: () -> Unit,
    val onJoinOrgClick: () -> Unit,
    val shouldWarnBack: Boolean
)
