/*
 * Keeps week selector state in a MutableStateFlow seeded by defaultState and shares it through
 * SharedStateHolder on the screen scope. Choosing a week turns the range at an index into a
 * DateRange2. That range goes to the week report loader's filter controller when a loader exists,
 * then to the global filter repository. saveEntry stores the member and re-applies the current
 * week through the same path.
 */
package app.projects2

import app.actions.BoundaryFinder
import app.actions.SharedStateHolder
import app.calendar.CallbackAdapter
import app.calendar2.CalendarRepository
import app.callbacks.LoadCallback
import app.collections.ItemLists
import app.compose.ClosureAdapter
import app.coroutines4.ClosableScope
import app.dispatch3.ReferenceDispatcher
import app.timeentry2.TimesheetsFilterController
import app.lambdas.ActionDispatcher3
import app.report2.WeekReportLoader
import app.reports2.DataStatus2
import app.reports2.DateRange2
import app.reports2.ReportMember
import app.screens.FunctionDispatcher
import app.screenshots.ScreenshotsCache
import app.session.OrganizationManager
import app.store.TimeEntryStore
import app.ui.lambdas.DispatchFunction
import app.ui.picker.State
import java.text.DateFormat
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manages data for the Week tab.
 *
 */
internal class WeekViewModel(
    timeEntryStore: TimeEntryStore,
    private val formatter: DateFormat,
    sessionServiceApi: OrganizationManager,
    private val filterState: CalendarRepository,
    private val entryDataSource: CallbackAdapter,
    private val dayCallback: ReferenceDispatcher,
    screenScope: ClosableScope
) : BoundaryFinder(timeEntryStore, sessionServiceApi) {

    private val weekCount = 3
    private val viewState = MutableStateFlow(defaultState())
    private val stateFlow = SharedStateHolder(
        target = ::defaultState,
        source = viewState,
        scope = screenScope,
        stopTimeout = 5000L,
        sharingStarted = ActionDispatcher3(this, 27),
    ).target

    fun defaultState(): WeekViewState {
        // Starts with no ranges but with selectedIndex 0, so callers must check the index before
        // they index into ranges.
        return WeekViewState(
            weekSelectorState = State(
                ranges = emptyList(),
                selectedIndex = 0,
                onWeekSelected = DispatchFunction(1, this, WeekViewModel::class.java, "onWeekItemClicked", "onWeekItemClicked(I)V", 0, 20),
                onScrollingEnd = ClosureAdapter(1, this, WeekViewModel::class.java, "onScrollingEnd", "onScrollingEnd(I)V", 0, 19),
            ),
            days = emptyList(),
            dateConstraints = null,
            screenshots = ScreenshotsState(
                ScreenshotsCache.EMPTY,
                ItemLists.empty(),
                DataStatus2.Initial,
                this.entryDataSource,
                LoadCallback(this, 9),
                FunctionDispatcher(1, this.filterState, CalendarRepository::class.java, "filterCount", "filterCount(I)V", 0, 21),
            )
        )
    }

    internal fun selectWeekItem(index: Int) {
        // index must lie within ranges; otherwise this throws IndexOutOfBoundsException.
        val week = viewState.value.weekSelectorState.ranges[index]
        val selectedRange = DateRange2(week.startDate, week.endDate)
        // Update local date range
        val handler = timeStore.reportLoader as WeekReportLoader?
        if (handler != null) {
            // Reached only when the store has a report loader; a non-null loader that is not a
            // WeekReportLoader fails the cast above with ClassCastException. The range is set on
            // the controller before refresh is called on it.
            val weekState = handler.stateHolder as TimesheetsFilterController
            weekState.updateRange(selectedRange)
            TimesheetsFilterController.refresh(weekState)
        }
        // Update global date range
        filterState.updateDateRange(selectedRange)
    }

    internal fun saveEntry(reportMember: ReportMember) {
        // The member goes to both the inherited store and the filter repository before any week is
        // selected again.
        timeStore.setMember(reportMember)
        filterState.updateMember(reportMember)
        val currentSelectedIndex = viewState.value.weekSelectorState.selectedIndex
        // Guards selectWeekItem. In the default state ranges is empty and index 0 is not among its
        // indices, so nothing is selected again; with three ranges and index 2, the third week is
        // applied again.
        if (currentSelectedIndex in viewState.value.weekSelectorState.ranges.indices) {
            selectWeekItem(currentSelectedIndex)
        }
    }
}
