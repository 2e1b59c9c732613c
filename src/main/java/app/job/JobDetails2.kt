/*
 * Gathers all shown data about a job: text fields, member models, start and stop times, status,
 * client, an optional site, notes, an optional work summary and work sessions.
 * JobDataSource.createValue fills it from core job details, and toString uses the label
 * JobDetails.
 */
package app.job

import app.reports2.ReportMember
import java.util.Date

data class JobDetails2(
    val title: String,
    val instructions: String,
    val details: String,
    val members: ArrayList<ReportMember>,
    val startTime: Date,
    val stopTime: Date,
    val status: JobStatus2,
    val client: Client2,
    val site: Site2?,
    val notes: ArrayList<JobNote2>,
    val workSummary: JobSession2?,
    val workSessions: ArrayList<JobSession2>
) {
    override fun toString(): String =
        "JobDetails(title=$title, instructions=$instructions, details=$details, members=$members, " +
            "startTime=$startTime, stopTime=$stopTime, status=$status, client=$client, site=$site, " +
            "notes=$notes, workSummary=$workSummary, workSessions=$workSessions)"
}
