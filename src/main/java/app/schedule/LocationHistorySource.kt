/*
 * Turns a LocationHistory's records into LocationsState values for a data-status flow. The
 * superclass gets the history's change hook and status getter. createValue wraps each record, then
 * transformValue combines that list with the sync status, the current filter and the allowed date
 * range. A LocationFilterHolder keeps the filter: member and day are re-read from the history on
 * each transform, while organization changes only through applyFilter.
 */
package app.schedule

import app.attribute.DateConstraints
import app.sync3.toMemberModel
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.LocationHistory
import datastatus.InvalidatingDataStatusFlow
import filterholder.LocationFilterHolder
import syncstatus.toSyncStatus

class LocationHistorySource(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    val locationHistory: LocationHistory,
) : InvalidatingDataStatusFlow(
    coroutineDispatchersProvider,
    locationHistory::setOnChanged,
    locationHistory::getStatus,
    false,
) {
    /**
     * Seeded from the history so the holder already has a member and day before the first
     * transform.
     */
    val state = LocationFilterHolder().apply {
        owner = this@LocationHistorySource
        member = locationHistory.filterMember.toMemberModel()
        day = locationHistory.dateFilter.effectiveDateRange.startDay
    }

    override fun createValue() = locationHistory.locationRecords.map { LocationRecord2(it) }

    override fun transformValue(value: Any) = state.let {
        // owner is this same source, so member and day are taken from locationHistory here,
        // replacing any member or day set by applyFilter.
        it.member = (it.owner as LocationHistorySource).let {
            it.locationHistory.filterMember.toMemberModel()
        }
        it.day = (it.owner as LocationHistorySource).let {
            it.locationHistory.dateFilter.effectiveDateRange.startDay
        }
        LocationsState(
            locationHistory.status.toSyncStatus(),
            value as List<LocationRecord2>,
            FilterData(it.member!!, it.day, it.organization),
            locationHistory.dateFilter.allowedDateRange.let { range ->
                DateConstraints(range.startDay, range.endDay)
            },
        )
    }

    // Only the first field that differs is taken over before refreshing
    fun applyFilter(filter: FilterData) = state.run {
        // Example: if member and date both differ, only member is stored and update runs once; the
        // new date is taken only by a later call made with the same member.
        if (filter.member != member) {
            member = filter.member
        } else if (filter.date != day) {
            day = filter.date
        } else if (filter.org != organization) {
            organization = filter.org
        } else {
            return@run
        }
        update()
    }
}
