/*
 * Builds the app's root Compose screen: RootScreen creates a navigation controller and a
 * TimesheetTooltipHolder, feeds that holder from three launched effects, and draws the navigation
 * scaffold with a rating banner layered on top. RootScreenContent and BottomBar read the holder's
 * visibility to show or hide the bottom bar and to report its height. WeekSelector,
 * WeekSelectorList and WeekSelectorItem draw a horizontally snapping strip of date ranges backed
 * by a picker State. The rest are standalone helpers: a Handler factory, a cache path for note
 * attachments, coroutine-context helpers, extension accessors, and converters from core report
 * types into the app's report models, which buildStreakSummary then condenses into ReportStats.
 */
package app.sync3

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.bottomnav.localNavVisibilityStateInterface
import app.compose.wrappers.RateBannerState
import app.compose.wrappers.feedbackBanner
import app.coroutines.util.ImmediateLazy
import app.destinations.Argument
import app.dispatch5.NavigationManager
import app.dispatch5.UserIconLambda
import app.imageutil.ComposeUtils
import app.navbar.BottomBarDefaults
import app.navbar.NavItemsHolder
import app.navevents.Toggle
import app.navigation4.ActionHandler
import app.reports2.ActivityCategory
import app.reports2.ActivityLevel2
import app.reports2.Avatar2
import app.reports2.DateRange2
import app.reports2.MonetaryValue
import app.reports2.ReportMember
import app.reports2.ReportWork2
import app.reports2.ReportWorkDaySummary2
import app.reports2.ReportWorkSummary2
import app.reports2.ResultGroupingValue
import app.flow10.ReportStats
import app.report2.ReportData
import app.tasknote.TaskNoteKind
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ThemeDefaults
import app.ui.ComposeContent
import app.ui.NotificationScaffold
import app.ui.picker.RangeItem
import app.ui.picker.State
import com.norsarix.utils.WrappedSerializableColor
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.ActivityLevelCategory
import com.obleza.norsarix.core.Avatar
import com.obleza.norsarix.core.DateRange
import com.obleza.norsarix.core.Member
import com.obleza.norsarix.core.ReportResultGrouping
import com.obleza.norsarix.core.ReportWork
import com.obleza.norsarix.core.ReportWorkSummary
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Slides the bar in from below and back out downward, because each lambda returns the full height
 * as the offset. holder.isVisible() is read on every composition, so the bar follows whatever the
 * holder reports.
 */
@Composable
fun BottomBar(
    argument: Argument,
    holder: TimesheetTooltipHolder,
) {
    AnimatedVisibility(
        visible = holder.isVisible(),
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        NavigationBarContent(argument, holder)
    }
}

/**
 * Calls onSettingsClicked from the lambda given to Toggle, and passes content to Toggle unchanged.
 */
@Composable
fun OrgSelectorHandler(
    content: ActionHandler,
    onSettingsClicked: UserIconLambda,
) {
    Toggle(content) {
        onSettingsClicked()
    }
}

/**
 * The holder is remembered with navController and the nav items as keys, so a new item list
 * creates a new holder. Each LaunchedEffect is restarted, and its old coroutine cancelled, only
 * when its own keys change. Promo visibility, destination changes and the tracker flow therefore
 * each reach the current holder through separate coroutines.
 */
@Composable
fun RootScreen(
    modifier: Modifier,
    navigationManager: NavigationManager,
    notificationState: ComposeContent,
    navigationBar: NavItemsHolder,
    trackerFlow: () -> Flow<*>,
    rateBannerState: androidx.compose.runtime.State<RateBannerState?>,
    tabTimesheetPromoVisibility: Flow<Boolean>,
) {
    val navController = rememberNavController()
    val destination = navigationBar.navItems
    val viewLifecycleOwner = LocalLifecycleOwner.current
    val mainDestinations = remember(navController, destination) {
        TimesheetTooltipHolder(navController, destination)
    }
    LaunchedEffect(tabTimesheetPromoVisibility) {
        mainDestinations.observeTimesheetPromo(viewLifecycleOwner, tabTimesheetPromoVisibility)
    }
    LaunchedEffect(navController) {
        mainDestinations.observeDestinations(navController)
    }
    LaunchedEffect(viewLifecycleOwner, trackerFlow) {
        mainDestinations.observeTracker(viewLifecycleOwner, trackerFlow)
    }
    Box(modifier = modifier.fillMaxSize()) {
        NotificationScaffold(
            modifier = modifier.fillMaxSize(),
            notificationState = notificationState,
        ) {
            RootNavigation(navigationManager, mainDestinations)
        }
        // Drawn after the scaffold inside the same Box so it sits above it, and only while the
        // state holds a non-null banner.
        rateBannerState.value?.let { banner ->
            feedbackBanner(
                Modifier.align(Alignment.TopCenter).padding(
                    horizontal = 20.dp,
                    vertical = 60.dp,
                ),
                banner,
            )
        }
    }
}

/**
 * Reports the bar height to the local nav visibility state on every composition:
 * BottomBarDefaults.height while the holder is visible and 0 otherwise. Other screens can then
 * size themselves around the bar before it finishes animating.
 */
@Composable
fun RootScreenContent(
    modifier: Modifier,
    startDestination: Argument,
    state: TimesheetTooltipHolder,
    content: @Composable (PaddingValues) -> Unit,
) {
    val localNavVisibilityState = localNavVisibilityStateInterface.current
    localNavVisibilityState.SetBottomNavVisibility(if (state.isVisible()) BottomBarDefaults.height else 0)
    Scaffold(
        modifier = modifier,
        bottomBar = { BottomBar(startDestination, state) },
    ) { padding ->
        content(padding)
    }
}

/**
 * rememberUpdatedState lets the subcompose lambda read the latest State without needing to be
 * recreated.
 */
@Composable
fun WeekSelector(
    modifier: Modifier,
    state: State,
) {
    val currentState by rememberUpdatedState(state)
    // Pads the list so that a single week item can sit in the middle of the available width.
    SubcomposeLayout(modifier) { constraints ->
        val sidePadding = ((constraints.maxWidth.toDp() - ThemeDefaults.weekItemWidth) / 2).coerceAtLeast(0.dp)
        val placeables = subcompose(Unit) {
            WeekSelectorList(Modifier, currentState, PaddingValues(horizontal = sidePadding))
        }.map { it.measure(constraints) }
        // The height is the tallest measured child, or 0 if nothing was subcomposed. Every child
        // is placed at the origin.
        layout(constraints.maxWidth, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * Draws one range as a single-line label. Disabled items ignore clicks and use the disabled style
 * even when isTapped is true.
 */
@Composable
fun WeekSelectorItem(
    index: Int,
    item: RangeItem,
    isTapped: Boolean,
    today: Date,
    onClick: (Int) -> Unit,
) {
    val startDate = item.startDate
    val endDate = item.endDate
    val enabled = item.enabled
    // Both ends are inclusive and compared in milliseconds. The "this week" text is used only when
    // durationDays is exactly 6. Any other range that contains today still shows the formatted
    // dates.
    val thisWeekButton = today.time >= startDate.time && today.time <= endDate.time && item.durationDays == 6
    val readOnly = if (thisWeekButton) {
        stringResource(R.string.common_this_week_text)
    } else {
        ComposeUtils.formatRange(
            context = LocalContext.current,
            startDate = startDate,
            endDate = endDate,
            flags = 65540,
        )
    }
    val textStyle = when {
        !enabled -> {
            AppTheme.typography.small.copy(color = AppTheme.colors.textDisabled, textAlign = TextAlign.Center)
        }

        isTapped -> {
            AppTheme.typography.smallSemiBold.copy(color = AppTheme.colors.textSelected, textAlign = TextAlign.Center)
        }

        else -> {
            AppTheme.typography.small.copy(color = AppTheme.colors.textDefault, textAlign = TextAlign.Center)
        }
    }
    val shape = AppShapes.item
    // The padding is applied before the clip, so the 5dp gap is neither clipped nor clickable. The
    // clip comes before clickable, so the click indication stays inside the shape.
    val itemModifier = Modifier
        .padding(horizontal = 5.dp)
        .clip(shape)
        .then(if (enabled) Modifier.clickable { onClick(index) } else Modifier)
        .width(ThemeDefaults.weekItemWidth)
    // The primary colour appears only for an enabled, tapped item. Every other case uses the
    // surface colour.
    val objectValue1 =
        if (!enabled) AppTheme.colors.surface else if (isTapped) AppTheme.colors.primary else AppTheme.colors.surface
    Text(
        text = readOnly,
        modifier = itemModifier
            .background(objectValue1, shape)
            .padding(horizontal = ThemeDefaults.weekItemHorizontalPadding)
            .padding(vertical = ThemeDefaults.weekItemVerticalPadding),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}

/**
 * Shows the picker's items in reverse layout, so index 0 is placed at the end of the row.
 */
@Composable
fun WeekSelectorList(
    modifier: Modifier,
    state: State,
    contentPadding: PaddingValues,
) {
    // Remembered without keys, so one lambda is created and reused. It keeps calling onItemClicked
    // on the State instance seen at the first composition.
    val onItemClick: (Int) -> Unit = remember {
        { index: Int -> state.onItemClicked(index) }
    }
    // Recomputed on every composition as the start of the current day. WeekSelectorItem compares
    // each range against this value.
    val thisWeek = ComposeUtils.startOfDay(Date())
    // The initial index only matters when the list state is first created. Later selections are
    // handled by the effect below.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.selectedIndex)
    val flingBehavior = rememberSnapFlingBehavior(listState)
    val setSelectedIndex = state.selectedIndex
    // Keyed on the selected index, so the row scrolls with animation on first launch and again
    // whenever the selection changes. A change while a scroll is running cancels that scroll and
    // starts a new one.
    LaunchedEffect(setSelectedIndex) {
        listState.animateScrollToItem(state.selectedIndex)
    }
    LazyRow(
        modifier = modifier.height(ThemeDefaults.smallSpacing),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = true,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior,
    ) {
        itemsIndexed(state.items) { index, item ->
            WeekSelectorItem(index, item, index == state.selectedIndex, thisWeek, onItemClick)
        }
    }
}

/**
 * Returns quietly when qg.b_2.o(caller) equals args.size. Otherwise it throws
 * IllegalArgumentException with both counts in the message.
 */
fun checkArgumentCount(caller: qo.g_2<*>, args: Array<*>) {
    if (qg.b_2.o(caller) == args.size) return

    throw IllegalArgumentException(
        "Callable expects ${qg.b_2.o(caller)} arguments, but ${args.size} were provided.",
    )
}

/**
 * On API 28 and later, Handler.createAsync builds a handler whose messages are not held back by
 * synchronization barriers. Older versions reach the hidden three-argument constructor by
 * reflection and pass true for async.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }

    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType,
        ).newInstance(looper, null as Handler.Callback?, java.lang.Boolean.TRUE)
    } catch (e: IllegalAccessException) {
        Log.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InstantiationException) {
        Log.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.e("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InvocationTargetException) {
        // If the constructor itself throws, the original exception is rethrown instead of the
        // reflection wrapper. A checked cause is wrapped in a RuntimeException.
        when (val cause = e.cause) {
            is RuntimeException -> throw cause
            is Error -> throw cause
            else -> throw RuntimeException(cause)
        }
    }
}

/**
 * Returns an absolute path for a new .jpg file in cacheDir/task_note_attach, but does not create
 * the file. For example, CAMERA gives camera_<random UUID>.jpg. The random UUID keeps repeated
 * calls from returning the same path.
 */
fun createAttachmentPath(type: TaskNoteKind, context: Context): String {
    val allDirs = context.cacheDir.listFiles { it: File -> it.isDirectory }
    val cachePath = allDirs?.lastOrNull()
    val attachmentsPath = File(context.cacheDir, "task_note_attach")
    // mkdirs runs when cacheDir has no subdirectories or the attachments folder is missing or not
    // a directory. It does nothing when the folder already exists.
    if (cachePath == null || !attachmentsPath.exists() || !attachmentsPath.isDirectory) {
        attachmentsPath.mkdirs()
    }
    val prefix = when (type) {
        TaskNoteKind.CAMERA -> "camera"
        TaskNoteKind.GALLERY -> "gall"
    }
    val taskFile = File(attachmentsPath, "${prefix}_${UUID.randomUUID()}.jpg")
    return taskFile.absolutePath.toString()
}

/**
 * Matches by key equality, so it returns the element itself or null.
 */
fun getContextElement(elem: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    if (elem.key == key) {
        return elem
    } else {
        return null
    }
}

/**
 * Returns k(extension) only when l(extension) is true. In every other case it returns null.
 */
fun <M : vp.n_2<M>, T> vp.n_2<M>.getExtensionOrNull(extension: vp.p_2<M, T>): T? {
    if (l(extension)) {
        return k(extension)
    } else {
        return null
    }
}

/**
 * Looks up the values stored in c.a under extension.d and returns the entry at index, passed
 * through extension.a. It throws IllegalArgumentException when extension.d.f is false.
 */
fun <M : vp.n_2<M>> vp.n_2<M>.getRepeatedExtensionAt(extension: vp.p_2<M, *>, index: Int): Any? {
    o(extension)
    val extensions = c
    val descriptor = extension.d
    val fields = extensions.a
    if (!descriptor.f) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val count = fields.get(descriptor)
    // A missing entry counts as size 0. For example, with three stored values, index 1 returns the
    // converted second value, while index 3 or higher returns null instead of throwing.
    if (index < (if (count == null) 0 else (count as List<*>).size)) {
        o(extension)
        if (!descriptor.f) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val values = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        return extension.a((values as List<*>)[index])
    }
    return null
}

/**
 * The same new instance is passed twice to qg.b_2.k. The result is stored in its f field before
 * the instance is returned.
 */
fun <T> createChannelHolder(block: Function2<Any?, Any?, Any?>): wq.k_2<T> {
    val iterator = wq.k_2<T>()
    iterator.f = qg.b_2.k(block, iterator, iterator)
    return iterator
}

/**
 * Returns EmptyCoroutineContext when the key matches and the element unchanged when it does not.
 */
fun removeContextKey(elem: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    if (elem.key == key)
        return EmptyCoroutineContext
    else return elem
}

/**
 * The init block runs on a fresh builder before builder.a is read. A null options.a is replaced by
 * x6.r0_2.n, and options.b, c and d are carried over unchanged.
 */
fun createNamedOption(name: String, init: x6.r_2.() -> Unit): x6.o_2 {
    val builder = x6.r_2()
    builder.init()
    val options = builder.a
    val type = options.a ?: x6.r0_2.n
    return x6.o_2(name, x6.q_2(type, options.b, options.c, options.d))
}

fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // Identity check: an empty context adds nothing, so the element is returned as it is.
    if (context === EmptyCoroutineContext) return element
    // Folding starts from element and adds each element of context in turn. When keys collide, the
    // entry from context replaces the one from element.
    return context.fold(element, CoroutineContext::plus)
}

/**
 * Falls back to the report's overall work summary with workedSeconds set to null. This happens
 * when no day entry matches today or the matching entry has a null summary.
 */
fun buildStreakSummary(report: ReportData): ReportStats {
    // Both sides are compared only by UTC day-of-year number. One Calendar instance is reused and
    // reset for each entry during find.
    val today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_YEAR)

    val todayWorkSummary =
        report.summary.run {
            val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // find stops at the first day whose number matches, so any later duplicate for the
            // same day is ignored.
            workByDaySummary.find {
                c.time = it.date
                c.get(Calendar.DAY_OF_YEAR) == today
            }?.summary?.let {
                ReportStats(
                    workedSeconds = it.worked,
                    weeklyWorkedSeconds = workSummary.worked,
                    weeklyPay = workSummary.pay,
                    weeklyBillable = workSummary.billable,
                )
            }
        }

    return todayWorkSummary
        ?: report.summary.workSummary.run {
            ReportStats(
                workedSeconds = null,
                weeklyWorkedSeconds = worked,
                weeklyPay = pay,
                weeklyBillable = billable,
            )
        }
}

/**
 * Color.Unspecified is passed to parseHexColor together with the avatar's raw accent colour
 * string.
 */
fun toAvatarModel(avatar: Avatar): Avatar2 {
    val accentColor = ComposeUtils.parseHexColor(Color.Unspecified, avatar.getAccentColor())
    val label = avatar.getLabel()
    val imageUrl = avatar.getImageUrl()
    return Avatar2(
        accentColor = accentColor,
        label = label,
        imageUrl = imageUrl,
    )
}

fun toDateRangeModel(range: DateRange): DateRange2 {
    val startDay = range.getStartDay()
    val endDay = range.getEndDay()
    return DateRange2(
        startDay = startDay,
        endDay = endDay,
    )
}

/**
 * The fourth constructor argument is always null here. The source member is wrapped in
 * ImmediateLazy and stored in memberLazy.
 */
fun toMemberModel(member: Member): ReportMember =
    ReportMember(
        member.getId(),
        member.getName(),
        toAvatarModel(member.getAvatar()),
        null,
    ).apply {
        memberLazy = ImmediateLazy(member)
    }

/**
 * This when has no else branch, so adding a constant to ReportResultGrouping makes this code stop
 * compiling until the new constant is mapped.
 */
fun toGroupingModel(grouping: ReportResultGrouping): ResultGroupingValue =
    when (grouping) {
        ReportResultGrouping.DAY -> ResultGroupingValue.DAY
        ReportResultGrouping.MEMBER -> ResultGroupingValue.MEMBER
        ReportResultGrouping.PROJECT -> ResultGroupingValue.PROJECT
    }

/**
 * Day entries keep their date even when their summary is null; in that case the summary stays
 * null. Durations are stored as their getSeconds() values.
 */
fun toWorkModel(work: ReportWork): ReportWork2 =
    ReportWork2(
        workSummary = toWorkSummaryModel(work.getWorkSummary()),
        workByDaySummary = work.getWorkByDaySummary().map {
            ReportWorkDaySummary2(
                date = it.getDate(),
                summary = it.getSummary()?.let { daySummary -> toWorkSummaryModel(daySummary) },
            )
        },
        maxDailyTracked = work.getMaxDailyTracked().getSeconds(),
    )

/**
 * Activity, pay and billable stay null when the source value is null. The percent text is
 * formatted from the same value that is stored in value. The source summary is stored in
 * summaryLazy.
 */
fun toWorkSummaryModel(summary: ReportWorkSummary): ReportWorkSummary2 =
    ReportWorkSummary2(
        worked = summary.getWorked().getSeconds(),
        activity = summary.getActivity()?.let {
            ActivityLevel2(
                value = it.getValue(),
                color = WrappedSerializableColor(ComposeUtils.parseHexColor(Color.Unspecified, it.getColor())),
                percent = ActivityLevel2.percentFormat.format(it.getValue()),
                category = when (it.getType()) {
                    ActivityLevelCategory.HIGH -> ActivityCategory.HIGH
                    ActivityLevelCategory.MEDIUM -> ActivityCategory.MEDIUM
                    ActivityLevelCategory.LOW -> ActivityCategory.LOW
                },
            ).apply {
                formatLazy = ImmediateLazy(it)
            }
        },
        pay = summary.getPay()?.let { MonetaryValue(it) },
        billable = summary.getBillable()?.let { MonetaryValue(it) },
    ).apply {
        summaryLazy = ImmediateLazy(summary)
    }
