/*
 * Converts a TimeEntry into a value object: project, task, work summary and the prevented-reason
 * lists are each wrapped in local types, while the source entry is kept alongside. equals and
 * hashCode compare the ten converted fields and leave source out, so two details built from
 * different TimeEntry objects with the same converted values are equal.
 */
package app.timeentry

import app.reports2.ReportMemberProject
import app.reports2.ReportWorkSummary2
import app.reports2.TaskRecord
import app.sync3.toWorkSummaryModel
import com.obleza.norsarix.core.TimeEntry
import java.util.Date

class TimeEntryDetails(source: TimeEntry) {
    val id: String
    val project: ReportMemberProject
    val task: TaskRecord?
    val startTime: Date
    val stopTime: Date
    val summary: ReportWorkSummary2
    val modifiable: Boolean
    val deletable: Boolean
    val modifiableReasons: List<PreventedReasonEntry>
    val deletableReasons: List<PreventedReasonEntry>

    init {
        id = source.id
        project = ReportMemberProject(source.project)
        // task stays null when the source has no task.
        task = source.task?.let { TaskRecord(it) }
        startTime = source.startTime
        stopTime = source.stopTime
        summary = source.workSummary.toWorkSummaryModel()
        modifiable = source.modifiable
        deletable = source.deletable
        // Each reason is wrapped with PreventedReasonEntry's constructor that retains the original
        // PreventedReason.
        modifiableReasons = source.modifiableReasons.map { PreventedReasonEntry(it) }
        deletableReasons = source.deletableReasons.map { PreventedReasonEntry(it) }
    }

    /**
     * Already-evaluated Lazy holding the TimeEntry passed in, left out of equals, hashCode and
     * toString.
     */
    val source: Lazy<TimeEntry> = lazyOf(source)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeEntryDetails) return false
        if (id != other.id) return false
        if (project != other.project) return false
        if (task != other.task) return false
        if (startTime != other.startTime) return false
        if (stopTime != other.stopTime) return false
        if (summary != other.summary) return false
        if (modifiable != other.modifiable) return false
        if (deletable != other.deletable) return false
        if (modifiableReasons != other.modifiableReasons) return false
        if (deletableReasons != other.deletableReasons) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + project.hashCode()
        // A null task contributes 0 before the next multiply by 31.
        result = 31 * result + (task?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + stopTime.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + modifiable.hashCode()
        result = 31 * result + deletable.hashCode()
        result = 31 * result + modifiableReasons.hashCode()
        result = 31 * result + deletableReasons.hashCode()
        return result
    }

    /**
     * Labels the output TimeEntry rather than the class name.
     */
    override fun toString(): String {
        return "TimeEntry(id=$id, project=$project, task=$task, startTime=$startTime, stopTime=$stopTime, summary=$summary, modifiable=$modifiable, deletable=$deletable, modifiableReasons=$modifiableReasons, deletableReasons=$deletableReasons)"
    }


}
