/*
 * Loads the user's schedule for a date range and builds a paged picker of three-day ranges.
 * Construction wires observeSchedule as the init of a timed UI effect and exposes that effect's
 * state and event flows. observeSchedule fills scheduleData once, then publishes each emission of
 * the members flow. setDateRange pushes a new range into the loader's model holder.
 * createRangeSlice tiles the data range into three-day RangeItems around range.startDay and
 * returns them newest first, reusing the current state when its bounds still match.
 */
package schedule.view

import androidx.core.view.l_2
import app.flow9.MemberDateParams
import app.compose.screens.ContactActionsFunctionRef
import app.coroutines4.ClosableScope
import app.holder.ModelHolder
import app.flow9.MembersRepository
import app.reports2.DateRange2
import app.draratia.WorkRequestBase
import app.reports2.ReportMember
import app.session.OrganizationManager
import app.ui.picker.RangeItem
import app.ui.picker.State
import app.ui2.UiEffects
import com.bumptech.glide.e_2
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Collections
import app.flow5.s1_2
import app.flow5.u1_2
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest

internal class SchedulePresenter(
    scheduleLoaderProvider: pn.a_2<MembersRepository>,
    sessionServiceApi: OrganizationManager,
    scope: ClosableScope,
    val settings: ContactActionsFunctionRef,
    scheduleHost: ScheduleHost,
) : WorkRequestBase<MembersRepository, ReportMember, ScheduleState, ScheduleMessage>
    (scheduleLoaderProvider.get(), sessionServiceApi, scheduleHost) {

    override val stateFlow: u1_2<ScheduleState>

    override val eventFlow: s1_2<ScheduleMessage>
    var scheduleData: ReportMember? = null

    /**
     * Defaults to a three-day window, from today through two days later.
     */
    var dateRange = DateRange2(
        l_2.m0(LocalDate.now()),
        l_2.m0(LocalDate.now().plusDays(2))
    )
        private set

    init {
        val effects = UiEffects.createTimedStateWith(
            init = { observeSchedule() },
            scope = scope,
            stopAt = { },
        )
        stateFlow = effects.state
        eventFlow = effects.events
    }

    private suspend fun observeSchedule() {
        // The user model is loaded once, and later calls reuse it.
        if (scheduleData == null) scheduleData = sessionService.awaitUserState().toUserModel()
        val dayOfWeek = firstDayOfWeek()
        // dateRange is read only here. collectLatest cancels an unfinished publish when a newer
        // schedule arrives.
        scheduleLoader
            .membersFlow(
                MemberDateParams(scheduleData, dateRange)
            ).collectLatest { schedule -> publishSchedule(schedule, dayOfWeek) }
    }

    fun createRangeSlice(
        range: DateRange2,
        dataRangeStartDayDate: LocalDate,
        dataRangeEndDayDate: LocalDate,
        currentState: State?,
    ): State {
        val currentDateValue = l_2.n0(range.startDay)
        // Stored ranges run newest first, so the search runs on the ascending view and indexOfDate
        // maps a hit back to the stored order.
        val currentIndexState = currentState?.ranges?.let {
            indexOfDate(it.asReversed(), currentDateValue)
        }

        // The last stored range is the earliest slice.
        val currentSliceStartDate = currentState?.ranges?.lastOrNull()?.startDate?.let { l_2.n0(it) }

        // This is false only when the data range matches both the earliest stored start and the
        // latest stored end. With no current state the first comparison fails, so the !! is never
        // reached.
        val isConstraintEnabled =
            if (
                dataRangeStartDayDate == currentSliceStartDate &&
                dataRangeEndDayDate == l_2.n0(currentState!!.ranges.first().endDate)
            ) false
            else true

        // When the bounds are unchanged and the date is found, only the selection moves and the
        // existing slices are kept.
        if (
            currentIndexState != null &&
            currentIndexState >= 0 &&
            !isConstraintEnabled
        ) return currentState!!.copy(selectedIndex = currentIndexState)

        // This is only a capacity hint: 30 days gives 10, so room for 11 items.
        val calculatedSliceSize = ChronoUnit.DAYS.between(
            dataRangeStartDayDate,
            dataRangeEndDayDate
        ) / 3

        val slices = buildList(calculatedSliceSize.toInt() + 1) {
            var startDate = currentDateValue
            // Steps forward from the current date by 3 days. With current Jan 10 and end Jan 14,
            // it adds Jan 10 to 12 and then Jan 13 to 14.
            while (startDate <= dataRangeEndDayDate) {
                val daysBetween = abs(ChronoUnit.DAYS.between(startDate, dataRangeEndDayDate))
                add(
                    RangeItem(
                        l_2.m0(startDate),
                        l_2.m0(startDate.plusDays(min(2L, daysBetween))),
                        true
                    )
                )
                startDate = startDate.plusDays(3L)
            }

            var endDate = currentDateValue
            // Steps backward, ending each slice the day before endDate. With start Jan 5 and
            // current Jan 10, it adds Jan 7 to 9 and then Jan 5 to 6, so the two passes never
            // overlap.
            while (endDate > dataRangeStartDayDate) {
                val daysBetween = abs(ChronoUnit.DAYS.between(dataRangeStartDayDate, endDate))
                add(
                    RangeItem(
                        l_2.m0(endDate.minusDays(min(3L, daysBetween))),
                        l_2.m0(endDate.minusDays(1L)),
                        true
                    )
                )
                endDate = endDate.minusDays(3L)
            }
        }

        // The backward pass appended ranges in descending order, so the list is sorted before
        // searching.
        val sortedSlices = slices.sortedWith(compareBy { it.startDate })

        // A miss comes back as -(insertion point) - 1, and abs(it + 1) recovers the insertion
        // point. That point is mirrored to size - point - 1 and passed to e_2.p with 0 and size -
        // 1.
        val securedIndex = indexOfDate(sortedSlices, currentDateValue).let {
            if (it < 0) e_2.p(sortedSlices.size - abs(it + 1) - 1, 0, sortedSlices.size - 1) else it
        }

        // The ranges are reversed to newest first, matching the mirrored selectedIndex.
        return State(
            ranges = sortedSlices.asReversed(),
            selectedIndex = securedIndex,
            onRangeItemClick = ::onRangeItemClicked,
            createSlice = { },
        )
    }

    // Searches the ascending list and mirrors a found index for the reversed list.
    private fun indexOfDate(ranges: List<RangeItem>, date: LocalDate): Int {
        val item = RangeItem(
            l_2.m0(date),
            l_2.m0(date),
            true
        )

        val index = Collections.binarySearch(ranges, item)

        // A found index i becomes size - i - 1, its position in the reversed list. A miss stays
        // negative so callers can detect it.
        return if (index >= 0) {
            e_2.p(ranges.size - index - 1, 0, ranges.size - 1)
        } else index
    }

    fun onRangeItemClicked(position: Int) {

    }

    fun setDateRange(
        start: LocalDate,
        end: LocalDate
    ) {
        dateRange = DateRange2(
            l_2.m0(start),
            l_2.m0(end)
        )
        // Without a members state, only the field changes, and a later observeSchedule call reads
        // it. The cast requires that state to be a ModelHolder.
        val eventBatchFlow = scheduleLoader.membersState ?: return
        val modelState = (eventBatchFlow.state as ModelHolder)
        modelState.setDateRange(dateRange)
    }
}
