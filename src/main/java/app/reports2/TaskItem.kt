/*
 * Wraps a core Task and copies its id, summary and project id into fields at construction.
 * Equality and hash code come from the wrapped Task alone.
 */
package app.reports2

import com.obleza.norsarix.core.Task

/**
 * Adapter wrapper for [com.obleza.norsarix.core.Task]
 */
class TaskItem(
    @JvmField
    val coreTask: Task
) {
    @JvmField
    val taskId: Long = coreTask.id

    @JvmField
    val summary: String = coreTask.summary

    @JvmField
    val projectId: Long = coreTask.projectId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // javaClass must match exactly, so a subclass instance never compares equal.
        if (other?.javaClass != this.javaClass) return false

        other as TaskItem

        return coreTask == other.coreTask
    }

    override fun hashCode(): Int {
        return coreTask.hashCode()
    }

    override fun toString(): String {
        return "Task(coreTask=$coreTask)"
    }
}
