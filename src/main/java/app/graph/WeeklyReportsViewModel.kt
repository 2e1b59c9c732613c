/*
 * Screen model for weekly reports, built from a timed UI state flow, weekly and monthly holders
 * that each expose a source and a sink, and two report repositories. onReportSelected calls
 * setPage to write the index into the week selector state, then reads the selected range back and
 * asks both repositories to load it. selectPeriod switches the current source and sink between the
 * two holders.
 */
package app.graph

import androidx.lifecycle.viewModelScope as androidxViewModelScope
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.coroutine2.ExperimentModule
import app.flow8.TimesheetReportRepository
import app.flow8.WeekReportRepository
import app.reports2.DataStatus2
import app.reports2.DateRange2
import app.session.OrganizationManager
import app.ui2.ComponentHandler
import app.ui2.ScreenViewModel
import app.ui2.createStateHolder
import app.ui2.createTimedState
import io.sentry.c4_2
import io.sentry.hints.i_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WeeklyReportsViewModel(
    private val weekReportRepository: WeekReportRepository,
    private val timesheetReportRepository: TimesheetReportRepository,
    private val sessionService: OrganizationManager,
    private val sentryHints: i_2,
    private val ttfvExperimentModule: ExperimentModule,
    private val sentryScope: c4_2,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {
    /**
     * The androidx viewModelScope is imported under another name so this property can use the
     * plain name; initJob still launches on the androidx scope.
     */
    private val viewModelScope = lifecycleScopeOf()

    private val defaultPeriodDays = 3

    private val weeklyReports = createStateHolder {

    }
    private val monthlyReports = createStateHolder {

    }
    private val initJob = androidxViewModelScope.launch {
    }

    override val screenName: ScreenViewEvent
        get() = ScreenViewEvent.REPORT_WEEKLY


    private val stateFlow = ComponentHandler {
    }
    /**
     * Until selectPeriod runs, these point at a standalone flow with no replay or buffer, so
     * values emitted while nothing collects are lost.
     */
    private var currentSource: MutableSharedFlow<Any> = MutableSharedFlow()
    private var currentSink: SharedFlow<Any> = currentSource.asSharedFlow()
    private val _state: MutableStateFlow<WeeklyReports.State>
    val state: StateFlow<WeeklyReports.State>

    /**
     * Property initializers above this block run first, in declaration order, so they must not
     * read _state or state.
     */
    init {
        val (mutableState, readOnlyState) = createTimedState(
            defaultState = { defaultState() },
            log = { }
        )
        _state = mutableState
        state = readOnlyState
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var loadingFlow: Flow<DataStatus>
    lateinit var errorFlow: Flow<WeekListError?>
    lateinit var navigationEvents: DataStatus2

    fun onReportSelected(index: Int) {
        setPage(index)
        // Reads the state after setPage's update; a null range returns here without loading
        // anything.
        val selectedRange = _state.value.weekSelectorState.selectedRange() ?: return
        val weekRange = DateRange2(selectedRange.startDate, selectedRange.endDate)

        weekReportRepository.loadReports(weekRange)
        timesheetReportRepository.loadReports(weekRange)
    }

    /**
     * The index is not bounds-checked here; update retries the copy if the state changes
     * concurrently.
     */
    fun setPage(index: Int) {
        _state.update { state ->
            val selectorState = state.weekSelectorState
            state.copy(weekSelectorState = selectorState.copy(selectedIndex = index))
        }
    }

    // Points the current event streams at the holder of the selected period.
    fun selectPeriod(period: SharedKey) = when (period) {
        // Reassignment affects only later readers; collectors already on the old sink keep
        // receiving from it.
        SharedKey.Weekly -> {
            currentSource = weeklyReports.source
            currentSink = weeklyReports.sink
        }

        SharedKey.Monthly -> {
            currentSource = monthlyReports.source
            currentSink = monthlyReports.sink
        }
    }
}
