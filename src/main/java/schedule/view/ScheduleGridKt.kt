/*
 * Draws a scrollable day schedule: a header with weekday labels and stacked all-day rows, then a
 * 24-hour grid with an hour-label column beside the timed events. ScheduleGrid builds one
 * DaysViewItem, whose hourRowShowCountAnimation value is the height of one hour, and shares it
 * with the label column, the custom layout and the event area, so all three stay the same height.
 * The index parameter is the number of day columns shown, starting at date. Each column's width is
 * the available width divided by index, and each event is shifted right by its day offset times
 * that width. The header can collapse the all-day rows to two and show per-day "+N" buttons for
 * the hidden ones.
 */
package schedule.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.reports2.DataStatus2
import app.theme.AppDimens
import app.theme.AppTheme
import app.gridstatus.DataStatusHeader
import app.gridstatus.DataStatusHeaderOptions
import app.ui.status.rememberDataStatusState

import com.obleza.Norsarix.R

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Passed by ScheduleGrid as the width of the header's leading cell, which holds either the expand
 * arrow or an empty spacer.
 */
val rowHeight = 54.dp

val dividerWidth = 8.dp

/**
 * Corner shape for a timed event when a single day is shown.
 */
val eventShape = RoundedCornerShape(12.dp)

/**
 * Smaller corner shape for timed events when several day columns share the width.
 */
val compactEventShape = RoundedCornerShape(6.dp)

/**
 * Stacks 23 label boxes, each one hour tall, at the bottom of a column that is 24 hours tall, so
 * the top hour is left empty. Each box is followed by the box for the next hour. Each label is
 * right-aligned and vertically centred in its box.
 */
@Composable
fun ScheduleTimesColumn(
    modifier: Modifier = Modifier,
    daysViewItem: DaysViewItem
) {
    // Hour labels from 1:00 to 23:00
    val times = remember {
        (0 until 23).map {
            // Offsets 0 to 22 from 1:00 give 1:00 to 23:00, formatted in the device locale's short
            // time style.
            LocalTime.of(1, 0).plusHours(it.toLong())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        }.toImmutableList()
    }

    // requiredHeight keeps the column at exactly 24 hour-heights even if the parent offers another
    // height, so it matches the grid height set in ScheduleLayout.
    Column(
        modifier = modifier
            .requiredHeight(daysViewItem.hourRowShowCountAnimation.value * 24)
            .background(AppTheme.colors.backgrounds, RectangleShape)
            .padding(start = AppTheme.padding.medium.xxsmall, end = AppDimens.small),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End,
    ) {
        times.forEach {
            // Each box takes one hour-height, which comes from the shared animated value. The
            // labels therefore follow any change in hour height.
            Box(
                modifier = Modifier.height(daysViewItem.hourRowShowCountAnimation.value),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = it,
                    textAlign = TextAlign.End,
                    style = androidx.compose.ui.text.TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp
                    )
                )
            }
        }
    }
}

/**
 * Places two slots side by side: the hour labels at their natural width, then the day content in
 * whatever width is left. The height is always 24 hour-heights and does not depend on what is
 * measured. This matters because the caller applies verticalScroll, which gives unbounded maximum
 * height.
 */
@Composable
fun ScheduleLayout(
    modifier: Modifier,
    state: DaysViewItem,
    component1: @Composable () -> Unit,
    component2: @Composable () -> Unit
) {
    // The measure policy is remembered once, and it reads the hour height on each measure pass
    // instead of capturing it.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember {
        { constraints ->
            // The first component keeps its own width, the second one takes the rest
            val placeables1 = subcompose(0, component1).map { it.measure(constraints.copy(minWidth = 0)) }
            // The label column's width is the widest of its placeables, or 0 if slot 0 emits
            // nothing. Only this width, and not the sum, is used to offset the second slot.
            val width1 = placeables1.maxOfOrNull { it.width } ?: 0
            // The content gets the remaining width and is never negative. For example, a maxWidth
            // of 1080px with 120px of labels leaves 960px for the day columns.
            val looseConstraints = constraints.copy(
                minWidth = 0,
                maxWidth = (constraints.maxWidth - width1).coerceAtLeast(0)
            )
            val placeables2 = subcompose(1, component2).map { it.measure(looseConstraints) }
            // The hour height is a Dp value, so 24 times it is the full day height, converted to
            // whole pixels for the layout size.
            val totalHeight = (state.hourRowShowCountAnimation.value * 24).roundToPx()

            // The layout reports the full incoming maxWidth, so it needs a bounded width
            // constraint.
            layout(constraints.maxWidth, totalHeight) {
                placeables1.forEach { it.placeRelative(0, 0) }
                placeables2.forEach { it.placeRelative(width1, 0) }
            }
        }
    }
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Draws the hour grid lines and day separators behind the events, then places each day's events in
 * its own column. Day d of the index columns looks up the events for date plus d days. Days with
 * no entry in the map draw nothing.
 */
@Composable
fun ScheduleContent(
    modifier: Modifier,
    index: Int,
    date: LocalDate,
    daysViewItem: DaysViewItem,
    onEventClick: (ScheduleEvent) -> Unit,
    events: ImmutableMap<LocalDate, ImmutableList<GridEvent>>
) {
    val rowBorders = AppTheme.colors.border
    val density = LocalDensity.current

    // Hour lines and day separators behind the events
    val drawRowBorders = remember<DrawScope.() -> Unit>(index, rowBorders, daysViewItem) {
        {
            // There are 23 horizontal lines, at the boundary of each hour after the first. Each
            // line sits at a multiple of the current hour height in pixels.
            val hourHeight = daysViewItem.hourRowShowCountAnimation.value.toPx()
            for (hour in 1 until 24) {
                val y = hourHeight * hour
                drawLine(rowBorders, Offset(0f, y), Offset(size.width, y))
            }
            // This uses float division, and index is coerced to at least 1 to avoid dividing by
            // zero. With index 3 and a 900px width, separators are drawn at 300px and 600px. With
            // index 1 there are none.
            val columnWidth = size.width / index.coerceAtLeast(1)
            for (day in 1 until index) {
                val x = columnWidth * day
                drawLine(rowBorders, Offset(x, 0f), Offset(x, size.height))
            }
        }
    }

    // The single-day view gets a small end padding of xxxsmall minus 1.5dp, but never less than
    // 1.5dp. ScheduleHeader applies the same padding so the header and grid stay aligned.
    val contentModifier = modifier
        .height(daysViewItem.hourRowShowCountAnimation.value * 24)
        .drawBehind(drawRowBorders)
        .then(
            if (index == 1)
                Modifier.padding(
                    end = (AppTheme.padding.medium.xxxsmall - 1.5.dp).coerceAtLeast(1.5.dp)
                )
            else Modifier
        )

    BoxWithConstraints(modifier = contentModifier) {
        // This uses integer pixel division, so any remainder is left unused. For example, 1000px
        // across 3 days gives columns of 333px.
        val columnWidth = with(density) { (constraints.maxWidth / index.coerceAtLeast(1)).toDp() }
        for (day in 0 until index) {
            // Each event is shifted horizontally by its day's column and given exactly one column
            // of width. Any vertical placement comes from ScheduleGridEvent and its modifier.
            events[date.plusDays(day.toLong())]?.forEach { gridEvent ->
                ScheduleGridEvent(
                    modifier = Modifier
                        .offset(x = columnWidth * day)
                        .width(columnWidth),
                    show = index > 1,
                    event = gridEvent,
                    onEventClick = onEventClick
                )
            }
        }
    }
}

/**
 * Wraps the header and the scrollable hour grid in DataStatusHeader, which receives the status
 * state, the refresh action and the header options. The grid body scrolls with scrollState, while
 * listState is only handed to DataStatusHeader.
 */
@Composable
fun ScheduleGrid(
    modifier: Modifier,
    dataStatus: DataStatus2,
    index: Int,
    date: LocalDate,
    scheduleData: ScheduleData?,
    headerOptions: DataStatusHeaderOptions,
    onEventClick: (ScheduleEvent) -> Unit,
) {
    val density = LocalDensity.current
    // A new DaysViewItem is built only when the density changes. The label column, the layout and
    // the content all share this same instance.
    val daysViewItem = remember(density) { DaysViewItem(density) }
    val status = rememberDataStatusState(dataStatus, false)
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    // The refresh lambda is kept stable for a given dataStatus, so DataStatusHeader sees the same
    // callback across recompositions.
    val refresh = remember(dataStatus) { { dataStatus.refresh() } }

    DataStatusHeader(
        modifier = modifier,
        state = status,
        listState = listState,
        contentPadding = PaddingValues(0.dp),
        options = headerOptions,
        refresh = refresh,
        canLoading = true
    ) {
        Column {
            ScheduleHeader(
                scheduleData = scheduleData,
                index = index,
                date = date,
                dayWidth = rowHeight,
                onEventClick = onEventClick
            )
            // When scheduleData is null, an empty persistent map is passed instead, so the grid
            // still draws its lines with no events.
            ScheduleLayout(
                modifier = Modifier.verticalScroll(scrollState),
                state = daysViewItem,
                component1 = { ScheduleTimesColumn(daysViewItem = daysViewItem) },
                component2 = {
                    ScheduleContent(
                        modifier = Modifier,
                        index = index,
                        date = date,
                        daysViewItem = daysViewItem,
                        onEventClick = onEventClick,
                        events = scheduleData?.events ?: persistentMapOf()
                    )
                }
            )
        }
    }
}

/**
 * Draws one timed event as a clickable, colour-filled surface with its title on a single line,
 * ellipsised if too long. Clicking passes the wrapped ScheduleEvent, not the GridEvent, to
 * onEventClick.
 */
@Composable
fun ScheduleGridEvent(
    modifier: Modifier,
    show: Boolean,
    event: GridEvent,
    onEventClick: (ScheduleEvent) -> Unit,
) {
    val scheduleEvent = event.event
    // A 1dp border in the background colour is drawn only when colorBorder is set. Otherwise
    // Surface gets no border.
    val borderStroke =
        if (event.colorBorder) BorderStroke(1.dp, AppTheme.colors.backgrounds) else null
    // When show is true, meaning the caller is showing several days, the smaller 6dp corners are
    // used.
    val shape = if (show) compactEventShape else eventShape
    // Providing the indication here makes the clickable below show a ripple tinted with the
    // event's own colour.
    CompositionLocalProvider(LocalIndication provides ripple(color = scheduleEvent.color)) {
        Surface(
            modifier = modifier
                .clip(shape)
                .clickable { onEventClick.invoke(scheduleEvent) },
            shape = shape,
            color = scheduleEvent.color,
            border = borderStroke
        ) {
            Text(
                text = scheduleEvent.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws one all-day event as a clickable, single-line surface in the event's colour. Its
 * horizontal position and width come from ScheduleAllDayRow.
 */
@Composable
fun ScheduleAllDayEvent(
    modifier: Modifier,
    allDayEvent: AllDayEvent,
    onEventClick: (ScheduleEvent) -> Unit,
) {
    val scheduleEvent = allDayEvent.event
    // Events flagged continuesOutside use the continued shape instead of the fully rounded one.
    val shape = if (allDayEvent.continuesOutside) ScheduleShapes.continued else ScheduleShapes.rounded
    CompositionLocalProvider(LocalIndication provides ripple(color = scheduleEvent.color)) {
        Surface(
            modifier = modifier
                .clip(shape)
                .clickable { onEventClick.invoke(scheduleEvent) },
            shape = shape,
            color = scheduleEvent.color
        ) {
            Text(
                text = scheduleEvent.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a small rounded "+N" chip in the info colours that calls onClick when tapped. It is at
 * least 24dp tall.
 */
@Composable
fun ScheduleAllDayExpandButton(
    modifier: Modifier,
    count: Int,
    onClick: () -> Unit,
) {
    val shape = ScheduleShapes.rounded
    Surface(
        modifier = modifier
            .padding(start = 1.5.dp, end = 1.5.dp, bottom = 1.dp)
            .defaultMinSize(minHeight = 24.dp)
            .clip(shape)
            .clickable(role = Role.Button, onClick = onClick),
        shape = shape,
        color = AppTheme.colors.infoBackground,
        contentColor = AppTheme.colors.infoPressed
    ) {
        // count is shown as it is, so a count of 4 shows "+4".
        Text(text = "+$count")
    }
}

/**
 * Lays out the header: a leading cell that is either the expand arrow or a spacer, then the day
 * names (only when more than one day is shown), then the all-day rows. Collapsing limits the rows
 * to two and adds per-day buttons that count the events in the hidden rows.
 */
@Composable
fun ScheduleHeader(
    scheduleData: ScheduleData?,
    index: Int,
    date: LocalDate,
    dayWidth: Dp,
    onEventClick: (ScheduleEvent) -> Unit
) {
    // The all-day rows can be collapsed only when there are more than three of them
    val showExpandArrow = run {
        val eventCount = scheduleData?.allDayRows?.size ?: 0
        eventCount > 3
    }

    // rememberSaveable keeps the expanded flag across recreation. The header always starts
    // collapsed.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val toggleExpanded = remember(expanded) { { expanded.value = !expanded.value } }
    // The arrow and the expander buttons both read onToggle.value, so they share one toggle
    // function.
    val onToggle = rememberUpdatedState(toggleExpanded)

    Row(
        modifier = Modifier.background(AppTheme.colors.backgrounds, RectangleShape)
    ) {
        if (showExpandArrow) {
            ScheduleHeaderExpandArrow(
                modifier = Modifier.align(Alignment.Bottom),
                width = dayWidth,
                expanded = expanded.value,
                onClick = onToggle.value
            )
        } else {
            Spacer(
                modifier = Modifier.width(dayWidth)
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .then(
                    if (index == 1)
                        Modifier.padding(
                            end = (AppTheme.padding.medium.xxxsmall - 1.5.dp).coerceAtLeast(1.5.dp)
                        )
                    else Modifier
                )
        ) {
            if (index > 1) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    (0 until index).forEach {
                        val modifierWidth = Modifier
                            .padding(vertical = AppDimens.xsmall)
                            .weight(1f)

                        val itemDate = date.plusDays(it.toLong())

                        DayHeader(modifierWidth, itemDate)
                    }
                }
            }

            val allDayRows = scheduleData?.allDayRows
            if (allDayRows != null) {
                // With the header collapsed and more than three rows, only two rows are shown.
                // Five rows show rows 1 and 2. Exactly three rows have no arrow, so all three are
                // shown.
                val visibleCount = minOf(
                    allDayRows.size,
                    if (!expanded.value && showExpandArrow) 2 else Int.MAX_VALUE
                )

                // Per day, the number of events in the rows hidden while collapsed
                val rowCounts = remember(allDayRows, index) {
                    // Counts every event in the rows from the third onward, for each day it
                    // covers. The count does not depend on expanded, so it is only rebuilt when
                    // the rows or index change.
                    val counts = IntArray(index)
                    allDayRows
                        .drop(2)
                        .flatten()
                        .forEach { allDayEvent ->
                            for (day in allDayEvent.startDay until allDayEvent.startDay + allDayEvent.dayCount) {
                                // Each event's days must fall within 0 until index to index the
                                // array. For example, an event with startDay 1 and dayCount 2 in
                                // the third row, with index 3, gives counts [0, 1, 1].
                                counts[day] += 1
                            }
                        }
                    return@remember counts
                }

                for (i in 0 until visibleCount) {
                    ScheduleAllDayRow(
                        row = allDayRows[i],
                        rowCount = index,
                        onEventClick = onEventClick
                    )
                }

                // The "+N" buttons appear only while the extra rows are hidden. Expanding the
                // header removes them and shows all rows.
                if (showExpandArrow && !expanded.value) {
                    ScheduleAllDayRowExpander(
                        rowCount = rowCounts,
                        index = index,
                        onClick = onToggle.value
                    )
                }
            }
        }
    }
}

/**
 * Draws one day label, such as a short weekday name plus the day of the month, centred. Today's
 * label is drawn entirely in the info colour at medium weight.
 */
@Composable
fun DayHeader(modifier: Modifier, date: LocalDate) {
    // LocalDate.now() is read on each composition, so the highlight moves to the new day on the
    // next recomposition after midnight.
    val isToday = date == LocalDate.now()

    val headerStyle = if (isToday)
        AppTheme.typography.captionSecondaryRegular.copy(
            color = AppTheme.colors.info,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    else
        AppTheme.typography.captionSecondaryRegular.copy(
            color = AppTheme.colors.secondaryDisabled,
            textAlign = TextAlign.Center
        )

    val dayNameColor = AppTheme.colors.textSecondary

    // The styles and colours are remember keys, so a theme change rebuilds the annotated text.
    val text = remember(date, isToday, headerStyle, dayNameColor) {
        val spanStyle = headerStyle.toSpanStyle()
        val todayLabel = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        if (isToday) {
            // For today, a single span covers the whole string, for example "Mon 5". Other days
            // split the style across two spans.
            val todayLabelEx = todayLabel + " " + date.dayOfMonth
            AnnotatedString(
                todayLabelEx,
                listOf(AnnotatedString.Range(spanStyle, 0, todayLabelEx.length))
            )
        } else {
            buildAnnotatedString {
                // Weekday in its own color, day of month in the header style
                withStyle(spanStyle.copy(color = dayNameColor)) {
                    append(todayLabel)
                }
                append(" ")
                withStyle(spanStyle) {
                    append(date.dayOfMonth.toString())
                }
            }
        }
    }

    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
    )
}

/**
 * Draws a 24dp-high clickable cell with a chevron that turns 180 degrees, using the default tween,
 * when expanded and turns back when collapsed.
 */
@Composable
fun ScheduleHeaderExpandArrow(
    modifier: Modifier,
    width: Dp,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The animated angle follows the expanded flag, so the arrow eases between pointing down and
    // pointing up.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(),
        label = "expand_rotation"
    )
    Box(
        modifier = modifier
            .width(width)
            .clip(ScheduleShapes.rounded)
            .height(24.dp)
            .clickable(
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down_cropped),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .rotate(rotation)
        )
    }
}

/**
 * Positions each event of one all-day row across the day columns, using the same integer column
 * width that ScheduleContent uses.
 */
@Composable
fun ScheduleAllDayRow(
    row: ImmutableList<AllDayEvent>,
    rowCount: Int,
    onEventClick: (ScheduleEvent) -> Unit
) {
    val density = LocalDensity.current

    BoxWithConstraints {
        // An event starts startDay columns in and spans dayCount columns. With 300px columns,
        // startDay 1 and dayCount 2 give an offset of 300px and a width of 600px.
        val columnWidth = with(density) { (constraints.maxWidth / rowCount.coerceAtLeast(1)).toDp() }
        row.forEach { allDayEvent ->
            ScheduleAllDayEvent(
                modifier = Modifier
                    .offset(x = columnWidth * allDayEvent.startDay)
                    .width(columnWidth * allDayEvent.dayCount),
                allDayEvent = allDayEvent,
                onEventClick = onEventClick
            )
        }
    }
}

/**
 * Places one "+N" button under each day column that has hidden all-day events. Every button
 * toggles the same expanded flag.
 */
@Composable
fun ScheduleAllDayRowExpander(
    rowCount: IntArray,
    index: Int,
    onClick: () -> Unit,
) {
    val density = LocalDensity.current

    BoxWithConstraints {
        val columnWidth = with(density) { (constraints.maxWidth / index.coerceAtLeast(1)).toDp() }
        (0 until index).forEach {
            val hidden = rowCount[it]
            // Days with no hidden events get no button, which leaves a gap in that column.
            if (hidden > 0) {
                ScheduleAllDayExpandButton(
                    modifier = Modifier
                        .offset(x = columnWidth * it)
                        .width(columnWidth),
                    count = hidden,
                    onClick = onClick
                )
            }
        }
    }
}
