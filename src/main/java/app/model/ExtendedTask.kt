/*
 * Pairs a task with whether it can be tracked and why not.
 */
package app.model

import app.reports2.TaskItem

data class ExtendedTask (
    val task: TaskItem,
    val canTrack: Boolean,
    val trackingPreventedReason: String?,
) {
}
