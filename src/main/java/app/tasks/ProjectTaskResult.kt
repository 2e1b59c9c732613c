/*
 * Bundles one task's summary, details, status, tracking flags, supported actions, attributes and
 * link provider into a single immutable value.
 */
package app.tasks

import app.links.UrlProvider
import app.task.TaskStatus2
import app.reports2.TaskItem

internal data class Result(
    val summary: String,
    val projectName: String,
    val isTracking: Boolean,
    val isTrackingEnabled: Boolean,
    val details: String,
    val status: TaskStatus2,
    val attributes: ArrayList<*>,
    val integrationName: String,
    val supportedActions: SupportedActions,
    val isCompletable: Boolean,
    val urlProvider: UrlProvider,
    val task: TaskItem,
)
