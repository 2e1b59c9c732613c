/*
 * Pairs a project with its work summary, compared and hashed by both fields.
 */
package app.timeentry

import app.reports2.ReportMemberProject
import app.reports2.ReportWorkSummary2

class TimesheetProjectSummary(val project: ReportMemberProject, val summary: ReportWorkSummary2) {
    override fun toString(): String {
        return "TimesheetProjectWorkSummary(project=$project, summary=$summary)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimesheetProjectSummary) return false
        if (project != other.project) return false
        if (summary != other.summary) return false
        return true
    }

    /**
     * Combines both hashes with 31; for example project hash 1 and summary hash 2 give 31*1 + 2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = project.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }
}
