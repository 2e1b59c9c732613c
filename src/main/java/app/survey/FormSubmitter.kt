/*
 * Submits a form described by an organization model. Construction adds one value field per
 * descriptor question, each with a null initial value. start() blocks the calling thread with
 * runBlocking until submit finishes, and submit passes a fixed pageHistory entry to the submission
 * manager and returns the result's value.
 */
package app.survey

import app.actions.BoundaryFinder
import app.forms.SubmissionManager
import kotlinx.coroutines.runBlocking
import x1.EventSink

class FormSubmitter(
    val descriptor: OrganizationModel,
    val submissionManager: SubmissionManager,
) : BoundaryFinder(formId = FORM_ID) {

    init {
        for (question in descriptor.questions) {
            state.add(createValueField(question, null))
        }
    }

    override fun createEventSink() = EventSink()

    override fun start() {
        runBlocking {
            submit()
        }
    }

    suspend fun submit(): Any? =
        submissionManager.submit(this, mapOf("pageHistory" to "0,1,2")).value

    companion object {
        const val FORM_ID = "YOUR_FORM_ID"
    }
}
