/*
 * Drives the reports screen from a single ReportScreenState flow built by a state holder, with a
 * default-state reference and a reducer. Week selection updates that state and then passes the
 * chosen range to both the my-time and team-time presenters. Member and team tabs each own an
 * event channel. setActiveTab repoints loader and writer at one of them, so the active tab's
 * events are read through writer. The companion's buildDateRanges produces the descending list of
 * week ranges that the week selector offers. Its inputs include the extraWeeks padding.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import app.adapters.FunctionReferenceAdapter
import app.analytics2.AnalyticsManager
import app.callbacks.DispatchingLambda
import app.common.LaunchLambda
import app.coroutine2.ExperimentModule
import app.emitters.Emitters
import app.lambdas.EffectLambda
import app.lambdas.ReducerLambda
import app.list.MyTimeActivityLoader
import app.list.TeamTimeActivityLoader
import app.reports2.ReportEntity
import app.session.OrganizationManager
import app.analytics3.ScreenViewEvent
import app.ui.picker.RangeItem
import app.ui2.EffectChannel
import app.ui2.ScreenViewModel
import app.ui2.ViewModelStates
import app.ui4.DateFormats
import calendar.report.CalendarPreviewRepository
import calendar.report.MyTimeReportPresenter
import calendar.report.TeamTimeReportPresenter
import io.sentry.c4_2
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ReportsViewModel(
    val primaryTracker: MyTimeReportPresenter,
    val secondaryTracker: TeamTimeReportPresenter,
    val dataSource: MyTimeActivityLoader,
    val settingsSource: TeamTimeActivityLoader,
    val format: DateFormats,
    val ttfvExperimentModule: ExperimentModule,
    val sessionServiceApi: OrganizationManager,
    val contentLoader: CalendarPreviewRepository,
    val errorReporter: c4_2,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {

    var reportEntity: ReportEntity? = null
    var primaryFlow: Flow<*>? = null
    var secondaryFlow: Flow<*>? = null

    /**
     * CallbackAdapter kind 0 emits row-selection results here.
     */
    val sideEffects = Emitters.forViewModel(this)

    // Number of extra ranges appended after the last available week.
    val extraWeeks: Int = 3

    val loadJob: Job = viewModelScope.launch(block = LaunchLambda(9, this, null))

    val effects = EffectChannel(ReportsEffectLambda(this, null))

    val modelState: MutableStateFlow<ReportScreenState>
    val screenState: StateFlow<ReportScreenState>

    init {
        // The holder provides both a mutable flow for updates and a read-only flow for the screen.
        // Both are taken from the same holder, so they reflect the same state.
        val holder = ViewModelStates.stateHolder(
            this,
            FunctionReferenceAdapter(
                0,
                this,
                ReportsViewModel::class.java,
                "defaultState",
                "defaultState()Lcom/obleza/android/report/ta/all/view/TnAReportsModel\$State2;",
                0,
                12,
            ),
            ReducerLambda(this, 10),
            6,
        )
        modelState = holder.mutableState as MutableStateFlow<ReportScreenState>
        // The read-only view is exposed to the UI; internal code updates modelState instead.
        screenState = holder.state as StateFlow<ReportScreenState>
    }

    /**
     * Events for the member tab; setActiveTab(MEMBER) switches loader and writer to this channel.
     */
    val memberEffects = ViewModelStates.effectChannel(this, DispatchingLambda(this, 12))

    val teamEffects = ViewModelStates.effectChannel(this, EffectLambda(this, 10))

    // Events of the active tab.
    var loader: MutableSharedFlow<Any?> = MutableSharedFlow()

    /**
     * Until setActiveTab is first called, writer views a standalone flow that is not connected to
     * either tab's channel.
     */
    var writer: SharedFlow<Any?> = loader.asSharedFlow()

    override val screenViewEvent: ScreenViewEvent
        get() = ScreenViewEvent.REPORTS

    companion object {
        /**
         * Builds ranges of the given week's length, ordered latest first. The result holds the
         * forward ranges up to maxDate, then extraWeeks ranges flagged false, then backward ranges
         * down to minDate. Example: week day 1 to 7, maxDate day 20, minDate day -10 and
         * extraWeeks 3. Forward gives 15–21, 8–14 and 1–7. The extras are 36–42, 29–35 and 22–28.
         * Backward gives -6 to 0, then -10 to -7 clamped from -13. The full list runs 36–42 down
         * to -10 to -7.
         */
        @JvmStatic
        fun buildDateRanges(
            extraWeeks: Int,
            minDate: Date,
            maxDate: Date,
            weekStart: Date,
            weekEnd: Date,
        ): ArrayList<RangeItem> {
            val dateList = ArrayList<RangeItem>()

            // Stepping in UTC makes each DAY_OF_YEAR step exactly one calendar day, with no
            // daylight-saving shifts.
            val step = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            // A whole-day gap between the week's ends, for example 6 for a seven-day week, so each
            // later range is one day after the previous end plus this many days.
            val duration =
                Duration.between(
                    weekStart.toInstant(),
                    weekEnd.toInstant(),
                ).toDays().toInt()

            var prevEnd = weekEnd
            var prevStart = weekStart

            // Ranges from the given week up to maxDate, latest first.
            while (prevEnd.time <= maxDate.time || prevStart.time <= maxDate.time) {
                // Inserting at index 0 puts each later range ahead of the earlier ones.
                dateList.add(0, RangeItem(prevStart, prevEnd, true))

                step.time = prevEnd
                step.add(Calendar.DAY_OF_YEAR, 1)
                prevStart = step.time

                step.add(Calendar.DAY_OF_YEAR, duration)
                prevEnd = step.time
            }

            // Extra ranges past maxDate, flagged false.
            for (i in 0 until extraWeeks) {
                // The extras continue from the first range that the forward loop rejected.
                dateList.add(0, RangeItem(prevStart, prevEnd, false))

                step.time = prevEnd
                step.add(Calendar.DAY_OF_YEAR, 1)
                prevStart = step.time

                step.add(Calendar.DAY_OF_YEAR, duration)
                prevEnd = step.time
            }

            // The backward walk starts the day before weekStart, so it never repeats the given
            // week.
            step.time = weekStart
            step.add(Calendar.DAY_OF_YEAR, -1)
            var nextEnd = step.time

            step.add(Calendar.DAY_OF_YEAR, -duration)
            var nextStart = step.time

            while (nextEnd.time >= minDate.time || nextStart.time >= minDate.time) {
                // The earliest range is clamped to minDate.
                if (nextStart < minDate) {
                    dateList.add(
                        RangeItem(minDate, nextEnd, true),
                    )
                } else {
                    dateList.add(
                        RangeItem(nextStart, nextEnd, true),
                    )
                }

                // At this point step holds the unclamped start, so the next range ends the day
                // before it.
                step.add(Calendar.DAY_OF_YEAR, -1)
                nextEnd = step.time

                step.add(Calendar.DAY_OF_YEAR, -duration)
                nextStart = step.time
            }
            return dateList
        }
    }

    /**
     * Hides a visible dialog by copying it with isVisible false, which keeps its contents. A null
     * dialog state stays null.
     */
    fun clearSelectedOption() {
        modelState.update {
            when (val ds = it.dialogState) {
                is GroupingDialogState -> it.copy(dialogState = ds.copy(isVisible = false))
                is NotesDialogState -> it.copy(dialogState = ds.copy(isVisible = false))
                null -> it.copy(dialogState = null)
            }
        }
    }

    fun onWeekSelected(selectedIndex: Int) {
        // The index is stored first, so the selectedRange read below reflects the new selection.
        // If that range is null, neither presenter is changed.
        setSelectedIndex(selectedIndex)

        modelState.value.weekSelectorState.selectedRange?.let { range ->
            primaryTracker.setDateRange(range.startDate, range.endDate)
            secondaryTracker.setDateRange(range.startDate, range.endDate)
        }
    }

    fun setSelectedIndex(index: Int) {
        modelState.update {
            it.copy(
                weekSelectorState =
                    it.weekSelectorState.copy(selectedIndex = index),
            )
        }
    }

    /**
     * Only the loader and writer fields are swapped. Anything already holding the previous writer
     * keeps reading the old tab's events.
     */
    fun setActiveTab(key: SharedStateKey) {
        when (key) {
            SharedStateKey.MEMBER -> {
                loader = memberEffects.mutableEvents as MutableSharedFlow<Any?>
                writer = memberEffects.events as SharedFlow<Any?>
            }

            SharedStateKey.TEAM -> {
                loader = teamEffects.mutableEvents as MutableSharedFlow<Any?>
                writer = teamEffects.events as SharedFlow<Any?>
            }
        }
    }
}
