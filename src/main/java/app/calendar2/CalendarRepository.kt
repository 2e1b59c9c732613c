/*
 * Holds the calendar preview's filter Params and the screenshot view model, keeping both in step
 * as the member or date range changes. Every update rewrites filter through a read, copy and retry
 * loop. Member and date changes also go to the view model when it has been set. Because activities
 * is lateinit, these calls go through activitiesOrNull so they tolerate its absence.
 */
package app.calendar2

import activity2.ActivityFactory
import activity2.ActivityScreenshot
import activity2.ScreenshotViewModel
import app.actions.CoroutineBlock
import app.reports2.DateRange2
import app.reports2.ReportMember
import app.session.OrganizationManager
import app.sync3.toDateRangeModel
import app.ui2.CoroutineDispatchersProvider
import androidx.core.view.l_2
import com.obleza.norsarix.core.DateRangeType
import java.time.LocalDate
import java.util.Date

class CalendarRepository(
    val factory: ActivityFactory,
    private val sessionService: OrganizationManager,
    private val dispatchersProvider: CoroutineDispatchersProvider,
) {
    /**
     * Reading it before assignment throws, and activitiesOrNull checks initialization first.
     */
    lateinit var activities: ScreenshotViewModel

    /**
     * Starts with a range whose start and end are both the creation instant, plus the default
     * count.
     */
    val filter = jr.s_2.c(
        Params(
            dateRange = DateRange2(
                startDay = Date(),
                endDay = Date(),
            )
        )
    )

    /**
     * Passes this repository and the input to CoroutineBlock, alongside the main dispatcher from
     * dispatchersProvider.
     */
    suspend fun fetchPreviewData(input: Params): Any? =
        gr.d0_2.J(dispatchersProvider.main, CoroutineBlock(23, this, input, null))

    fun updateCount(count: Int) {
        // Re-reads filter.value and retries until filter.j returns true for that value and its
        // updated copy.
        do {
            val current = filter.value
        } while (!filter.j(current, current.copy(count = count)))
    }

    fun updateMember(member: ReportMember) {
        activitiesOrNull()?.setMember(member)
        do {
            val current = filter.value
        } while (!filter.j(current, current.copy(member = member)))
    }

    fun updateDateRange(dateRange: DateRange2) {
        val activities = activitiesOrNull()
        // With no view model, neither branch changes anything and only filter is updated.
        if (dateRange.startDay != dateRange.endDay &&
            (activities == null || activities.model.dateFilter.rangeType != DateRangeType.ANY)
        ) {
            // A multi-day range shows a single day, the range's end clamped by clampStartDate. For
            // example, an end next week with no view model loads today.
            activitiesOrNull()?.setDay(clampStartDate(activitiesOrNull(), dateRange))
        } else {
            activitiesOrNull()?.setDateRange(dateRange)
        }
        do {
            val current = filter.value
        } while (!filter.j(current, current.copy(dateRange = dateRange)))
    }

    fun activitiesOrNull(): ScreenshotViewModel? =
        if (::activities.isInitialized) activities else null

    // Pads with leading nulls up to count, otherwise cuts down to count
    fun padOrTrim(screenshots: List<ActivityScreenshot?>, count: Int): List<ActivityScreenshot?> {
        // Nulls go in at index 0 until the size reaches count. For example, one screenshot with
        // count 3 gives null, null, screenshot.
        if (screenshots.size < count) {
            val padded = rn.r_2.Z0(screenshots)
            while (padded.size < count) {
                padded.add(0, null)
            }
            return padded
        }
        return rn.r_2.S0(count, screenshots)
    }

    companion object {
        fun clampStartDate(
            activities: ScreenshotViewModel?,
            input: DateRange2,
        ): Date {
            // latestDay is the end of the view model's allowed range when it has one, otherwise
            // today.
            val latestDay = if (activities != null) {
                val allowedDateRange = activities.model.dateFilter.allowedDateRange
                val allowedEnd = allowedDateRange.toDateRangeModel().endDay
                if (allowedEnd != null) l_2.n0(allowedEnd) else LocalDate.now()
            } else {
                LocalDate.now()
            }
            val requestedDay = l_2.n0(input.endDay)
            // Uses input.endDay, not startDay. An end three days past latestDay returns latestDay,
            // and an earlier end returns itself.
            return l_2.m0(if (requestedDay <= latestDay) requestedDay else latestDay)
        }
    }
}
