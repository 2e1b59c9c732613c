/*
 * Holds a task's id, project id and summary with a lazy handle to a core MemberTask. A record
 * built from a core task reuses it, and one built from fields creates it on first use. Only the
 * three fields are serialized and compared.
 */
package app.reports2

import com.obleza.norsarix.core.MemberTask
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Holder of task attributes backed by a lazily created JNI MemberTask.
 */
@Serializable
class TaskRecord(
    val id: Long,
    val projectId: Long,
    val summary: String)
{
    /**
     * Transient, so deserialized records get this default and build their MemberTask lazily from
     * the restored fields.
     */
    @Transient
    var taskHolder: Any = lazy { MemberTask(id, projectId, summary) }

    constructor(task: MemberTask) : this(
        task.id,
        task.projectId,
        task.summary
    ) {
        // Swaps in the given task, so no duplicate MemberTask is created.
        taskHolder = lazyOf(task)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskRecord) return false

        if (id != other.id) return false
        if (projectId != other.projectId) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }

    override fun toString(): String {
        return "MemberTask(id=$id, projectId=$projectId, summary=$summary)"
    }
}
