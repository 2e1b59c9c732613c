/*
 * Wraps a TaskItem as a trackable target; equality and hashing use only the task id, so two
 * wrappers of the same task are equal.
 */
package app.tracker.state

import app.reports2.TaskItem

class TaskTrackable(val source: TaskItem) : Trackable {
    override fun hashCode(): Int {
        return source.taskId.toInt()
    }

    override fun equals(other: Any?): Boolean {
        return other is TaskTrackable && other.source.taskId == source.taskId
    }

    override fun toString(): String {
        return "TaskTrackable(source=$source)"
    }
}
