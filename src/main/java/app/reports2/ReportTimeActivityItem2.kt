/*
 * Holds one activity row's work summary with an optional member and project and with task and note
 * counts; all five fields decide equality and hashing.
 */
package app.reports2

/**
 * Report time activity item.
 */
class ReportTimeActivityItem2(
    val member: ReportMember?,
    val project: ReportMemberProject?,
    val workSummary: ReportWorkSummary2,
    val tasksCount: Int,
    val notesCount: Int)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTimeActivityItem2) return false

        if (member != other.member) return false
        if (project != other.project) return false
        if (workSummary != other.workSummary) return false
        if (tasksCount != other.tasksCount) return false
        return notesCount == other.notesCount
    }

    override fun hashCode(): Int {
        // A null member or project adds 0, so an item with neither set hashes from its summary and
        // counts alone.
        var result = member?.hashCode() ?: 0
        result = 31 * result + (project?.hashCode() ?: 0)
        result = 31 * result + workSummary.hashCode()
        result = 31 * result + tasksCount
        // The counts enter as 31*tasksCount + notesCount. For example, 3 tasks and 0 notes add 93,
        // while 0 tasks and 3 notes add 3.
        result = 31 * result + notesCount
        return result
    }

    override fun toString(): String {
        return "ReportTimeActivityItem(member=$member, project=$project, workSummary=$workSummary, tasksCount=$tasksCount, notesCount=$notesCount)"
    }
}
