/*
 * Renders one day of tracked activity inside a calendar scaffold: a status banner, then a day
 * strip and member picker (both hidden while syncing), then a list of hours. Each hour is a
 * horizontal row of slots, and each slot shows a screenshot thumbnail or an icon for its source
 * type, plus the time worked. ScreenshotsView collects the view model's ScreenshotsState and
 * passes that one object down through CalendarScaffoldContent, Content and ScreenshotList. User
 * actions travel back up through the callbacks stored on the same state. The placeholder
 * composables copy the real slot sizes and paddings, so swapping loading rows for data keeps the
 * layout steady.
 */
package overview

import actions.CalendarState
import actions.DayRow
import activity2.ActivityHour
import activity2.ActivityScreenshot2
import activity2.ActivitySlot2
import activity2.ActivitySourceType
import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import calendar.CalendarBottomSheet
import calendar.CalendarEvents
import calendar.CalendarHeader
import calendar.CalendarProperties
import calendar.CalendarScaffold
import calendar.CalendarSheetContent
import calendar.CalendarSheetState
import calendar.CalendarTodayButton
import calendar.DefaultCalendarRange
import calendar.rememberSelectableDates
import calendar.rememberSingleDateCalendarState
import com.obleza.Norsarix.R
import app.ui2.UiEffects
import java.time.DayOfWeek
import java.time.YearMonth
import java.util.Date
import java.util.concurrent.TimeUnit
import lists.DataStatusList
import lists.PlaceholderLayout
import app.reports2.ActivityLevel2
import app.reports2.ReportMember
import status.StatusBanner
import theme.AppTheme
import app.theme.Dimens
import app.promo.Chevron
import app.promo.Image
import app.promo.ImageIcon
import app.promo.MemberAvatar
import app.promo.PlaceholderType
import app.promo.ScheduledRange
import app.promo.SmallText
import app.promo.UserPickerComponent
import app.promo.placeholder
import app.promo.shimmerPlaceholder
import util.formatDuration
import util.isSameDay
import util.toLocalDate
import util.today

/**
 * Collects calendar events only while the lifecycle is at least STARTED and opens the bottom sheet
 * for each one, passing the latest event to the sheet content.
 */
@Composable
fun BottomContent(
    sheetState: CalendarSheetState,
    calendarEvents: CalendarEvents,
    state: ScreenshotsState
) {
    // Wrapping the handler lets the long-running collector below call the newest
    // state.onCalendarEvent without restarting the effect each time the state object changes.
    val currentOnEvent = rememberUpdatedState(state.onCalendarEvent)
    // Holds the last event received so the sheet content can recompose with it; it stays null
    // until the first event arrives.
    val pendingEvent = remember { mutableStateOf<Any?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Changing the sheet state, lifecycle owner or event source cancels the old collector and
    // starts a new one; repeatOnLifecycle also stops collecting whenever the owner drops below
    // STARTED.
    LaunchedEffect(sheetState, lifecycleOwner, calendarEvents) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The event is stored before the handler runs and before the sheet expands, so the
            // sheet opens already showing the event that caused it.
            calendarEvents.events.collect { event ->
                pendingEvent.value = event
                currentOnEvent.value(event)
                sheetState.expand()
            }
        }
    }
    CalendarBottomSheet(Modifier.fillMaxWidth(), sheetState) {
        CalendarSheetContent(state, pendingEvent.value)
    }
}

/**
 * Connects the month calendar to the screen state: a pick in the calendar goes out through
 * state.onSelectDate, and state.date is pushed back into the calendar so both stay in step.
 */
@Composable
fun CalendarScaffoldContent(
    modifier: Modifier,
    state: ScreenshotsState
) {
    val calendarState = rememberSingleDateCalendarState { state.onSelectDate(it) }
    val constraints = state.calendarConstraints
    val maxDate = constraints.maxDate
    val minDate = constraints.minDate
    // While syncing, the header is built with enabled set to false.
    val enabled = !state.status.isSyncing
    // Re-selects the date whenever state.date changes from outside the calendar, so the calendar
    // never shows a stale selection.
    LaunchedEffect(state.date, calendarState) {
        calendarState.selectDate(state.date)
    }
    // Rebuilt only when the constraints change. A missing bound falls back to
    // DefaultCalendarRange, and a missing first day of week falls back to Monday; for example, a
    // minDate in some month M with no maxDate spans M through DefaultCalendarRange.endMonth.
    val properties = remember(constraints) {
        val startMonth = minDate?.let { YearMonth.from(it.toLocalDate()) } ?: DefaultCalendarRange.startMonth
        val endMonth = maxDate?.let { YearMonth.from(it.toLocalDate()) } ?: DefaultCalendarRange.endMonth
        CalendarProperties(constraints.firstDayOfWeek ?: DayOfWeek.MONDAY, startMonth, endMonth, 6)
    }
    CalendarScaffold(
        modifier,
        calendarState,
        properties,
        rememberSelectableDates(minDate, maxDate),
        state.calendarMarkers,
        header = { CalendarHeader(calendarState, enabled) },
        actions = { CalendarTodayButton(calendarState, state.date) },
        content = { Content(modifier, state) }
    )
}

/**
 * Draws the given content in a 36dp slot above a muted 12sp caption, all centred in a box that
 * fills its parent; passing a null borderShape drops the 1dp border.
 */
@Composable
fun ComponentWithTextBox(
    content: @Composable (Modifier) -> Unit,
    text: String,
    borderShape: Shape? = LargeBadgeSize.borderShape,
) {
    val boxModifier = borderShape?.let {
        Modifier.fillMaxSize().border(1.dp, AppTheme.colors.border, it)
    } ?: Modifier.fillMaxSize()
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            content(Modifier.size(36.dp))
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp).padding(top = 4.dp),
                color = AppTheme.colors.muted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Lays out the scaffold body from top to bottom: the status banner, then the day strip and user
 * picker, then the hour list, which takes all remaining height.
 */
@Composable
fun Content(
    modifier: Modifier,
    state: ScreenshotsState
) {
    val isSyncing = state.status.isSyncing

    Column(modifier = modifier.fillMaxSize()) {
        StatusBanner.Content(
            state.status,
            Modifier.fillMaxWidth().padding(bottom = 10.dp),
            false,
            state.errorActions
        )
        // The day strip and user picker are left out entirely during a sync, so only the banner
        // and list remain.
        if (!isSyncing) {
            state.calendarConstraints.apply {
                DaySelector(
                    minDate = minDate,
                    maxDate = maxDate,
                    date = state.date,
                    datesRange = state.dates,
                    onSelectDate = state.onSelectDate
                )
            }
            UserSelector(
                modifier = Modifier.padding(horizontal = Dimens.large).padding(top = Dimens.small),
                activeMember = state.activeMember,
                onActivateUser = state.onActivateUser,
                trackedTime = state.activityDaySummary?.let { it.total.workedSeconds },
            )
        }
        Spacer(Modifier.height(10.dp))
        // weight is only available in ColumnScope, so the modifier has to be built here; the
        // Crossfade lambda below is not a ColumnScope and can only reuse it.
        val listModifier = Modifier.weight(1f)
        // A change of state.contentKey cross-fades the old list into a new one; the list itself
        // always reads the current state.
        Crossfade(targetState = state.contentKey, label = "content") {
            ScreenshotList(listModifier, state = state)
        }
    }
}

/**
 * Builds the horizontal day strip over datesRange, marking the day that matches date and enabling
 * only days inside the optional bounds.
 */
@Composable
fun DaySelector(
    minDate: Date?,
    maxDate: Date?,
    date: Date,
    datesRange: List<Date>,
    onSelectDate: (Date) -> Unit
) {
    // The CalendarState is rebuilt whenever the date, the bounds or the range change; today() is
    // read only at that moment. activeIndex is -1 when no entry falls on the same day as date.
    val calendarState = remember(date, minDate, maxDate, datesRange) {
        CalendarState(
            items = datesRange,
            today = today(),
            activeIndex = datesRange.indexOfFirst { it.isSameDay(date) },
            onActiveItemChange = { index: Int -> onSelectDate(datesRange[index]) },
            isItemEnabled = { index: Int ->
                val item = datesRange[index]
                (minDate == null || !item.before(minDate)) && (maxDate == null || !item.after(maxDate))
            }
        )
    }
    DayRow(Modifier.fillMaxWidth().padding(vertical = Dimens.small), calendarState)
}

/**
 * Shows one hour's header: the local start–end time, a chevron, the worked duration, and an
 * activity-level icon when a level is known.
 */
@Composable
fun HourTitle(
    modifier: Modifier,
    start: Date,
    end: Date,
    durationSeconds: Long,
    activityLevel: ActivityLevel2?,
) {
    val context = LocalContext.current
    // android.text.format.DateFormat.getTimeFormat follows the device's 12/24-hour setting, so the
    // range reads the same way as the system clock.
    val startTimeString = DateFormat.getTimeFormat(context).format(start)
    val endTimeString = DateFormat.getTimeFormat(context).format(end)

    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        ScheduledRange("$startTimeString - $endTimeString", style = AppTheme.typography.regular)
        Chevron(size = 4.dp, padding = PaddingValues(horizontal = Dimens.small))
        ScheduledRange(formatDuration(durationSeconds), style = AppTheme.typography.caption)
        if (activityLevel != null) {
            ImageIcon(
                modifier = Modifier.padding(horizontal = Dimens.small),
                image = UiEffects.ColorsKey(activityLevel),
            )
        }
    }
}


/**
 * Like ComponentWithTextBox, but with a fixed 32dp drawable tinted in the info colour; the caption
 * also serves as the icon's content description for accessibility.
 */
@Composable
fun IconWithTextBox(
    @DrawableRes icon: Int,
    text: String,
    borderShape: Shape? = LargeBadgeSize.borderShape,
) {
    val boxModifier = borderShape?.let {
        Modifier.fillMaxSize().border(1.dp, AppTheme.colors.border, it)
    } ?: Modifier.fillMaxSize()
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.size(32.dp),
                tint = AppTheme.colors.info
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp).padding(top = 4.dp),
                color = AppTheme.colors.muted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun PlaceholderHourTitle(
    modifier: Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        ScheduledRange(
            "00:00 - 00:00",
            Modifier.placeholder(PlaceholderType.Text),
            style = AppTheme.typography.regular
        )
        Chevron(
            Modifier.alpha(0.5f),
            size = 4.dp,
            padding = PaddingValues(horizontal = Dimens.small)
        )
        ScheduledRange(
            formatDuration(60L),
            Modifier.placeholder(PlaceholderType.Text),
            style = AppTheme.typography.caption
        )
    }
}

/**
 * One loading hour: a placeholder title and a single slot, with the same paddings as SlotRow so
 * the real row lands in the same place.
 */
@Composable
fun PlaceholderSlotRow(modifier: Modifier = Modifier) {

    Column(modifier = modifier.fillMaxWidth()) {
        PlaceholderHourTitle(Modifier.padding(horizontal = Dimens.large).padding(top = Dimens.small))
        // Scrolling is disabled because there is only one fake item and nothing to reveal.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(Dimens.medium, Dimens.small, Dimens.medium, Dimens.small),
            userScrollEnabled = false
        ) {
            item { PlaceholderSlotRowItem(Modifier) }
        }
    }
}

@Composable
fun PlaceholderSlotRowItem(
    modifier: Modifier,
    screenshotSize: BadgeSize = LargeBadgeSize,
) {
    Column(
        modifier = modifier.width(screenshotSize.width),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(width = screenshotSize.width, height = screenshotSize.height)
                .clip(screenshotSize.shape)
                .shimmerPlaceholder(screenshotSize.shape)
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallText(
                "12 secs",
                Modifier.placeholder(PlaceholderType.Text),
                maxLines = 2,
                style = AppTheme.typography.small
            )
        }
    }
}

/**
 * Loads the thumbnail clipped to the badge shape. Both the loading and the error states show the
 * source placeholder, and a tap passes back this screenshot.
 */
@Composable
fun ScreenshotImage(
    source: ActivitySourceType,
    screenshot: ActivityScreenshot2,
    screenshotSize: BadgeSize = LargeBadgeSize,
    onClick: (ActivityScreenshot2) -> Unit,
) {
    Image(
        url = screenshot.thumbUrl,
        modifier = Modifier
            .clip(screenshotSize.shape)
            .size(screenshotSize.width, screenshotSize.height)
            .clickable { onClick(screenshot) },
        loading = { ScreenshotPlaceholder(source) },
        error = { ScreenshotPlaceholder(source) },
    )
}

/**
 * Shows only the first screenshot of a slot. first() throws on an empty list, so callers must pass
 * a non-empty list, as SlotItem does by checking hasScreenshots first.
 */
@Composable
fun ScreenshotImage(
    source: ActivitySourceType,
    screenshots: List<ActivityScreenshot2>,
    screenshotSize: BadgeSize = LargeBadgeSize,
    onClick: (ActivityScreenshot2) -> Unit,
) {
    // Keyed on the list, so a new list for the slot picks up its new first item.
    val screenshot = remember(screenshots) { screenshots.first() }
    ScreenshotImage(
        source = source,
        screenshot = screenshot,
        screenshotSize = screenshotSize,
        onClick = onClick
    )
}

/**
 * Feeds the day's hours to the generic status list, along with the loading row, the empty view and
 * the error actions; with no summary the list gets no hours.
 */
@Composable
fun ScreenshotList(
    modifier: Modifier,
    state: ScreenshotsState
) {
    val hours = state.activityDaySummary?.hours.orEmpty()
    // The tap handler is read from the current state each time a row is built, so hours always
    // report clicks to the latest callback.
    DataStatusList(
        modifier = modifier,
        items = hours,
        itemContent = { hour: ActivityHour -> SlotRow(hour, state.onScreenshotClick) },
        contentPadding = PaddingValues(bottom = Dimens.small),
        placeholderLayout = PlaceholderLayout(PaddingValues(bottom = Dimens.small), 1),
        status = state.status,
        placeholderItem = { PlaceholderSlotRow() },
        emptyContent = { ScreenshotPlaceholder(ActivitySourceType.NO_ACTIVITY) },
        errorActions = state.errorActions,
    )
}

/**
 * Picks what to show in a thumbnail slot that has no image: NO_ACTIVITY gets a plain filled box
 * with text, and every other type gets an icon with a label.
 */
@Composable
fun ScreenshotPlaceholder(
    activityType: ActivitySourceType
) {
    when (activityType) {
        ActivitySourceType.NO_ACTIVITY -> {
            Box(
                modifier = Modifier.fillMaxSize().background(AppTheme.colors.info, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getString(activityType, false),
                    modifier = Modifier.padding(4.dp),
                    color = AppTheme.colors.muted,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        else -> IconWithTextBox(
            when (activityType) {
                ActivitySourceType.DESKTOP -> R.drawable.ic_activity_desktop
                ActivitySourceType.MOBILE -> R.drawable.ic_activity_mobile
                ActivitySourceType.MANUAL -> R.drawable.ic_activity_manual
                ActivitySourceType.BROWSER -> R.drawable.ic_activity_browser
                ActivitySourceType.IDLE -> R.drawable.ic_activity_idle
                // NO_SCREENSHOTS reuses the desktop icon; only the label tells it apart from
                // DESKTOP.
                ActivitySourceType.NO_SCREENSHOTS -> R.drawable.ic_activity_desktop
                else -> R.drawable.ic_question
            },
            getString(activityType, false)
        )
    }
}

/**
 * Entry point: collects the view model state only while the lifecycle is active, and attaches the
 * shared analytics and refresh effects to the view model's handlers.
 */
@Composable
fun ScreenshotsView(
    modifier: Modifier,
    viewModel: GalleryViewModel
) {
    CalendarScaffoldContent(modifier, viewModel.state.collectAsStateWithLifecycle().value)
    UiEffects.AnalyticsEffect(onScreenAppear = viewModel::onScreenAppear)
    UiEffects.RefreshContentEffect(refresh = viewModel::refresh)
}

/**
 * One slot cell: the thumbnail or placeholder on top, and below it the worked time, plus a chevron
 * and a level icon when an activity level is present.
 */
@Composable
fun SlotItem(
    modifier: Modifier,
    slot: ActivitySlot2,
    screenshotSize: BadgeSize = LargeBadgeSize,
    isActive: Boolean = true,
    onSlotSelect: (ActivityScreenshot2) -> Unit,
) {
    val source = slot.source
    val worked = slot.worked
    // Decides between the real thumbnail and the source placeholder; this is also what keeps the
    // list version of ScreenshotImage from receiving an empty list.
    val hasScreenshots = slot.screenshots.isNotEmpty()
    Column(
        modifier = modifier.width(screenshotSize.width),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(screenshotSize.width, screenshotSize.height)
                .clip(screenshotSize.shape),
            contentAlignment = Alignment.Center
        ) {
            if (hasScreenshots) {
                ScreenshotImage(
                    source,
                    slot.screenshots,
                    onClick = onSlotSelect
                )
            } else {
                ScreenshotPlaceholder(activityType = source)
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallText(
                text = run {
                    // Zero seconds yields null, shown as empty text. Under a minute shows seconds,
                    // for example 45 s gives the seconds plural with 45. From a minute up it shows
                    // minutes: 3725 s is 62 minutes, which shows as 2.
                    val totalSeconds = worked.workedSeconds
                    val context = LocalContext.current
                    val resources = context.resources
                    when {
                        totalSeconds == 0L -> null
                        totalSeconds < 60L -> {
                            // The count is passed twice: once to choose the plural form and once
                            // as the format argument.
                            resources.getQuantityString(R.plurals.common_seconds_short, totalSeconds.toInt(), totalSeconds)
                        }

                        else -> {
                            // Only the minutes within the hour are shown.
                            val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
                            resources.getQuantityString(R.plurals.common_minutes_short, minutes.toInt(), minutes)
                        }
                    }
                }.orEmpty(),
                maxLines = 2,
                style = AppTheme.typography.small
            )
            // The chevron and icon appear together only when the slot has an activity level; with
            // no level the row holds just the duration text.
            worked.activityLevel?.apply {
                Chevron(size = 6.dp, padding = PaddingValues(horizontal = Dimens.small))
                ImageIcon(
                    image = UiEffects.ColorsKey(this@apply),
                    highlighted = false
                )
            }
        }
    }
}

/**
 * One hour: a header summarising the hour's worked time and level, then a horizontally scrolling
 * row of its slots.
 */
@Composable
fun SlotRow(
    hour: ActivityHour,
    onSlotSelect: (ActivityScreenshot2) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val worked = hour.worked
        HourTitle(
            Modifier.padding(horizontal = Dimens.large).padding(top = Dimens.small),
            hour.start, hour.end, worked.workedSeconds, worked.activityLevel
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(Dimens.medium, Dimens.small, Dimens.medium, Dimens.small)
        ) {
            items(hour.slots) { slot ->
                SlotItem(Modifier, slot, onSlotSelect = onSlotSelect)
            }
        }
    }
}

/**
 * Shows the active member's name and avatar, with the day's tracked time as a subtitle. A null
 * member gives an empty title and no icon, and zero or null time gives no subtitle.
 */
@Composable
fun UserSelector(
    modifier: Modifier,
    activeMember: ReportMember?,
    onActivateUser: () -> Unit,
    trackedTime: Long?,
) {
    UserPickerComponent(
        modifier = modifier.fillMaxWidth(),
        title = activeMember?.name.orEmpty(),
        subtitle = trackedTime
            ?.takeIf { it != 0L }
            ?.let { formatDuration(it) },
        icon = activeMember?.let { member -> @Composable { MemberAvatar(member) } },
        onActivateUser = onActivateUser
    )
}

/**
 * Maps a source type to its label. The when is an expression with no else branch, so it must name
 * every ActivitySourceType value; a new value will not compile until it is mapped here. Only
 * DESKTOP reads the flag.
 */
@Composable
fun getString(activityType: ActivitySourceType, hasDesktopScreenshots: Boolean): String {
    val stringId = when (activityType) {
        ActivitySourceType.NO_ACTIVITY -> R.string.activities_source_no_activity
        ActivitySourceType.DESKTOP -> {
            if (hasDesktopScreenshots) R.string.activities_source_desktop else R.string.activities_source_desktop_no_screenshots
        }
        ActivitySourceType.MOBILE -> R.string.activities_source_mobile
        ActivitySourceType.MANUAL -> R.string.activities_source_manual
        ActivitySourceType.BROWSER -> R.string.activities_source_browser
        ActivitySourceType.IDLE -> R.string.activities_source_idle
        ActivitySourceType.NO_SCREENSHOTS -> R.string.activities_source_no_screenshot
    }
    return stringResource(stringId)
}
