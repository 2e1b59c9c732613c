/*
 * Shows the weekly report screen from the view model's state flow: a loading view until a week is
 * selected, then a calendar scaffold whose header, footer and body all read the same State. The
 * selector's chosen range is copied into the week calendar state, and weeks picked in the calendar
 * go back through the state's onCalendarWeekSelected callback. While the screen is started, the
 * footer sends the calendar's visible months to the preload callback. Analytics and refresh
 * effects are bound to the view model in both branches.
 */
package app.coroutine3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.NetworkErrorBanners
import app.gridstatus.DataStatusHeaderOptions
import app.gridstatus.lazyColumnStateSwitcher
import app.gridstatus.rememberDataStatusState
import app.sync3.WeekSelector
import app.theme.Dimens
import app.ui2.AnalyticsEffect
import app.ui2.RefreshContentEffect
import calendar.CalendarBottomContent
import calendar.CalendarProperties
import calendar.CalendarScaffold
import calendar.DateRangeState
import calendar.DefaultCalendarState
import calendar.WeeksCalendarState
import calendar.isDayEnabledState
import calendar.rememberWeekCalendarState
import com.obleza.Norsarix.R
import java.time.DayOfWeek
import java.time.YearMonth

@Composable
fun WeeklyReportDetailsScreen(modifier: Modifier, viewModel: WeeklyReportDetailsViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val weekSelectorState = state.weekSelectorState
    // Needs a non-negative index and at least one range, so an index of -1 or an empty range list
    // keeps the loading view and the calendar never gets an empty selector.
    if (weekSelectorState.selectedIndex < 0 ||
        weekSelectorState.ranges.isEmpty()
    ) {
        Loading(modifier.fillMaxSize())
    } else {
        CalendarScaffoldContent(modifier, state)
    }

    // Placed after the if/else, so both effects are registered whether loading or content is
    // shown.
    AnalyticsEffect(viewModel::onScreenAppear)
    RefreshContentEffect(viewModel::refresh)
}

@Composable
fun CalendarScaffoldContent(
    modifier: Modifier,
    state: State,
) {
    // Keyed on state, so each new State instance gives the calendar state a fresh callback
    // reference.
    val onWeekSelected = remember(state) { state.onCalendarWeekSelected }
    val calendarState = rememberWeekCalendarState(onDateRangeChange = onWeekSelected)
    val weekSelectorState = state.weekSelectorState
    val selectedRange = weekSelectorState.getSelectedRange()

    val constraints = state.calendarConstraints
    // Reruns when the selected range or the calendar state object changes; a null range leaves the
    // calendar's current range as it is.
    LaunchedEffect(selectedRange, calendarState) {
        state.weekSelectorState.getSelectedRange()?.let { dateRange ->
            calendarState.setDateRange(dateRange)
        }
    }

    // Falls back to the default calendar bounds and Monday when no constraints are known
    val calendarProperties = remember(constraints) {
        // Only the month of each bound is kept, so a minimum date mid-month still lets that whole
        // month be shown.
        val minMonth = constraints?.minDate?.let { YearMonth.from(it.toLocalDate()) } ?: DefaultCalendarState.minMonth
        val maxMonth = constraints?.maxDate?.let { YearMonth.from(it.toLocalDate()) } ?: DefaultCalendarState.maxMonth
        val weekStart = constraints?.weekStart ?: DayOfWeek.MONDAY
        CalendarProperties(weekStart, minMonth, maxMonth)
    }

    CalendarScaffold(
        modifier = modifier,
        state = calendarState,
        properties = calendarProperties,
        isDateEnabled = isDayEnabledState(constraints?.minDate, constraints?.maxDate),
        dataLoader = state.calendarDataLoader,
        header = { WeeklyCalendarHeader(calendarState, state) },
        bottomContent = { dateRangeState -> BottomContent(calendarState, dateRangeState, state) },
        content = { Content(modifier, state) }
    )
}

@Composable
fun BottomContent(
    calendarState: WeeksCalendarState,
    dateRangeState: DateRangeState,
    state: State,
) {
    // Lets the long-running effect below call the newest preload callback without restarting
    // whenever State changes.
    val currentOnPreload = rememberUpdatedState(state.onCalendarDataPreload)
    // Stays null until the first started pass of the effect, so the footer first gets null.
    val databaseDataLoadState = remember {
        mutableStateOf<DatabaseDataLoadState?>(
            null
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Relaunches on a new calendar state, lifecycle owner or date range state, cancelling the
    // previous collection loop.
    LaunchedEffect(calendarState, lifecycleOwner, dateRangeState) {
        // Preloads the months of the visible range while the screen is started
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs each time the lifecycle reaches STARTED and is cancelled when it drops below,
            // so the visible span is read again after every return to the screen.
            val (startMonth, endMonth) = calendarState.getVisibleRange()
            databaseDataLoadState.value = DatabaseDataLoadState(dateRangeState.selectedRange.value)
            // The start month is passed on its own as well as inside the set built from getMonths;
            // toSet removes any repeated month.
            currentOnPreload.value(startMonth, getMonths(startMonth, endMonth).toSet())
        }
    }

    CalendarBottomContent(
        Modifier.fillMaxWidth(),
        calendarState
    ) {
        // Reading value inside composition makes the footer recompose once the effect sets a new
        // load state.
        WeeklyCalendarFooter(state, databaseDataLoadState.value)
    }
}

@Composable
fun Content(
    modifier: Modifier,
    state: State
) {
    val dataStatus = state.dataStatus
    val onOpenReportError = state.onOpenReportError
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NetworkErrorBanners.optionalBanner(
            state.dataStatus,
            Modifier.fillMaxWidth().padding(bottom = 10.dp),
            false,
            onOpenReportError
        )

        // On an internal data error only the week selector is hidden; the error banner above is
        // still offered.
        if (!dataStatus.hasInternalDataError) {
            WeekSelector(Modifier.fillMaxWidth(), state.weekSelectorState)
        }

        // Content emptiness is passed with the data status to pick the list's state, and the
        // immediate action opens the calendar.
        lazyColumnStateSwitcher(
            contentState = rememberDataStatusState(state.dataStatus, state.content.isEmpty()),
            modifier = Modifier.weight(1f),
            emptyTitle = stringResource(R.string.reports_weekly_screen_no_content_title),
            headerOptions = DataStatusHeaderOptions(PaddingValues(top = Dimens.headerTopPadding)),
            emptyIcon = { EmptyReportsIcon() },
            loadingItemCount = 1,
            onImmediateAction = { state.onCalendarOpen() },
            onClick = onOpenReportError,
            normalContent = {
                items(state.content) { week -> ReportMemberedWeekItem(week) }
            }
        )
    }
}
