/*
 * Builds a ScreenshotViewModel from optional filters. When the filters lack a member or
 * organization, it falls back to the session's user and current organization. Before applying a
 * requested date range, it clamps that range into the model's allowed window.
 */
package activity2

import androidx.core.view.l_2
import app.reports2.ReportMember
import app.reports2.toEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ActivitiesModel
import com.obleza.norsarix.core.DateRange

class ActivityFactory(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    val sessionService: OrganizationManager
) {
    suspend fun create2(filters: FilterData?): ScreenshotViewModel {
        // A null filters object or a null member falls back to the session user, so the model is
        // always scoped to some member.
        var member = filters?.member ?: fetchMember()
        var organization = (filters?.org ?: sessionService.currentOrganization())?.organization

        val model = ActivitiesModel.create(
            member.member
        ).apply {
            val dateRange = filters?.dateRange
            if (dateRange != null) {
                var startDay = dateRange.startDay
                var endDay = dateRange.endDay
                val allowedDateRange = dateFilter.allowedDateRange
                // The clamping runs in this order. With allowed [10,20], a request of [5,25]
                // becomes [10,20], and a request of [22,25] has its end cut to 20, so [22,20].
                if (allowedDateRange.endDay < endDay) {
                    endDay = allowedDateRange.endDay
                }
                if (allowedDateRange.startDay > startDay) {
                    startDay = allowedDateRange.startDay
                }
                // A request entirely before the window, such as [3,5] with allowed [10,20], gets
                // start 10 and end 5, and this step lifts the end to 10, giving [10,10].
                if (allowedDateRange.startDay > endDay) {
                    endDay = allowedDateRange.startDay
                }
                // This collapses an inverted range onto its end day, so [22,20] becomes [20,20].
                if (startDay > endDay) {
                    startDay = endDay
                }
                val adjustedRange = DateRange(startDay, endDay)
                l_2.S("ActivityFactory", "create model for $adjustedRange, $member")
                // A rejected range is not retried, and the filter stays at its effective range.
                if (!dateFilter.setRange(adjustedRange)) {
                    val effective = dateFilter.effectiveDateRange
                    l_2.S(
                        "ActivityFactory",
                        "rejected day $dateRange, stay at ${effective.startDay}"
                    )
                }
            }
            // The organization is assigned only when one was found; otherwise the model keeps its
            // own default.
            organization?.also {
                filterOrganization = it
            }
        }

        return ScreenshotViewModel(
            coroutineDispatchersProvider,
            model,
            organization?.toEntry()
        )
    }

    /**
     * This suspends until the session user state is available, and leaves the last ReportMember
     * field null.
     */
    suspend fun fetchMember(): ReportMember {
        return sessionService.awaitUserState().run {
            ReportMember(
                userId, userName, avatar, null
            )
        }
    }
}
