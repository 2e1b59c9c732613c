/*
 * Immutable UI state for the task details screen: loading flag, header texts, tracking flags,
 * description, attribute list, integration entry, completion and status values, plus four click
 * handlers the screen invokes.
 */
package taskdetails

import app.task.TaskStatus

data class State(
    val loading: Boolean,
    val titleText: String,
    val subtitleText: String,
    val isTracking: Boolean,
    val isTrackingEnabled: Boolean,
    val description: String,
    val attributes: List<TaskAttr>,
    val integration: Integration,
    val isCompletable: Boolean,
    val status: TaskStatus,
    val onHeaderBack: () -> Unit,
    val onHeaderActionButtonClick: () -> Unit,
    val onIntegrationButtonClick: () -> Unit,
    val onBottomButtonClick: () -> Unit,
) {
    companion object {
        /**
         * Value before data arrives: loading is true, texts and attributes are empty, handlers do
         * nothing, status is ACTIVE, and the integration and completion flags start true.
         */
        val EMPTY = State(
            loading = true,
            titleText = "",
            subtitleText = "",
            isTracking = false,
            isTrackingEnabled = false,
            description = "",
            attributes = emptyList(),
            integration = Integration("", true),
            isCompletable = true,
            status = TaskStatus.ACTIVE,
            onHeaderBack = {},
            onHeaderActionButtonClick = {},
            onIntegrationButtonClick = {},
            onBottomButtonClick = {},
        )
    }
}
