/*
 * Builds survey submission state: each createSurveyState call pairs a newly created, separate
 * FormEntries with the submissionManager given to the constructor and returns them as a
 * FormSubmitter.
 */
package app.flow.collect

import app.survey.FormEntries
import app.survey.FormSubmitter
import app.analytics.AppInfo
import app.forms.FormSubmitter as FormsSubmitter
import app.forms4.FormEventTracker

class SurveySubmitUseCase(
    val descriptorManager: DescriptorManager,
    val submissionManager: FormsSubmitter,
    val surveyFormManager: FormEventTracker,
    val resultMapper: AppInfo
) {
    suspend fun createSurveyState(): FormSubmitter {
        val entries = FormEntries()
        return FormSubmitter(entries, submissionManager)
    }
}
