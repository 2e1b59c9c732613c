/*
 * Holds the map screen's models and applies a member filter to both the site list and the map. Its
 * companion supplies three comparators that order location entries by name, by rank, or by time of
 * last location. The two models are lateinit, so they must be assigned before a filter is applied.
 * A name sort field starts in a state flow for observers.
 */
package map

import app.dispatchers.DispatchersHolder
import app.job.JobDataSource
import app.lambdas.IntSelector
import app.lambdas.KeyframeVectorSpec
import app.map.ui.SortField
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.schedule.DispatcherHolder
import app.schedule.LocationData
import app.schedule.ModelStateFlow
import app.schedule.ScheduleListSource
import app.session.OrganizationManager
import app.sort.SortLambda
import app.ui.ComposableLambda
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.MembersSites
import java.util.Comparator
import kotlinx.coroutines.flow.MutableStateFlow

public class MapPresenter public constructor(

    public val mapModelFactory: DispatcherHolder,

    public val membersModelFactory: DispatchersHolder,

    public val sessionService: OrganizationManager,

    public val dispatchersProvider: CoroutineDispatchersProvider
) {
    /**
     * Must be set before applyMemberFilter runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var mapModel: ScheduleListSource

    public lateinit var siteModel: ModelStateFlow

    public var memberFilter: JobDataSource? = null

    public var selectedSite: OrganizationEntry? = null

    public val nameState: MutableStateFlow<SortField> = MutableStateFlow(SortField.NAME)

    /**
     * The site source is updated and refreshed on every call, but the map filter is notified only
     * when the member differs from its current value. The casts expect a MembersSites source and a
     * KeyframeVectorSpec state, and any other type throws ClassCastException.
     */
    public fun applyMemberFilter(member: ReportMember?) {
        siteModel.apply {
            (source as MembersSites).setFilterMember(member?.getMember())
            refresh()
        }
        with(mapModel) {
            val filter = state as KeyframeVectorSpec
            if (member != filter.value) {
                filter.value = member
                filter.notifyChanged()
            }
        }
    }

    public companion object {

        /**
         * Compares the members of the two entries with a case-insensitive string order, applied to
         * the key the selector extracts from each member.
         */
        public fun compareByName(locationData: LocationData, locationData2: LocationData): Int {
            val f = NamePropertyReference.instance
            val keySelector = com.google.android.material.color.utilities.c_2(15)
            val comparator = String.CASE_INSENSITIVE_ORDER
            return Comparator.comparing(keySelector, comparator).compare(
                locationData.member,
                locationData2.member
            )
        }

        /**
         * Orders by an integer key first, and only consults the second comparator when those keys
         * are equal.
         */
        public fun compareByRank(locationData: LocationData, locationData2: LocationData): Int {
            val comparator = Comparator.comparingInt(IntKeySelector(IntSelector(24)))
            return comparator
                .thenComparing(LambdaComparator(1, ComposableLambda(13)))
                .compare(locationData, locationData2)
        }

        /**
         * Entries lacking location details, a last point or a date sort after all dated entries,
         * and two undated entries compare equal.
         */
        public fun compareByLastLocationTime(locationData: LocationData, locationData2: LocationData): Int {
            val firstDate = locationData.locationDetails?.lastPoint?.date
            val secondDate = locationData2.locationDetails?.lastPoint?.date
            return Comparator.nullsLast(LambdaComparator(0, SortLambda(3))).compare(firstDate, secondDate)
        }
    }
}
