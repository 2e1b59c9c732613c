/*
 * Holds view state in a MutableStateFlow seeded by defaultState and shares it through
 * SharedStateHolder on the screen scope. defaultState builds the day selector from getWeekDates,
 * binds its selection and selectability callbacks by name to this model, and starts with no days,
 * no constraints and empty screenshots. clampToRange and saveEntry both read the current state,
 * and saveEntry passes the member to the inherited time store and the filter repository before it
 * records the selected date.
 */
package app.projects2

import androidx.core.view.l_2
import app.actions.BoundaryFinder
import app.actions.SharedStateHolder
import app.calendar.DateRangeHandler
import app.calendar2.CalendarRepository
import app.collections.ItemLists
import app.compose.ClosureAdapter
import app.coroutines4.ClosableScope
import app.daypicker.CalendarState
import app.dispatch3.ReferenceDispatcher
import app.lambdas.ActionDispatcher
import app.reports2.ComputeSupplier
import app.reports2.DataStatus2
import app.reports2.ReportMember
import app.screens.FunctionDispatcher
import app.screenshots.ScreenshotsCache
import app.session.OrganizationManager
import app.store.TimeEntryStore
import app.ui.lambdas.DispatchFunction
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manages data for the Day tab.
 *
 */
internal class DayViewModel(
    timeEntryStore: TimeEntryStore,
    private val filterState: CalendarRepository,
    sessionServiceApi: OrganizationManager,
    private val formatter: DateFormat,
    private val entryDataSource: DateRangeHandler,
    private val timeEntryApi: FunctionDispatcher,
    screenScope: ClosableScope
) : BoundaryFinder(timeEntryStore, sessionServiceApi) {

    /**
     * Seeded during construction, which works because defaultState reads only constructor
     * properties, and those are assigned before body properties.
     */
    private val viewState = MutableStateFlow(defaultState())
    /**
     * Built over viewState with the screen scope and a 5000 ms stop timeout; only the holder's
     * target is kept.
     */
    private val stateFlow = SharedStateHolder(
        target = ::defaultState,
        source = viewState,
        scope = screenScope,
        stopTimeout = 5000L,
        sharingStarted = ActionDispatcher(this, 22),
    ).target

    fun defaultState(): DayViewState {
        val today = l_2.p0()
        val dates = getWeekDates(today)
        // selectedIndex is -1 when no week date matches under l_2.P, since indexOfFirst returns -1
        // when nothing matches.
        return DayViewState(
            daySelectorState = CalendarState(
                dates = dates,
                selectedDate = today,
                selectedIndex = dates.indexOfFirst { l_2.P(it, today) },
                onDaySelected = ReferenceDispatcher(1, this, DayViewModel::class.java, "onDayItemClicked", "onDayItemClicked(I)V", 0, 13),
                clickCheckEnabled = DispatchFunction(1, this, DayViewModel::class.java, "isDaySelectable", "isDaySelectable(I)Z", 0, 19),
            ),
            days = emptyList(),
            dateConstraints = null,
            formatter = formatter,
            screenshots = ScreenshotsState(
                ScreenshotsCache.EMPTY,
                ItemLists.empty(),
                DataStatus2.Initial,
                entryDataSource,
                ComputeSupplier(this, 5),
                ClosureAdapter(1, filterState, CalendarRepository::class.java, "filterCount", "filterCount(I)V", 0, 18),
            )
        )
    }

    /**
     * Moves the selected index onto the constraint date when the selected date lies outside the date constraints.
     */
    fun ArrayList<Date>.clampToRange(): Int {
        val state = viewState.value
        val index = state.daySelectorState.selectedIndex
        // With no constraints, as in the default state, the index comes back unchanged.
        val dateConstraints = state.dateConstraints ?: return index
        val minDate = dateConstraints.minDate
        // The index is used directly, so it must be valid for this list. Example: seven dates,
        // index 1 falls before minDate, and minDate matches the date at index 3, so the result is
        // 3; if no date matches, the result stays 1.
        if (minDate != null && this[index] < minDate) {
            return indexOfFirst { l_2.P(it, minDate) }.takeIf { it > -1 } ?: index
        }
        val maxDate = dateConstraints.maxDate
        // Checked only once the minimum test passes, with the same fallback to the original index.
        if (maxDate != null && this[index] > maxDate) {
            return indexOfFirst { l_2.P(it, maxDate) }.takeIf { it > -1 } ?: index
        }
        return index
    }

    internal fun saveEntry(reportMember: ReportMember) {
        timeStore.setMember(reportMember)
        filterState.updateMember(reportMember)
        timeStore.setSelectedDate(viewState.value.daySelectorState.getSelectedDate())
    }
}
