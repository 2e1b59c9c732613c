/*
 * Job UI state built by JobDataSource.transformValue, pairing snapshot fields with a sync status;
 * toString labels it Data.
 */
package app.job

import app.reports2.DataStatus2
import app.reports2.TaskItem

data class JobState (
    val isNone: Boolean,
    val status: DataStatus2,
    val details: JobDetails2?,
    val job: MemberJobInfo,
    val task: TaskItem?
) {
    override fun toString(): String = "Data(isNone=$isNone, status=$status, details=$details, job=$job, task=$task)"
}
