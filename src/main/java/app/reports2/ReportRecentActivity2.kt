/*
 * Records when a member was last active, the project tracked then and the task if any; equality
 * and hashing cover all three.
 */
package app.reports2

import java.util.Date

/**
 * Report recent activity data holder.
 */
class ReportRecentActivity2(
    val activeAt: Date,
    val trackedProject: ReportMemberProject,
    val trackedTask: TaskRecord?)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportRecentActivity2) return false

        // Date equality compares millisecond time, so two Date objects for the same instant are
        // equal.
        if (activeAt != other.activeAt) return false
        if (trackedProject != other.trackedProject) return false
        if (trackedTask != other.trackedTask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeAt.hashCode()
        result = 31 * result + trackedProject.hashCode()
        // A null task adds 0 to the hash.
        result = 31 * result + (trackedTask?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportRecentActivity(activeAt=$activeAt, trackedProject=$trackedProject, trackedTask=$trackedTask)"
    }
}
