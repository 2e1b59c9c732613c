/*
 * Pairs a member's job info with an address that may be null.
 */
package app.schedules

import app.job.MemberJobInfo

data class ScheduledJob2(
    val job: MemberJobInfo,
    val address: String?
)
{
    override fun toString(): String {
        return "ScheduledJob(job=$job, address=$address)"
    }
}
