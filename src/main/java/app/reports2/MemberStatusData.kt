/*
 * Reads a core MemberStatus once at construction and turns its member, tracked project and tracked
 * task into app-side types, keeping activeAt and the online flag as given. Equality and hashing
 * cover all five resulting fields.
 */
package app.reports2

import com.obleza.norsarix.core.MemberStatus
import app.sync3.toMemberModel

class MemberStatusData(status: MemberStatus) {
    val member = status.member.toMemberModel()
    val activeAt = status.activeAt
    /**
     * Project and task stay null when the core status has none; otherwise each is wrapped.
     */
    val trackedProject = status.trackedProject?.let { ReportMemberProject(it) }
    val trackedTask = status.trackedTask?.let { TaskRecord(it) }
    val online = status.online

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberStatusData) return false

        if (member != other.member) return false
        if (activeAt != other.activeAt) return false
        if (trackedProject != other.trackedProject) return false
        if (trackedTask != other.trackedTask) return false

        return online == other.online
    }

    override fun hashCode(): Int {
        var result = member.hashCode()

        result = 31 * result + (activeAt?.hashCode() ?: 0)
        result = 31 * result + (trackedProject?.hashCode() ?: 0)
        result = 31 * result + (trackedTask?.hashCode() ?: 0)

        result = 31 * result + (if (online) 1231 else 1237)

        return result
    }

    override fun toString(): String {
        return "MemberStatus(member=$member, activeAt=$activeAt, trackedProject=$trackedProject, trackedTask=$trackedTask, isOnline=$online)"
    }
}
