/*
 * Backs the weekly report details screen: it resolves a member from the navigation route, builds a
 * flow of report data for that member, and keeps the screen state in one MutableStateFlow. The
 * callbacks in that state are references bound back into this view model, so week clicks,
 * scrolling and calendar actions return to its methods. initJob must finish before the month data
 * source can collect reports, and dataFlow must be assigned before loadWeekRanges runs. Choosing a
 * week first updates the selected index and then navigates to that week's date range.
 */
package app.coroutine3

import app.lambdas.CollectLambda
import app.ui.lambdas.CombineLambda
import app.ui.lambdas.NoArgActionRef
import app.ui.lambdas.NoArgCallRef
import app.ui.lambdas.OneArgRef
import app.attribute.DateConstraints
import app.compose.ArgRef
import androidx.appcompat.widget.s_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ui2.MonthDataSource
import app.ui2.ScreenViewModel
import app.ui2.dayOfWeek
import app.ui2.generateRanges
import app.form.LoadWeeksLambda
import com.obleza.android.report.weekly.details.api.WeeklyReportDetailsNavArgument
import calendar.CalendarUtils
import app.jobs.list.ReportFlowLambda
import io.sentry.c4_2
import java.util.Date
import k7.SuspendTwoArgRef
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l8.RouteStateHolder
import app.compose.screens.TwoArgRef
import app.reports.ReportsData
import app.compose.util2.lifecycleScopeOf
import app.reports2.CalendarDialogState
import app.reports2.DateRange
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.session.OrganizationManager
import app.ui.picker.WeekSelectorState
import app.fonts.FontsProviderClient

/**
 * Fetch and hold data specific to member
 */
class WeeklyReportDetailsViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val memberRepository: FontsProviderClient,
    private val navigator: RouteStateHolder,
    private val toolbar: s_2,
    private val sessionService: OrganizationManager,
    private val reportLoader: c4_2,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {

    /**
     * Nothing in this class assigns it, so it must be set before loadWeekRanges runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataFlow: Flow<ReportsData>

    private val scope = this.lifecycleScopeOf()
    /**
     * The same offset is passed to generateRanges and added to the selected week index.
     */
    private val pageSize = 3

    // Resolves the selected member and builds the report data flow for it
    val initJob = viewModelScope.async {
        // The member id comes from the typed route argument stored in the saved state.
        val memberId = savedStateHandle.toRoute<WeeklyReportDetailsNavArgument>().memberId
        val member = memberRepository.findMatch(memberId)
        // An unknown member yields an empty flow, so whatever collects it receives no reports.
        if (member != null) {
            reportLoader.m(member)
            // mapLatest cancels the previous mapping whenever the organizations or the selected
            // member change, and the suspending stateIn waits for the first value, so initJob
            // completes only once a first report exists.
            combine(
                (reportLoader.f as OrganizationManager).organizations,
                reportLoader.selectedMember,
                CombineLambda(3, null, 2)
            )
                .mapLatest(ReportFlowLambda(1, reportLoader, null))
                .stateIn(viewModelScope)
        } else {
            emptyFlow()
        }
    }

    /**
     * Declared after initJob so the month data source lambda can refer to it; the lambda awaits
     * initJob only when a month is requested.
     */
    val uiState = MutableStateFlow(
        WeeklyReportState(
            WeekSelectorState.EMPTY.copy(
                onItemClick = OneArgRef(1, this, WeeklyReportDetailsViewModel::class.java, "onWeekItemClicked", "onWeekItemClicked(I)V", 0, 16),
                onScrollingEnd = ArgRef(1, this, WeeklyReportDetailsViewModel::class.java, "onScrollingEnd", "onScrollingEnd(I)V", 0, 17)
            ),
            emptyList(),
            null,
            MonthDataSource { month ->
                val reports = initJob.await()
                // A StateFlow never completes, so for a found member this collection runs until
                // its coroutine is cancelled; for an unknown member the empty flow ends at once.
                reports.collectLatest(CollectLambda(16, this, month, null))
            },
            null,
            SuspendTwoArgRef(2, this, WeeklyReportDetailsViewModel::class.java, "onCalendarDataPreload",
                "onCalendarDataPreload(Lcom/obleza/android/shared/components/calendar/CalendarSelection;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 1),
            NoArgActionRef(0, this, WeeklyReportDetailsViewModel::class.java, "onOpenReportError", "onOpenReportError()V", 0, 22),
            WeekReportActionRef(0, this, WeeklyReportDetailsViewModel::class.java, "onCalendarOpen", "onCalendarOpen()V", 0, 1),
            TwoArgRef(2, this, WeeklyReportDetailsViewModel::class.java, "onCalendarWeekSelected",
                "onCalendarWeekSelected(Ljava/util/Date;Ljava/util/Date;)V", 0, 1),
            CalendarDialogState.DEFAULT,
            NoArgCallRef(0, this, WeeklyReportDetailsViewModel::class.java, "onClose", "onClose()V", 0, 22)
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        // This runs after uiState is built, because init blocks execute in declaration order with
        // the property initializers.
        viewModelScope.launch(block = LoadWeeksLambda(this, null))
    }

    override fun getScreenName() = ScreenViewEvent.REPORT_WEEKLY_DETAILS

    suspend fun loadWeekRanges() {
        // Only the first emitted value is used, so later changes do not regenerate the ranges.
        val dates = dataFlow.first().dates
        val maxDate = dates.availableRangeEnd
        val minDate = dates.availableRangeStart
        val firstDayOfWeek = dates.effectiveRangeStart.dayOfWeek()
        val lastDayOfWeek = dates.effectiveRangeEnd.dayOfWeek()
        val ranges = generateRanges(minDate, maxDate, firstDayOfWeek, lastDayOfWeek, dates.dayCount, pageSize)

        // The selected index is shifted by pageSize: with effectiveWeek 2 and pageSize 3 it
        // becomes 5. ranges.first() throws NoSuchElementException if no ranges were generated, and
        // the first day of the week is null when there is no current organization or metadata.
        uiState.update {
            it.copy(
                weekSelectorState = it.weekSelectorState.copy(
                    ranges = ranges,
                    selectedIndex = dates.effectiveWeek + pageSize
                ),
                calendarConstraints = DateConstraints(
                    ranges.first().startDate,
                    maxDate,
                    sessionService.currentOrganization?.metadata?.let { CalendarUtils.dayOfWeekOf(it.firstDayOfWeek) }
                )
            )
        }
    }

    fun getDateRange(): DateRange {
        return savedStateHandle.toRoute<WeeklyReportDetailsNavArgument>().let {
            // Both timestamps are read as epoch milliseconds by Date(long).
            DateRange(Date(it.startDateTs), Date(it.endDateTs))
        }
    }

    fun onWeekItemClicked(index: Int) {
        // The selection changes before the range lookup, so an index outside ranges throws
        // IndexOutOfBoundsException after the selected index has already been updated.
        selectWeekIndex(index)
        val range = uiState.value.weekSelectorState.ranges[index]
        navigator.navigateTo(DateRange(range.startDate, range.endDate))
    }

    private fun selectWeekIndex(weekIndex: Int) {
        uiState.update {
            it.copy(
                weekSelectorState = it.weekSelectorState.copy(
                    selectedIndex = weekIndex
                )
            )
        }
    }
}
