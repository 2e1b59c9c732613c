/*
 * Immutable snapshot of one task for display: its fields and status, whether it can be tracked,
 * the integration's capability flags, its attributes and an optional URL.
 */
package app.brinolin

import app.reports2.TaskItem
import app.task.TaskAttribute
import app.task.TaskStatus2

/**
 * cantTrackReason and url are the only nullable fields; attributes is a mutable ArrayList that
 * copy() shares with the original.
 */
data class Data(
    val invalidated: Boolean,
    val task: TaskItem,
    val projectName: String,
    val summary: String,
    val details: String,
    val status: TaskStatus2,
    val canTrack: Boolean,
    val cantTrackReason: String?,
    val integrationName: String,
    val supportsOpen: Boolean,
    val supportsNotes: Boolean,
    val supportsCompletion: Boolean,
    val supportsAdd: Boolean,
    val supportsEdit: Boolean,
    val supportsDelete: Boolean,
    val attributes: ArrayList<TaskAttribute>,
    val url: String?,
)
