/*
 * Value holding a form id, its org id and a title.
 */
package app.favorite

data class SubmittedSurveyFormInfo(
    val formId: String,
    val orgId: Long,
    val title: String,
)
