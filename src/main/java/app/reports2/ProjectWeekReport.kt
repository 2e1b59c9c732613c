/*
 * Pairs a project with a week's work summary; equality and hash use both, with the project as the
 * first hash term.
 */
package app.reports2

class ProjectWeekReport(
    val project: ReportMemberProject,
    val summary: ReportWork2)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProjectWeekReport) return false

        if (project != other.project) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = project.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportProjectWeekSummary(project=$project, summary=$summary)"
    }
}
