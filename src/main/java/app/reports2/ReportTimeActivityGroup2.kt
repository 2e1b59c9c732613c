/*
 * Holds a work summary for a list of activity items, with an optional date, member and project and
 * with task and note counts. Every field decides equality, the item list included.
 */
package app.reports2

import java.util.Date

/**
 * Group report activity item.
 */
class ReportTimeActivityGroup2(
    val date: Date?,
    val member: ReportMember?,
    val project: ReportMemberProject?,
    val workSummary: ReportWorkSummary2,
    val items: ArrayList<ReportTimeActivityItem2>,
    val tasksCount: Int,
    val notesCount: Int)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTimeActivityGroup2) return false

        if (date != other.date) return false
        if (member != other.member) return false
        if (project != other.project) return false
        if (workSummary != other.workSummary) return false
        // Lists must hold equal items in the same order, so a reordered group is unequal.
        if (items != other.items) return false
        if (tasksCount != other.tasksCount) return false
        return notesCount == other.notesCount
    }

    override fun hashCode(): Int {
        // Each null key adds 0 rather than throwing.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (member?.hashCode() ?: 0)
        result = 31 * result + (project?.hashCode() ?: 0)
        result = 31 * result + workSummary.hashCode()
        result = 31 * result + items.hashCode()
        // The counts enter as 31*tasksCount + notesCount. For example, 1 task and 2 notes add 33,
        // while 2 tasks and 1 note add 63.
        result = 31 * result + tasksCount
        result = 31 * result + notesCount
        return result
    }

    override fun toString(): String {
        return "ReportTimeActivityGroup(date=$date, member=$member, project=$project, workSummary=$workSummary, items=$items, tasksCount=$tasksCount, notesCount=$notesCount)"
    }
}
