/*
 * Caches one ScheduleListSource tied to an organization and exposes that source's schedules.
 * getMembersFlow and updateDate share the cached source, so updateDate has an effect only after
 * getMembersFlow's lambda has built a source.
 */
package app.flow9

import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.schedule.ScheduleListSource
import app.schedules.CoroutineDispatcherHolder
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import java.util.Date

class MembersRepository(
    val dispatchersProvider: CoroutineDispatchersProvider,
    val sessionServiceApi: OrganizationManager,
    val schedulesModelFactory: CoroutineDispatcherHolder
) {
    /**
     * The organization the cached source was built for, compared by equals to decide whether to
     * rebuild.
     */
    var dateRangeState: OrganizationEntry? = null
    var membersState: ScheduleListSource? = null

    /**
     * params are read only when a source is built, so a later call for the same organization keeps
     * the earlier member and range.
     */
    fun getMembersFlow(params: MemberDateParams) =
        jr.s_2.D(sessionServiceApi.sharedState) { organization ->
            var source = membersState
            // The schedule source is rebuilt only when the organization changes
            if (source == null || dateRangeState != organization) {
                source = ScheduleListSource(organization, schedulesModelFactory, params.member, params.dateRange)
                membersState = source
                dateRangeState = organization
            }
            source.schedules
        }

    fun updateDate(date: Date) {
        val membersState = this.membersState
        if (membersState != null) {
            // A single day is pushed as a range starting and ending on that day
            (membersState.dateRange as d4.c_2).d(DateRange2(date, date))
        }
    }
}
