package app.ui.content

import app.analytics.SubmissionAnalytics
import app.ui4.DateFormats

/**
 * @param form the form being edited, or null if no form is displayed.
 * @param enableSubmission true if the form can be submitted, false if it cannot.
 * @param submitting true while the response to the form is being submitted.
 * @param onContentUpdated called when the content of the form has changed.
 */
data class GenericFormState constructor(
    val form: SubmissionAnalytics?,
    val enableSubmission: Boolean,
    val submitting: Boolean,
    val format: DateFormats,
    val onContentUpdated: () -> Unit,
    val onSubmit: () -> Unit,
    val onDismiss: () -> Unit,
)
