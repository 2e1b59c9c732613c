/*
 * Does background work for the map in two modes, chosen by which constructor was used. The fields
 * are reused per mode. In mode 0, state, bounds and markers hold the points, the visible bounds
 * and the output state. In mode 1, state holds the model holder, bounds the organization and
 * markers the member and date parameters. Mode 0 samples route points into a state, and mode 1
 * returns the holder's schedule results, rebuilding the model first unless includeAll is set.
 */
package app.map.sheet

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLngBounds
import com.obleza.norsarix.core.SchedulesModel
import app.filters.DateRangeFilter
import app.flow9.MemberDateParams
import app.holder.ScheduleModelHolder
import app.map.ui.MapUtils
import app.reports2.OrganizationEntry
import app.schedule.LocationRecord2
import app.schedule.ScheduleListSource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class RoutePointsCoroutine private constructor(
    val branch: Int,
    val state: Any?,
    val includeAll: Boolean,
    val bounds: Any?,
    val markers: Any?
) {
    constructor(points: ImmutableList<*>, includeAll: Boolean, bounds: LatLngBounds?, visiblePoints: MutableState<List<Any?>>) :
            this(0, points, includeAll, bounds, visiblePoints)

    constructor(includeAll: Boolean, holder: ScheduleModelHolder, organization: OrganizationEntry, params: MemberDateParams) :
            this(1, holder, includeAll, organization, params)

    suspend fun invoke(p1: CoroutineScope): Any? = when (branch) {
        0 -> {
            val source = state as ImmutableList<*>
            val bounds = bounds as LatLngBounds?
            @Suppress("UNCHECKED_CAST")
            val target = markers as MutableState<List<Any?>>

            // First and last points always, the others only inside the bounds
            var sampled = ArrayList<Any?>()
            source.forEachIndexed { index, item ->
                val point = item as LocationRecord2
                // With includeAll false or null bounds, only the endpoints are kept; a single
                // point is kept once and an empty list gives an empty result.
                if (index == 0 || index == source.lastIndex || (includeAll && bounds != null && bounds.contains(MapUtils.toLatLng(point.location)))) {
                    sampled.add(item)
                }
            }

            // Thin out to about 60 points, one per bucket
            if (sampled.size > 60) {
                // For 150 kept points the step is 2.5. Indices 0 to 4 map to buckets 0, 0.4→0,
                // 0.8→1, 1.2→1 and 1.6→2, so indices 0, 2 and 4 are kept. That leaves about 60
                // points plus the last.
                val step = sampled.size / 60.0f
                val thinned = ArrayList<Any?>()
                var lastBucket = -1
                sampled.forEachIndexed { index, item ->
                    val bucket = (index / step).roundToInt()
                    if (index == 0 || index == sampled.lastIndex || bucket != lastBucket) {
                        lastBucket = bucket
                        thinned.add(item)
                    }
                }
                sampled = thinned
            }

            // The list is written in one assignment, so readers of the state never see a
            // half-built list.
            target.value = sampled
            Unit
        }
        else -> {
            val targetHolder = markers as MemberDateParams
            val holder = state as ScheduleModelHolder

            // When includeAll is set, the existing model is reused as is and only its results are
            // read.
            if (!includeAll) {
                val organization = bounds as OrganizationEntry
                val model = ScheduleListSource(
                    holder.sourceFactory.dispatchers,
                    SchedulesModel.create(organization.organization)
                )
                // The model is stored before filters are applied, so the cast on the next lines
                // reads this new model's state.
                holder.model = model
                targetHolder.member?.let {
                    model.setFilterMember(it)
                }
                (holder.model.state as DateRangeFilter).setDateRange(targetHolder.dateRange)
            }
            holder.model.results
        }
    }
}
