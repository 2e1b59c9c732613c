/*
 * Groups a member with a week's work summary and an optional recent activity; two reports are
 * equal only when all three match, and a null activity equals only another null.
 */
package app.reports2

class MemberWeekReport(
    val member: ReportMember,
    val summary: ReportWork2,
    val recentActivity: ReportRecentActivity2?)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberWeekReport) return false

        if (member != other.member) return false
        if (summary != other.summary) return false
        if (recentActivity != other.recentActivity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = member.hashCode()
        result = 31 * result + summary.hashCode()
        // A missing recent activity adds 0 to the hash.
        result = 31 * result + (recentActivity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportMemberWeekSummary(member=$member, summary=$summary, recentActivity=$recentActivity)"
    }
}
