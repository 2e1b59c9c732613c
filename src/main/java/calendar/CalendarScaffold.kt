/*
 * Renders a calendar on a Material backdrop, with the scrollable month list as the back layer and
 * the caller's content as the front layer. CalendarScaffoldImpl keeps the backdrop in step with
 * the calendar state's isExpanded flag, in both directions. While expanded, it measures the
 * caller's bottom bar off-screen so that bar's height becomes the backdrop header height. The
 * bottom bar builds its label from the current selection through getCalendarText. The remember
 * helpers at the end restore selection state across recreation and attach the latest selection
 * callback on each composition.
 */
package calendar

import android.content.Context
import android.text.format.DateUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R
import decorations.DayDecorations
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun CalendarBottomContent(
    modifier: Modifier,
    selection: CalendarSelection?,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    val label = getCalendarText(selection)

    // Everything in the row, including the optional trailing content, inherits white as its
    // default content color.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the label all width the trailing content does not use, which pushes
            // that content to the row's end.
            Text(text = label, modifier = Modifier.weight(1f))
            content?.invoke(this)
        }
    }
}

@Composable
private fun getCalendarText(selection: CalendarSelection?): String {
    val context: Context = LocalContext.current

    // LocalDate.now() is read only when selection or context changes, so the label keeps the day
    // it saw at that moment.
    return remember(selection, context) {
        val today: LocalDate = LocalDate.now()

        when (selection) {
            is LabelComposable -> {
                val date = selection.date
                // A single-date selection with no date yet shows the prompt to select a date.
                if (date == null) {
                    context.getString(R.string.calendar_select_date)
                } else {
                    if (date.equals(today)) {
                        context.getString(R.string.common_today_text)
                    } else {
                        // The medium pattern is used when the date falls in the current year and
                        // the full pattern otherwise, so dates from other years carry extra
                        // detail.
                        val pattern = if (today.getYear() == date.getYear()) {
                            context.getString(R.string.custom_medium_date_format)
                        } else {
                            context.getString(R.string.custom_full_date_format)
                        }
                        val formatter = DateTimeFormatter.ofPattern(pattern)
                        date.format(formatter)
                    }
                }
            }

            is MapUiModel -> {
                val start = selection.start
                val end = selection.end

                // A range with a start but no end formats the start with the same year rule and
                // inserts it into the open-range string.
                if (start != null && end == null) {
                    val pattern = if (today.getYear() == start.getYear()) {
                        context.getString(R.string.custom_medium_date_format)
                    } else {
                        context.getString(R.string.custom_full_date_format)
                    }
                    val formatter = DateTimeFormatter.ofPattern(pattern)
                    context.getString(R.string.calendar_range_without_end, start.format(formatter))
                } else if (start != null && end != null) {
                    // With both ends set, the text comes from this call on start and end, with
                    // flags for an abbreviated month and a shown year.
                    androidx.core.view.l_2.p(
                        context,
                        androidx.core.view.l_2.m0(start),
                        androidx.core.view.l_2.m0(end),
                        DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                    )
                } else {
                    // Any other case, including an end with no start, falls back to the range
                    // prompt.
                    context.getString(R.string.calendar_select_date_range)
                }
            }

            // With no selection at all, the single-date prompt is shown.
            null -> context.getString(R.string.calendar_select_date)
        }
    }
}

@Composable
fun CalendarDaysHeader(modifier: Modifier, properties: CalendarProperties) {
    // DayOfWeek.plus wraps modulo 7, so a week starting on SUNDAY gives MONDAY at index 1 and
    // SATURDAY at index 6, and each cell takes one seventh of the width.
    Row(modifier = modifier) {
        // Render 7 days starting from the first day of the week
        repeat(7) { index ->
            val day: DayOfWeek = properties.startOfWeek.plus(index.toLong())

            Box(
                modifier = Modifier
                    .weight(1f / 7)
                    .padding(vertical = Dimens.spacingSmall),
                contentAlignment = Alignment.Center
            ) {
                // With no formatter configured, every header cell shows an empty string.
                val matchedDays = properties.dayHeaderFormatter?.invoke(day).orEmpty()

                Text(
                    text = matchedDays,
                    style = NorsarixTheme.typography.subtitle.copy(color = NorsarixTheme.colors.textSecondary)
                )
            }
        }
    }
}

@Composable
fun CalendarList(
    modifier: Modifier,
    state: CalendarState,
    listState: LazyListState,
    properties: CalendarProperties,
    onDateSelected: (LocalDate) -> Unit,
    decorations: DayDecorations?
) {
    val yearMonth = properties.maxDate
    val startDayOfWeek = properties.startOfWeek

    // The month list is rebuilt only when maxDate or startOfWeek changes.
    val months = remember(yearMonth, startDayOfWeek) {
        CalendarMonths(properties.maxDate, startDayOfWeek)
    }
    // The state is updated before the caller hears of the click, and the lambda is remembered so
    // month items get the same instance until state or callback changes.
    val onDayClick: (LocalDate) -> Unit = remember(state, onDateSelected) {
        { date: LocalDate ->
            state.select(date)
            onDateSelected(date)
        }
    }

    // With reverseLayout the first month sits at the bottom and the list starts there, scrolling
    // upward through later indices.
    LazyColumn(modifier = modifier, state = listState, reverseLayout = true) {
        items(months.size) { index ->
            CalendarMonth(
                month = months[index],
                properties = properties,
                state = state,
                decorations = decorations,
                onDayClick = onDayClick
            )
        }
    }
}

val DefaultCalendarState = CalendarProperties()

/**
 * Largest corner radius of the front layer, reached when the back layer is fully revealed.
 */
val CalendarSpacing = 16.dp

@Composable
fun CalendarScaffold(
    modifier: Modifier,
    state: CalendarState,
    properties: CalendarProperties,
    onDateSelected: (LocalDate) -> Unit,
    decorations: DayDecorations?,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable (CalendarSelection?) -> Unit,
    content: @Composable () -> Unit
) {
    CalendarScaffoldImpl(
        modifier = modifier,
        state = state,
        properties = properties,
        onDateSelected = onDateSelected,
        decorations = decorations,
        topBar = topBar,
        bottomBar = bottomBar,
        content = content
    )
}

@Composable
fun CalendarScaffoldWithState(
    modifier: Modifier,
    state: MapBackedState,
    properties: CalendarProperties,
    onDateSelected: (LocalDate) -> Unit,
    decorations: DayDecorations? = null,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable (CalendarSelection?) -> Unit,
    content: @Composable () -> Unit
) {
    // Passes whatever calendar state the holder contains at the moment this composable runs.
    CalendarScaffoldImpl(
        modifier = modifier,
        state = state.calendarState.value,
        properties = properties,
        onDateSelected = onDateSelected,
        decorations = decorations,
        topBar = topBar,
        bottomBar = bottomBar,
        content = content
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CalendarScaffoldImpl(
    modifier: Modifier,
    state: CalendarState,
    properties: CalendarProperties,
    onDateSelected: (LocalDate) -> Unit,
    decorations: DayDecorations?,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable (CalendarSelection?) -> Unit,
    content: @Composable () -> Unit
) {
    // This runs on every recomposition, so the state always sees the current properties.
    state.configure(properties)

    val listState = rememberLazyListState()

    // Back only collapses the calendar while it is expanded, so otherwise the press goes to other
    // handlers.
    BackHandler(enabled = state.isExpanded) {
        state.collapse()
    }
    // Each change of isExpanded, in either direction, scrolls the list back to the selection.
    LaunchedEffect(state.isExpanded) {
        state.scrollToSelection(listState, properties)
    }

    val backdropState = rememberBackdropScaffoldState(BackdropValue.Concealed)
    // Since gestures are disabled below, this effect is the only thing that moves the backdrop,
    // and it follows isExpanded.
    LaunchedEffect(backdropState, state.isExpanded) {
        if (state.isExpanded) backdropState.reveal() else backdropState.conceal()
    }

    // Placeholder header height, used until the bottom bar has been measured.
    var headerHeight by remember { mutableStateOf(100.dp) }

    // How far the back layer is revealed, from 0 (concealed) to 1 (revealed)
    val progress = backdropState.progress
    // For example, progress 0.3 while revealing gives 0.3, while concealing gives 0.7, and a
    // settled revealed backdrop gives 1.
    val revealFraction = remember(progress) {
        val current = backdropState.currentValue
        val target = backdropState.targetValue
        when {
            current == BackdropValue.Concealed && target == BackdropValue.Revealed -> progress
            current == BackdropValue.Revealed && target == BackdropValue.Concealed -> 1f - progress
            current == BackdropValue.Revealed && target == current -> 1f
            else -> 0f
        }
    }
    // With 16 dp spacing, a fraction of 0.3 gives a 4.8 dp corner and 0.7 gives 11.2 dp.
    val cornerRadius = remember(revealFraction) { CalendarSpacing * revealFraction }
    val frontLayerShape = remember(cornerRadius) { FrontLayerShape(cornerRadius) }

    // The measurer below only runs while expanded and recomposes only when the flag actually
    // changes.
    val showMeasurer = remember(state) { derivedStateOf { state.isExpanded } }

    // snapshotFlow emits the current value first, so collapse also runs on launch while concealed,
    // keeping the state collapsed whenever the backdrop is hidden.
    LaunchedEffect(backdropState, state) {
        snapshotFlow { backdropState.isConcealed }.collect { concealed ->
            if (concealed) state.collapse()
        }
    }

    if (showMeasurer.value) {
        // Selection is rebuilt only when the start, end or range mode changes.
        val selection = remember(state.startDate, state.endDate, state.isRange) { state.selection }
        // The bottom bar is composed here only to learn its height, which becomes the backdrop
        // header height so the front layer leaves that much visible.
        LayoutMeasurer(onMeasured = { headerHeight = it }) {
            bottomBar(selection)
        }
    }

    val colors = NorsarixTheme.colors

    // With peekHeight 0 and a non-persistent app bar, the days header and list only show when
    // revealed, and the transparent back layer lets the backdrop's surroundings show through.
    BackdropScaffold(
        appBar = {
            Column {
                topBar()
                CalendarDaysHeader(modifier = Modifier, properties = properties)
            }
        },
        backLayerContent = {
            CalendarList(
                modifier = Modifier,
                state = state,
                listState = listState,
                properties = properties,
                onDateSelected = onDateSelected,
                decorations = decorations
            )
        },
        frontLayerContent = {
            content()
        },
        modifier = modifier,
        scaffoldState = backdropState,
        gesturesEnabled = false,
        peekHeight = 0.dp,
        headerHeight = headerHeight,
        persistentAppBar = false,
        stickyFrontLayer = false,
        backLayerBackgroundColor = Color.Transparent,
        backLayerContentColor = colors.textPrimary,
        frontLayerShape = frontLayerShape,
        frontLayerScrimColor = Color.Unspecified
    )
}

@Composable
fun LayoutMeasurer(
    modifier: Modifier = Modifier,
    onMeasured: (Dp) -> Unit,
    content: @Composable () -> Unit
) {
    // The policy is remembered without keys, so it keeps the onMeasured lambda from its first
    // composition.
    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // Each child is measured with the incoming constraints and the tallest height wins, or
            // 0 when there are no children.
            val height = placeables.maxOfOrNull { it.height } ?: 0
            onMeasured(height.toDp())
            // Reporting a 0 by 0 size and placing nothing keeps the content invisible and takes no
            // room in the parent.
            layout(0, 0) {}
        }
    }

    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun rememberSingleCalendarState(onSelect: (LocalDate) -> Unit): SingleDateCalendarState {
    // The saver restores the state after recreation, while the callback, which is not saved, is
    // set again on every composition so the latest lambda is used.
    val state = rememberSaveable(saver = SingleDateCalendarState.Saver) { SingleDateCalendarState() }
    state.onSelectionChanged = onSelect
    return state
}

@Composable
fun rememberWeekCalendarState(onSelect: (LocalDate, LocalDate) -> Unit): WeekCalendarState {
    val state = rememberSaveable(null, saver = WeekCalendarState.Saver) { WeekCalendarState() }
    state.onSelectionChanged = onSelect
    return state
}

@Composable
fun rememberRangeCalendarState(
    onSelect: (LocalDate?, LocalDate?) -> Unit,
    startDate: Long? = null,
    endDate: Long? = null
): DateRangeState {
    // Changing startDate or endDate changes the keys, so a new state is built from those values
    // instead of the restored one.
    val state = rememberSaveable(startDate, endDate, saver = DateRangeState.Saver) {
        DateRangeState(startDate, endDate)
    }
    state.onDateSelected = onSelect
    return state
}
