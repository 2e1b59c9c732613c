/*
 * Renders the schedules screen: a calendar scaffold with a bottom sheet, segmented tabs for the
 * team, week and day views, and the layout that places schedule events on days and in columns.
 * schedulesScreen collects the view model's state and passes it to calendarScaffoldContent, which
 * picks the month or week calendar for the selected tab and takes the calendar's month bounds from
 * that tab's period. Each tab's content composable collects its own state flow and hands the
 * current value to a stateless layout function. layoutEvents uses no Compose state: it turns a
 * date range and a list of events into rows of multi-day spans plus per-day sets of positioned
 * timed events.
 */
package schedule.view

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.l_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calendar.CalendarConfig
import calendar.CalendarScaffold
import calendar.CalendarSheet
import calendar.CalendarSheetState
import actions.CalendarState
import calendar.MonthCalendarState
import calendar.WeekCalendarState
import calendar.defaultMonthRange
import calendar.rememberCalendarSelector
import calendar.rememberDateBounds
import calendar.rememberMonthCalendarState
import calendar.rememberWeekCalendarState
import com.obleza.Norsarix.R
import common.DateRange
import components.LoadingContent
import components.NoticeBanner
import components.ShimmerCard
import components.placeholderShape
import effects.OnScreenAppear
import effects.RefreshOnResume
import header.DayHeader
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TreeMap
import java.util.TreeSet
import kotlin.math.max
import kotlin.math.min
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.StateFlow
import list.ContentInsets
import list.ScheduleList
import overlap.TimeIndex
import period.SchedulePeriod
import range.DayRange
import shift.Shift
import status.LoadStateBar
import tabs.SegmentedTabs
import tabs.TabsState
import app.theme.Dimens
import weekbar.WeekHeader

const val ZERO_INDEX = 0
const val ZERO_VALUE = 0

/**
 * Hosts the calendar bottom sheet; the selected date lives here so the selection observer and the
 * sheet body share one state holder.
 */
@Composable
fun bottomContent(sheetState: CalendarSheetState, calendarState: CalendarState, uiState: SchedulesUiState) {
  // Wrapped in updated state so the long-running effect below always reads the newest bottom sheet
  // value without restarting when uiState changes.
  val bottomSheet = rememberUpdatedState(uiState.bottomSheet)
  // Starts as null and is shared by observeSelection and bottomSheetBody.
  val selectedDate = remember { mutableStateOf<Date?>(null) }
  val lifecycleOwner = LocalLifecycleOwner.current

  // Restarts the observation, cancelling the previous one, whenever the sheet, the lifecycle owner
  // or the active calendar state changes.
  LaunchedEffect(sheetState, lifecycleOwner, calendarState) {
    observeSelection(selectedDate, calendarState, lifecycleOwner, sheetState, bottomSheet)
  }
  CalendarSheet(Modifier.fillMaxWidth(), sheetState) {
    bottomSheetBody(uiState, selectedDate)
  }
}

/**
 * Picks the calendar state for the selected tab, derives the calendar config from that tab's
 * period and assembles header, sheet and tab content in the scaffold.
 */
@Composable
fun calendarScaffoldContent(modifier: Modifier, uiState: SchedulesUiState) {
  val tabs = uiState.tabs
  val monthCalendarState = rememberMonthCalendarState(uiState.onDateSelected)
  val weekCalendarState = rememberWeekCalendarState(uiState.onWeekSelected)
  // DAY and TEAM map to the same month calendar state, so switching between them keeps one date
  // selection, while WEEK keeps its own week state.
  val selector = rememberCalendarSelector(
    tabs.selected(),
    mapOf(
      ScheduleType.DAY to monthCalendarState,
      ScheduleType.TEAM to monthCalendarState,
      ScheduleType.WEEK to weekCalendarState,
    ),
  )
  val calendarState = selector.states[tabs.selected()]!!
  // Written on every recomposition so the sheet content, which reads selector.current, follows the
  // selected tab.
  selector.current.value = calendarState

  val scheduleContent = uiState.content
  // While content is still null there is no period, so the config below falls back to the default
  // month range and Monday.
  val period = if (scheduleContent == null) {
    null
  } else {
    setupCalendarChangeListeners(tabs.selected(), scheduleContent, monthCalendarState, weekCalendarState)
  }
  val hasPeriod = period != null

  // Recomputed only when the period changes; each bound falls back on its own, so a period with a
  // start but no end keeps the default end month.
  val config = remember(period) {
    val startMonth = period?.start?.let { YearMonth.from(l_2.n0(it)) } ?: defaultMonthRange.start
    val endMonth = period?.end?.let { YearMonth.from(l_2.n0(it)) } ?: defaultMonthRange.end
    val firstDayOfWeek = period?.firstDayOfWeek ?: DayOfWeek.MONDAY
    CalendarConfig(firstDayOfWeek, startMonth, endMonth, 6)
  }

  CalendarScaffold(
    modifier,
    selector,
    config,
    rememberDateBounds(period?.start, period?.end),
    header = { calendarHeader(selector, uiState, hasPeriod) },
    sheetContent = { sheetState -> bottomContent(sheetState, selector.current.value, uiState) },
    content = { content(modifier, uiState) },
  )
}

// Keeps the calendar selection in step with the schedule state of the selected tab
// and returns the period that limits the calendar.
@Composable
private fun setupCalendarChangeListeners(
  type: ScheduleType,
  content: ScheduleContent,
  monthCalendarState: MonthCalendarState,
  weekCalendarState: WeekCalendarState,
): SchedulePeriod? =
  when (type) {
    ScheduleType.TEAM -> {
      // Keyed on the supplier, so the flow is created once per supplier and not on every
      // recomposition.
      val teamFlow = remember(content.teamState) { content.teamState() }
      val teamState = teamFlow.collectAsStateWithLifecycle()
      val period = teamState.value.period
      val date = teamState.value.day.selectedDate()
      // Runs again only when the selected date or the calendar state changes, pushing the tab's
      // date into the month calendar; nothing has to be undone, so onDispose is empty.
      DisposableEffect(date, monthCalendarState) {
        monthCalendarState.select(teamState.value.day.selectedDate())
        onDispose {}
      }
      period
    }

    ScheduleType.WEEK -> {
      // Same pattern as the team branch, but the week calendar follows the selected week instead
      // of a date.
      val weekFlow = remember(content.weekState) { content.weekState() }
      val weekState = weekFlow.collectAsStateWithLifecycle()
      val period = weekState.value.period
      val week = weekState.value.week.selectedWeek()
      DisposableEffect(week, weekCalendarState) {
        weekCalendarState.select(weekState.value.week.selectedWeek())
        onDispose {}
      }
      period
    }

    ScheduleType.DAY -> {
      // Same pattern as the team branch, reading the day state's period and selected date.
      val dayFlow = remember(content.dayState) { content.dayState() }
      val dayState = dayFlow.collectAsStateWithLifecycle()
      val period = dayState.value.period
      val date = dayState.value.day.selectedDate()
      DisposableEffect(date, monthCalendarState) {
        monthCalendarState.select(dayState.value.day.selectedDate())
        onDispose {}
      }
      period
    }
  }

@Composable
fun content(modifier: Modifier, uiState: SchedulesUiState) {
  Column(modifier.fillMaxSize()) {
    val scheduleContent = uiState.content
    tabs(tabs = uiState.tabs)
    Spacer(Modifier.height(Dimens.sectionSpacing))

    // A null content means no data yet, so the whole area below the tabs shows the loading
    // indicator.
    if (scheduleContent == null) {
      LoadingContent(Modifier.fillMaxWidth().weight(1f))
    } else {
      // weight(1f) gives the tab content all the height left after the tabs and the spacer.
      screenContent(Modifier.fillMaxWidth().weight(1f), uiState.tabs.selected(), scheduleContent)
    }
  }
}

@Composable
fun dayContent(
  modifier: Modifier,
  state: () -> StateFlow<DayViewState>,
  header: ScheduleHeaderState,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  // remember has no key, so the flow from the first call of state() stays in use even if a
  // different supplier is passed later.
  val stateFlow = remember { state() }
  dayContentLayout(modifier, stateFlow.collectAsStateWithLifecycle().value, header, onShiftClick, onRefresh)
}

@Composable
fun dayContentLayout(
  modifier: Modifier,
  state: DayViewState,
  header: ScheduleHeaderState,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  val day = state.day
  Column(modifier) {
    LoadStateBar.Content(state.loadState, Modifier.fillMaxWidth().padding(bottom = 20.dp), false, onRefresh)
    DayHeader(Modifier.fillMaxWidth(), day)
    NoticeBanner(
      Modifier.fillMaxWidth().padding(top = Dimens.sectionSpacing).padding(horizontal = Dimens.sectionSpacing),
      header.notice.message,
      content = { noticeMessage(header) },
      onDismiss = header.onDismiss,
    )
    ScheduleTimeline(
      Modifier.padding(top = Dimens.contentSpacing).fillMaxSize(),
      state.loadState,
      1,
      l_2.n0(day.selectedDate()),
      state.events,
      ContentInsets(PaddingValues(bottom = Dimens.contentSpacing), 1),
      onShiftClick,
    )
  }
}

@Composable
fun placeholderItem(modifier: Modifier) {
  val shape = remember { RoundedCornerShape(12) }
  // Drawn once per placeholder and kept across recompositions, giving a width fraction in the
  // range 0.35 up to 0.85, so placeholder lines differ in length.
  val widthFraction = remember { SecureRandom().nextFloat() * 0.5f + 0.35f }

  ShimmerCard(modifier, Modifier.placeholderShape(shape)) {
    placeholderLine(widthFraction)
  }
}

@Composable
fun schedulesScreen(modifier: Modifier, viewModel: SchedulesViewModel) {
  // Property delegation recomposes this function on every new uiState, and collection pauses while
  // the lifecycle is below STARTED.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  calendarScaffoldContent(modifier, uiState)
  OnScreenAppear(viewModel::onScreenAppear)
  RefreshOnResume(viewModel::refresh)
}

@Composable
fun screenContent(modifier: Modifier, type: ScheduleType, content: ScheduleContent) {
  when (type) {
    // The team view gets no header state, unlike the week and day views.
    ScheduleType.TEAM -> {
      teamContent(modifier, content.teamState, content.onShiftClick, content.onRefresh)
    }

    ScheduleType.WEEK -> {
      weekContent(modifier, content.weekState, content.header, content.onShiftClick, content.onRefresh)
    }

    ScheduleType.DAY -> {
      dayContent(modifier, content.dayState, content.header, content.onShiftClick, content.onRefresh)
    }
  }
}

@Composable
fun tabs(modifier: Modifier = Modifier, tabs: TabsState<ScheduleType>) {
  Box(modifier.fillMaxWidth()) {
    // Captions are mapped in item order, so their indices match tabs.selectedIndex and the index
    // given to onTabSelected.
    val tabCaptions = tabs.items.map { determineTabCaption(it) }
    SegmentedTabs(
      Modifier.align(Alignment.Center).width(220.dp).height(35.dp),
      tabCaptions,
      tabs.selectedIndex,
      tabs.onTabSelected,
    )
  }
}

@Composable
private fun determineTabCaption(type: ScheduleType): String =
  when (type) {
    ScheduleType.TEAM -> stringResource(R.string.common_selector_tab_list_caption)
    ScheduleType.WEEK -> stringResource(R.string.schedules_selector_tab_3days_caption)
    ScheduleType.DAY -> stringResource(R.string.common_selector_tab_day_caption)
  }

@Composable
fun teamContent(
  modifier: Modifier,
  state: () -> StateFlow<TeamViewState>,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  val stateFlow = remember { state() }
  teamContentLayout(modifier, stateFlow.collectAsStateWithLifecycle().value, onShiftClick, onRefresh)
}

@Composable
fun teamContentLayout(
  modifier: Modifier,
  state: TeamViewState,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  val day = state.day
  val listState = rememberLazyListState()
  val date = day.selectedDate()
  // Scrolls the list back to its first item whenever the selected date changes, and once on first
  // composition.
  LaunchedEffect(date) {
    listState.scrollToItem(0)
  }

  Column(modifier) {
    LoadStateBar.Content(state.loadState, Modifier.fillMaxWidth().padding(bottom = 20.dp), false, onRefresh)
    // The day header is hidden while the load state reports empty.
    if (!state.loadState.isEmpty) {
      DayHeader(
        Modifier.fillMaxWidth().padding(top = Dimens.contentSpacing, bottom = Dimens.contentSpacing),
        day,
      )
    }
    // Items are keyed by their id; the index argument of the key lambda is ignored.
    ScheduleList(
      modifier = Modifier.fillMaxWidth().weight(1f),
      items = state.items,
      key = { _: Int, item: TeamViewItem -> item.id },
      itemContent = { item -> viewItem(Modifier, item, onShiftClick) },
      contentPadding = ContentInsets(PaddingValues(bottom = Dimens.contentSpacing), 1),
      loadState = state.loadState,
      placeholder = { placeholderItem(Modifier.fillMaxWidth()) },
      placeholderCount = 6,
      fadeStops = arrayOf(0.25f to 1.0f, 0.5f to 0.0f),
      emptyContent = { emptyTeamContent() },
      listState = listState,
      onRefresh = onRefresh,
    )
  }
}

@Composable
fun viewItem(modifier: Modifier, item: TeamViewItem, onShiftClick: (Shift) -> Unit) {
  val indication = ripple(color = item.rippleColor)

  // Clipping comes before background and clickable, so both the colour and the ripple stay inside
  // the rounded corners.
  ConstraintLayout(
    modifier
      .clip(RoundedCornerShape(12))
      .background(item.backgroundColor, RectangleShape)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication,
        role = Role.Button,
        onClick = remember(item.shift, onShiftClick) { { onShiftClick(item.shift) } },
      ),
  ) {
    viewItemBody(item)
  }
}

@Composable
fun weekContent(
  modifier: Modifier,
  state: () -> StateFlow<WeekViewState>,
  header: ScheduleHeaderState,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  val stateFlow = remember { state() }
  weekContentLayout(modifier, stateFlow.collectAsStateWithLifecycle().value, header, onShiftClick, onRefresh)
}

@Composable
fun weekContentLayout(
  modifier: Modifier,
  state: WeekViewState,
  header: ScheduleHeaderState,
  onShiftClick: (Shift) -> Unit,
  onRefresh: () -> Unit,
) {
  val week = state.week
  Column(modifier) {
    LoadStateBar.Content(state.loadState, Modifier.fillMaxWidth().padding(bottom = 20.dp), false, onRefresh)
    WeekHeader(Modifier.fillMaxWidth(), week)
    NoticeBanner(
      Modifier.fillMaxWidth().padding(top = Dimens.sectionSpacing).padding(horizontal = Dimens.sectionSpacing),
      header.notice.message,
      content = { noticeMessage(header) },
      onDismiss = header.onDismiss,
    )

    val weekStart = week.selectedWeek()?.start
    // Without a selected week the timeline starts at today's date.
    val startDate: LocalDate = if (weekStart != null) l_2.n0(weekStart) else LocalDate.now()
    ScheduleTimeline(
      Modifier.padding(top = Dimens.contentSpacing).fillMaxSize(),
      state.loadState,
      3,
      startDate,
      state.events,
      ContentInsets(PaddingValues(bottom = Dimens.contentSpacing), 1),
      onShiftClick,
    )
  }
}

/**
 * A shift with a date range and no time counts as covering any date. Otherwise the date must lie
 * strictly after the time's start and strictly before its end, and l_2.P must return false for the
 * date against both the start and the end.
 */
fun coversDate(shift: Shift, date: Date): Boolean {
  val dateRange = shift.dateRange
  val time = shift.time
  return dateRange != null && time == null ||
    date.before(time?.end) && date.after(time?.start) &&
    !l_2.P(date, time?.start) &&
    !l_2.P(date, time?.end)
}

/**
 * All-day events always count as multi-day; a timed event counts when its end is at least 24 whole
 * hours after its start, so 08:00 to 08:00 the next day is multi-day while 22:00 to 06:00 is not.
 * A non-all-day event without a time is not multi-day.
 */
fun isMultiDay(event: ScheduleEvent): Boolean {
  if (!event.isAllDay) {
    val time = event.shift.time
    if (time != null) {
      val start = l_2.o0(time.start)
      val end = l_2.o0(time.end)
      if (ChronoUnit.HOURS.between(start, end) >= 24L) {
        return true
      }
    }
    return false
  }
  return true
}

/**
 * Builds the layout in three passes: multi-day events become clipped day spans packed into rows,
 * the remaining timed events are split at midnight and grouped by day, and each day's events are
 * sorted into overlap groups and given columns, widths and stacking depths.
 */
fun layoutEvents(dateRange: DateRange, events: ArrayList<ScheduleEvent>): EventLayout {
  val firstDate = l_2.n0(dateRange.start)
  val lastDate = l_2.n0(dateRange.end)

  // Multi-day events become spans over the visible days.
  val days = DayRange(dateRange)
  val lastDay = days.endDate
  val firstDay = days.startDate
  val spans = ArrayList<MultiDaySpan>()
  // Only multi-day events become spans; the rest are laid out as timed segments further down.
  for (event in events.filter { isMultiDay(it) }) {
    val shift = event.shift
    val shiftDates = shift.dateRange
    // A date range on the shift takes priority over its time.
    val range: Pair<LocalDate, LocalDate>? = if (shiftDates != null) {
      l_2.n0(shiftDates.start) to l_2.n0(shiftDates.end)
    } else {
      val time = shift.time
      if (time != null) {
        val start = l_2.o0(time.start)
        val end = l_2.o0(time.end)
        val startDay = start.toLocalDate()
        val endDay = end.toLocalDate()
        // A zero-length time yields no span.
        if (start == end) {
          null
        } else if (start == startDay.atStartOfDay() && end == endDay.atStartOfDay()) {
          startDay to endDay.minusDays(1L)
        } else {
          startDay to endDay
        }
      } else {
        null
      }
    }
    if (range != null) {
      var from = range.first
      var to = range.second
      // A span reaching past either edge of the visible days is cut to that edge, and a flag
      // records which side was cut.
      val clippedStart = from < firstDay
      val clippedEnd = to > lastDay
      if (clippedStart) {
        from = firstDay
      }
      if (clippedEnd) {
        to = lastDay
      }
      // With visible days Monday to Sunday and a span from Saturday to the next Tuesday, to is cut
      // to Sunday, offset is 5, length is 2 and clippedEnd is true.
      val length = ChronoUnit.DAYS.between(from, to).toInt() + 1
      val offset = ChronoUnit.DAYS.between(firstDay, from).toInt()
      spans.add(MultiDaySpan(event, offset, length, clippedStart, clippedEnd))
    }
  }

  // Each span goes into the first row that is free from its first day to the end of the range.
  val dayCount = days.dayCount
  // Each row holds dayCount cells, one per visible day, with the span on that day or null.
  val rows = ArrayList<MutableList<MultiDaySpan?>>()
  for (span in spans) {
    // The check runs from the span's first day to the last visible day, not just over its length,
    // so a span on days 0 and 1 does not fit a row already holding a span on days 3 and 4 and
    // opens a new row.
    val row = rows.firstOrNull { candidate -> (span.offset until dayCount).all { candidate[it] == null } }
    if (row == null) {
      val newRow = ArrayList<MultiDaySpan?>(dayCount)
      for (day in 0 until dayCount) {
        newRow.add(if (day >= span.offset && day < span.offset + span.length) span else null)
      }
      rows.add(newRow)
    } else {
      for (day in span.offset until span.offset + span.length) {
        row[day] = span
      }
    }
  }
  // A span fills one cell per day it covers, so toSet reduces each row to its distinct spans in
  // the order of their first cell.
  val spanRows = rows.map { it.filterNotNull().toSet().toImmutableList() }.toImmutableList()

  // Timed events are split at midnight and laid out per day.
  val segments = events.filterNot { isMultiDay(it) }.map { event ->
    val time = event.shift.time
    EventSegment(l_2.o0(time!!.start), l_2.o0(time.end), event)
  }
  val dayParts = ArrayList<EventSegment>()
  for (segment in segments) {
    val event = segment.event
    // Segments here last under 24 hours, so they cross at most one midnight and need at most one
    // split: 23:00 to 02:00 becomes 23:00 to one nanosecond before midnight, plus midnight to
    // 02:00 on the next day.
    val parts = if (segment.startDate == segment.endDate) {
      listOf(segment)
    } else {
      val midnight = LocalDateTime.of(segment.endDate, LocalTime.of(0, 0))
      val beforeMidnight = midnight.minusNanos(1L)
      listOf(EventSegment(segment.start, beforeMidnight, event), EventSegment(midnight, segment.end, event))
    }
    dayParts.addAll(parts)
  }
  // Parts outside the visible dates are dropped and the rest grouped by the day they start on;
  // after the split each part starts and ends on the same day.
  val byDay = dayParts
    .filter { it.startDate >= firstDate && it.endDate <= lastDate }
    .groupBy { it.startDate }

  // A day with an empty list, or whose TimeIndex holds no segments, gets an empty set.
  val layouts = byDay.mapValues { (_, daySegments) ->
    val dayLayout: ImmutableSet<PositionedEvent> = if (daySegments.isEmpty()) {
      persistentSetOf()
    } else {
      val index = TimeIndex(daySegments)
      if (index.segments.isEmpty()) {
        persistentSetOf()
      } else {
        // The start and end keys are merged, sorted and deduplicated by the TreeSet, and each
        // neighbouring pair becomes a slot, so n distinct keys give n - 1 slots.
        val slots = (index.starts.keys + index.ends.keys)
          .toCollection(TreeSet())
          .zipWithNext { from, to -> TimeSlot(index, from, to) }

        // Consecutive slots that share events form one overlap group.
        val groups = ArrayList<OverlapGroup>()
        // A group closes when a slot has no events or shares none with it, and empty slots are
        // never stored; slots with events {A}, {A, B}, {B} and then {} form one group of three
        // slots.
        var groupSlots = LinkedHashSet<TimeSlot>()
        var groupNodes = LinkedHashSet<EventNode>()
        for (slot in slots) {
          val active = slot.events
          if (active.isEmpty() || active.none { it in groupNodes }) {
            if (groupNodes.isNotEmpty()) {
              if (groupSlots.isNotEmpty()) {
                groups.add(OverlapGroup(groupSlots, groupNodes))
              }
              groupSlots = LinkedHashSet()
              groupNodes = LinkedHashSet()
            }
          }
          if (active.isNotEmpty()) {
            groupSlots.add(slot)
            groupNodes.addAll(active)
          }
        }
        if (groupSlots.isNotEmpty()) {
          groups.add(OverlapGroup(groupSlots, groupNodes))
        }

        val positioned = ArrayList<PositionedEvent>()
        for (group in groups) {
          val groupSlotSet = group.slots
          val nodes = group.nodes
          // The busiest slot sets the column count; when no slot holds more than one event, each
          // node fills a single full-width column.
          val maxColumns = groupSlotSet.maxOf { it.events.size }
          val groupLayout: Set<PositionedEvent> = if (maxColumns > 1) {
            val layout = OverlapLayout(maxColumns, groupSlotSet.size, group)
            val cliques = LinkedHashSet<Set<EventNode>>()
            OverlapLayout.findMaximalCliques(cliques, emptySet(), nodes, emptySet())
            // For each node, the cliques containing it, ordered by the node's position within each
            // clique, with every clique sorted by start.
            val groupsByNode = nodes.associateWith { node ->
              cliques
                .filter { it.contains(node) }
                .sortedWith(compareBy { clique -> clique.indexOf(node) })
                .map { clique -> clique.sortedWith(compareBy { it.segment.start }) }
            }
            // Nodes that sit in more than one clique, those in the most cliques first.
            layout.conflictOrder = groupsByNode
              .filterValues { it.size > 1 }
              .keys
              .sortedWith(compareByDescending { groupsByNode.getValue(it).size })

            // Nodes in conflicts are placed first, together with their neighbours.
            val placementOrder = LinkedHashSet<EventNode>()
            for (node in layout.conflictOrder) {
              val before = LinkedHashSet<EventNode>()
              val after = LinkedHashSet<EventNode>()
              val segment = node.segment
              // For each conflict node, the overlapping nodes it touches come first, then the node
              // itself, then later-starting overlaps by ascending start, then earlier-starting
              // overlaps nearest first; overlaps with the same start that it does not touch wait
              // for the final pass.
              placementOrder.addAll(node.overlapping().filter { node.touches(it) })
              placementOrder.add(node)
              for (other in node.overlapping()) {
                if (other.segment.start < segment.start) {
                  before.add(other)
                  continue
                }
                if (other.segment.start > segment.start) {
                  after.add(other)
                }
              }
              placementOrder.addAll(after.sortedWith(compareBy { it.segment.start }))
              placementOrder.addAll(before.sortedWith(compareByDescending { it.segment.start }))
            }
            // Adds all remaining nodes at the end; LinkedHashSet keeps nodes already added at
            // their earlier position.
            placementOrder.addAll(nodes)

            // Every node takes the first column its neighbours leave free.
            val rects = layout.rects
            // Nodes are placed one at a time in placementOrder, so a node placed earlier already
            // has its final column when a later neighbour checks it.
            for (node in placementOrder) {
              // Each entry holds its own index until a neighbour's rect covers it; the first
              // unmarked entry is the chosen column, so with 3 columns and neighbours in columns 0
              // and 2 the node gets column 1.
              val columns = Array(maxColumns) { it }
              for (other in layout.neighbors(node)) {
                val rect = rects[other]!!
                for (column in rect.left until rect.right) {
                  if (column >= 0 && column < maxColumns) {
                    columns[column] = Int.MAX_VALUE
                  }
                }
              }
              val column = columns.indexOfFirst { it != Int.MAX_VALUE }
              val rect = rects[node]!!
              rect.left = column
              rect.right = column + 1
            }

            // Nodes are widened into the columns their neighbours leave free.
            val visited = LinkedHashSet<EventNode>()
            for (node in nodes) {
              if (visited.add(node)) {
                val rect = rects[node]!!
                val neighbors = layout.neighbors(node)
                // The left edge can only move left: it becomes the larger of leftLimit, the
                // largest left edge of earlier-starting neighbours at or left of this node, and
                // rightLimit, the largest right edge of the other qualifying neighbours at or left
                // of it, when that value is smaller than the current left edge.
                val leftLimit = neighbors
                  .filter { it.segment.start < node.segment.start && rects[it]!!.left <= rect.left }
                  .maxOfOrNull { rects[it]!!.left } ?: 0
                val rightLimit = neighbors
                  .filter { (it.segment.start >= node.segment.start || it.touches(node)) && rects[it]!!.left <= rect.left }
                  .maxOfOrNull { rects[it]!!.right } ?: 0
                rect.left = min(rect.left, max(rightLimit, leftLimit))
                // nextLeft is the nearest left edge of a qualifying neighbour at or right of this
                // node's right edge, or maxColumns when there is none; the right edge only grows,
                // so with 3 columns a node in column 1 with no such neighbour gets right 3 and
                // width 2.
                val nextLeft = neighbors
                  .filter { (it.segment.start <= node.segment.start || it.touches(node)) && rects[it]!!.left >= rect.right }
                  .minOfOrNull { rects[it]!!.left } ?: maxColumns
                rect.right = max(rect.right, nextLeft)
              }
            }

            // Insertion order means depth lookups below only find nodes handled earlier in this
            // loop.
            val placed = LinkedHashMap<EventNode, PositionedEvent>()
            for (node in nodes) {
              val rect = rects[node]!!
              // Rect.intersects with four ints is true only when the rectangles overlap with
              // non-zero area.
              val intersecting = layout.neighbors(node).filter {
                rects[it]!!.intersects(rect.left, rect.top, rect.right, rect.bottom)
              }
              // A node stacks one level deeper than the deepest already placed intersecting node
              // with the same left edge; unplaced neighbours count as depth -1, so the first node
              // in a column gets depth 0.
              val depth = intersecting
                .filter { rects[it]!!.left == rect.left }
                .maxOfOrNull { (placed[it]?.depth ?: -1) + 1 } ?: 0
              // A node is stacked when it is deeper than 0 or intersects any node placed before
              // it, even one in another column.
              val isStacked = depth > 0 || intersecting.any { placed.containsKey(it) }
              val segment = node.segment
              placed[node] = PositionedEvent(
                segment.event,
                depth,
                isStacked,
                rect.left + 1,
                rect.width(),
                layout.columnCount,
                segment.start,
                segment.end,
              )
            }
            placed.values.toSet()
          } else {
            nodes.map { node ->
              val segment = node.segment
              // Depth 0, not stacked, column 1, width 1 of a single column.
              PositionedEvent(segment.event, 0, false, 1, 1, 1, segment.start, segment.end)
            }.toImmutableSet()
          }
          positioned.addAll(groupLayout)
        }
        positioned.toImmutableSet()
      }
    }
    dayLayout
  }

  // TreeMap sorts the per-day layouts by day before they are made immutable.
  return EventLayout(spanRows, TreeMap(layouts).toImmutableMap())
}
