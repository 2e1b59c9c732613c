/*
 * Holds many unrelated coroutine bodies behind one suspend function type, and kind picks which
 * body runs. invoke first calls create, which builds a fresh instance with the same kind and
 * captured fields. For kinds that take a receiver, create also puts the call argument into f2.
 * invoke then runs invokeSuspend on that copy. invokeSuspend casts f0, f1 and f2 back to the types
 * its branch expects. The bodies load a session, build report and schedule screen state, bridge
 * preferences into channels, poll locations, start a worker and seek navigation transitions.
 * Calling invokeSuspend directly on an instance whose receiver was never stored leaves f2 null, so
 * the non-null cast for that branch throws.
 */
package app.form

import android.content.SharedPreferences
import android.os.Build
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.core.view.l_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.work.ListenableWorker
import blocks.CollectSuspendBlock
import calendar.MonthCollectLambda
import calendar.MonthData
import com.obleza.android.report.ta.all.view.ContentGroupKey
import app.calendar.ContentSection
import app.calendar.ContentState
import app.calendar.GroupingChooserState
import com.obleza.android.report.ta.all.view.GroupingOption
import com.obleza.android.report.ta.all.view.ReportTab
import app.calendar.ReportsViewModel
import com.obleza.android.report.ta.all.view.SummaryItem
import com.obleza.android.report.ta.all.view.SummaryType
import app.calendar.TabContent
import com.obleza.android.report.ta.all.view.TnAReportsModel
import com.obleza.android.report.weekly.details.api.WeeklyReportDetailsNavArgument
import app.ui2.ComponentHandler
import common.SuspendBlock
import app.ui2.UiEffects
import entities.Member
import entities.TimesheetEntry
import events.CloseScreen
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BooleanPreferenceListener
import loading.LoadSessionLambda
import app.map.ui.MapViewModel
import model.SessionData
import params.WeeklyReportParams
import perf.ScreenLoadTrace
import preferences.PreferenceStore
import results.ReportResult
import app.schedules.ScheduleData
import schedule.view.ListViewItem
import schedule.view.ListViewState
import schedule.view.ScheduleViewModel
import schedules.isHighlighted
import shared.MonthFlowLambda
import app.lambdas.MultiHolder
import app.screens2.SignInViewModel
import tasks.CleanupLambda
import tasks.PresenterSuspendLambda
import timber.log.Timber
import app.timesheets.TimesheetEntryCreateViewModel
import timesheets.TimesheetRepository
import app.coroutines2.ContinuationLambda
import web.AuthUrlService
import webfeatures.WebFeatureType
import web.features.WebFeaturesViewModel
import weekselection.WeekSelection
import app.coroutine3.WeeklyReportDetailsViewModel
import java.time.DayOfWeek
import java.time.YearMonth
import java.util.concurrent.TimeUnit

/**
 * Bodies of several coroutine blocks, selected by [kind]. The captured values of each block
 * are kept in [f0], [f1] and [f2]; for some kinds [f2] receives the block's receiver.
 */
class ReportLoadSuspendLambda(
    var f0: Any?,
    var f1: Any?,
    var f2: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Takes kind first and leaves f2 null. create uses it for kinds whose receiver is written into
     * f2 after construction.
     */
    constructor(kind: Int, f0: Any?, f1: Any?) : this(f0, f1, null, kind)

    /**
     * For kind 0, the view model sits in f1 and f0 is unused. f2 stays null until create stores
     * the coroutine scope there.
     */
    constructor(viewModel: SessionViewModel) : this(null, viewModel, null, 0)

    /**
     * Kind 6 captures a two-argument suspend block and its collector. create supplies the scope in
     * f2, so the block can later be called with both.
     */
    constructor(
        block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
    ) : this(block, collector, null, 6)

    /**
     * Kind 5 takes no receiver: both the view model and the feature type are captured here, and
     * create ignores its argument for this kind.
     */
    constructor(viewModel: WebFeaturesViewModel, type: WebFeatureType) : this(null, viewModel, type, 5)

    /**
     * Kind 12 keeps its view model in f2 rather than f1, and both create and invokeSuspend read it
     * back from f2.
     */
    constructor(viewModel: WeeklyReportDetailsViewModel) : this(null, null, viewModel, 12)

    /**
     * Kinds 0, 1, 4, 6, 8 and 15, plus every kind matched by else, copy the captured fields and
     * store value in f2. The other kinds copy all three fields unchanged and drop value. For
     * example, a kind 4 instance holding a view model and a tab becomes a copy whose f2 is the
     * ReportResult passed in. Any kind outside 0 to 17 yields a copy with kind 18.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?): ReportLoadSuspendLambda = when (kind) {
        0 -> ReportLoadSuspendLambda(f1 as SessionViewModel).also { it.f2 = value }
        1 -> ReportLoadSuspendLambda(1, f0, f1).also { it.f2 = value }
        2 -> ReportLoadSuspendLambda(f0, f1, f2, 2)
        3 -> ReportLoadSuspendLambda(f0, f1, f2, 3)
        4 -> ReportLoadSuspendLambda(4, f0, f1).also { it.f2 = value }
        5 -> ReportLoadSuspendLambda(f1 as WebFeaturesViewModel, f2 as WebFeatureType)
        6 -> ReportLoadSuspendLambda(
            f0 as suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
            f1 as FlowCollector<Any?>,
        ).also { it.f2 = value }
        7 -> ReportLoadSuspendLambda(f0, f1, f2, 7)
        8 -> ReportLoadSuspendLambda(8, f0, f1).also { it.f2 = value }
        9 -> ReportLoadSuspendLambda(f0, f1, f2, 9)
        10 -> ReportLoadSuspendLambda(f0, f1, f2, 10)
        11 -> ReportLoadSuspendLambda(f0, f1, f2, 11)
        12 -> ReportLoadSuspendLambda(f2 as WeeklyReportDetailsViewModel)
        13 -> ReportLoadSuspendLambda(f0, f1, f2, 13)
        14 -> ReportLoadSuspendLambda(f0, f1, f2, 14)
        15 -> ReportLoadSuspendLambda(15, f0, f1).also { it.f2 = value }
        16 -> ReportLoadSuspendLambda(f0, f1, f2, 16)
        17 -> ReportLoadSuspendLambda(f0, f1, f2, 17)
        else -> ReportLoadSuspendLambda(18, f0, f1).also { it.f2 = value }
    }

    /**
     * Because each call runs on its own copy, two invocations of one instance never share the
     * argument stored in f2.
     */
    override suspend fun invoke(p1: Any?): Any? = create(p1).invokeSuspend()

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = f1 as SessionViewModel
                val scope = f2 as CoroutineScope
                // The session is loaded only while the cached value is null, and the load runs on
                // the Main dispatcher. If it comes back null, the next invocation tries again;
                // otherwise later invocations skip straight to the launches.
                if (viewModel.session == null) {
                    val stateHolder = viewModel.stateHolder
                    viewModel.session =
                        withContext(Dispatchers.Main, LoadSessionLambda(0, stateHolder, null)) as SessionData?
                }
                // These launches happen only after the load finishes, because withContext suspends
                // until its block returns. They are children of the scope passed in, so cancelling
                // that scope cancels all three.
                scope.launch(block = ContinuationLambda(2, viewModel, null))
                scope.launch(block = SuspendBlock(2, viewModel, null))
                scope.launch(block = MultiHolder(4, viewModel, null))
                Unit
            }
            1 -> {
                val scope = f2 as CoroutineScope
                // A new list is made on every invocation and handed to the collector built below.
                // Anything it gathers lives only as long as this collection.
                val interactions = ArrayList<Any?>()
                val interactionFlow = (f0 as g0.k_2).a
                val target = f1 as d1.j4_2
                // Collecting a shared flow never completes.
                interactionFlow.collect(d1.b3(interactions, 0, scope, target))
            }
            2 -> {
                val handler = f0 as ComponentHandler
                // The handler gets the producer scope and the month from the captured fields, so
                // whatever it sends goes to this channel flow's collector.
                handler.monthLoader(f1 as ProducerScope<Any?>, f2 as YearMonth)
                Unit
            }
            3 -> {
                // With no handler, nothing is registered or collected and the branch simply
                // returns Unit.
                val handler = f0 as ComponentHandler?
                if (handler != null) {
                    val month = (f1 as MonthData).month
                    // A replay of one with DROP_OLDEST keeps only the newest value, so emit never
                    // suspends and a late subscriber receives the latest value.
                    val monthFlow = MutableSharedFlow<Any?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    // The flow is stored under its month before collection starts, and it replaces
                    // any earlier flow registered for the same month.
                    handler.monthFlows[month] = monthFlow
                    val flow = channelFlow(MonthFlowLambda(handler, month, monthFlow, null, 2))
                    // collectLatest cancels work on an older value once a newer one arrives. This
                    // call suspends until the channel flow completes or the coroutine is
                    // cancelled.
                    flow.collectLatest(MonthCollectLambda(f2 as n1.f1_2<Any?>, null, 0))
                }
                Unit
            }
            4 -> {
                val viewModel = f0 as ReportsViewModel
                val result = f2 as ReportResult
                // The summary list has a fixed order. Worked always comes first. Activity follows
                // only when it is non-null and its text is non-empty, and spent only when it is
                // non-null. With no activity and a spent value, the list is WORKED then SPENT.
                val summary = result.summary
                val summaryItems = ArrayList<SummaryItem>()
                val worked = summary.worked
                Timber.d("worked: $worked")
                summaryItems.add(SummaryItem(SummaryType.WORKED, l_2.q(worked)))
                val activity = summary.activity
                if (activity != null) {
                    val activityText = activity.formatted
                    if (activityText.length > 0) {
                        summaryItems.add(SummaryItem(SummaryType.ACTIVITY, activityText))
                    }
                }
                val spent = summary.spent
                if (spent != null) {
                    summaryItems.add(SummaryItem(SummaryType.SPENT, spent.formatted))
                }
                // Groupings map by ordinal: 0 is DAY, 1 is MEMBER, 2 is PROJECT. Any other ordinal
                // throws NoWhenBranchMatchedException, so a new constant in the source enum needs
                // a branch here and in the mapping below.
                val groupings = result.groupings.map { grouping ->
                    when (grouping.ordinal) {
                        0 -> GroupingOption.DAY
                        1 -> GroupingOption.MEMBER
                        2 -> GroupingOption.PROJECT
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val selectedGrouping = when (result.grouping.ordinal) {
                    0 -> GroupingOption.DAY
                    1 -> GroupingOption.MEMBER
                    2 -> GroupingOption.PROJECT
                    else -> throw NoWhenBranchMatchedException()
                }
                // The header follows a priority: date before member, and member before project. A
                // group carrying both a member and a project shows the member's name and avatar. A
                // group with none of the three gets a null header.
                val sections = result.groups.map { group ->
                    val dayFormat = viewModel.formatters.dayFormat
                    val project = group.project
                    val member = group.member
                    val date = group.date
                    val header = if (date != null) {
                        TnAReportsModel.ContentSectionHeader(dayFormat.format(l_2.H(date)), null, null, null, date)
                    } else if (member != null) {
                        val avatar = member.avatar
                        TnAReportsModel.ContentSectionHeader(
                            member.name, avatar.initials, avatar.imageUrl, avatar.style.color, member
                        )
                    } else if (project != null) {
                        val avatar = project.avatar
                        TnAReportsModel.ContentSectionHeader(
                            project.name, avatar.initials, avatar.imageUrl, avatar.style.color, project
                        )
                    } else {
                        null
                    }
                    val groupSummary = group.summary
                    val duration = l_2.q(groupSummary.worked)
                    val groupActivity = groupSummary.activity
                    val activityUi = if (groupActivity != null) UiEffects.toActivityUi(groupActivity) else null
                    // The key is built from all three fields, whichever one the header used.
                    val groupInfo = TnAReportsModel.ContentGroupInfo(
                        duration,
                        activityUi,
                        group.noteCount,
                        group.unreadNoteCount,
                        ContentGroupKey(date, member, project),
                    )
                    val items = ArrayList<TnAReportsModel.ContentItem>()
                    for (entry in group.items) {
                        val entrySummary = entry.summary
                        val spentValue = entrySummary.spent
                        val earnedValue = entrySummary.earned
                        val entryWorked = entrySummary.worked
                        val entryActivity = entrySummary.activity
                        val entryMember = entry.member
                        // An entry row uses its member if present, otherwise its project, and
                        // entries with neither are left out. Only member rows pass the tracking
                        // flag; project rows pass null there.
                        val item = if (entryMember != null) {
                            val avatar = entryMember.avatar
                            TnAReportsModel.ContentItem(
                                entryMember.name,
                                avatar.initials,
                                avatar.imageUrl,
                                avatar.style.color,
                                entryMember.isTracking(),
                                if (entryActivity != null) UiEffects.toActivityUi(entryActivity) else null,
                                entry.noteCount,
                                entry.unreadNoteCount,
                                l_2.q(entryWorked),
                                earnedValue?.formatted,
                                spentValue?.formatted,
                                entryMember,
                            )
                        } else {
                            val entryProject = entry.project
                            if (entryProject != null) {
                                val avatar = entryProject.avatar
                                TnAReportsModel.ContentItem(
                                    entryProject.name,
                                    avatar.initials,
                                    avatar.imageUrl,
                                    avatar.style.color,
                                    null,
                                    if (entryActivity != null) UiEffects.toActivityUi(entryActivity) else null,
                                    entry.noteCount,
                                    entry.unreadNoteCount,
                                    l_2.q(entryWorked),
                                    earnedValue?.formatted,
                                    spentValue?.formatted,
                                    entryProject,
                                )
                            } else {
                                null
                            }
                        }
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    ContentSection(header, groupInfo, items)
                }
                // Item clicks and the notes action go back to the view model through method
                // references.
                val content = TabContent(sections, viewModel::onItemClicked, viewModel::openNotes)
                val tab = f1 as ReportTab
                // update reruns the lambda if the state changed meanwhile. The chooser map is
                // copied, so the old state's map is left as it was. Only this tab's entry is
                // replaced, and other tabs keep their choosers.
                viewModel.screenState.update { state ->
                    val choosers = state.groupingChoosers.toMutableMap()
                    choosers[tab] = GroupingChooserState(groupings, selectedGrouping, viewModel::openGroupSelector)
                    state.copy(groupingChoosers = choosers)
                }
                val filters = result.filters
                // The filters are saved on the view model before the content is emitted, so they
                // are already current when collectors react.
                viewModel.filters = filters
                viewModel.contentStates.emit(ContentState(filters, summaryItems, content))
                viewModel.updateEmptyState(result.groups.isEmpty(), result.filters.hasFilters())
                // The load trace is finished only when the result has at least one group. An empty
                // result does not call finish here.
                if (!result.groups.isEmpty()) {
                    (viewModel.loadTrace as ScreenLoadTrace).finish()
                }
                Unit
            }
            5 -> {
                val viewModel = f1 as WebFeaturesViewModel
                val type = f2 as WebFeatureType
                // If the current state has no feature of this type, there is nothing to open and
                // the branch returns at once.
                val feature = viewModel.state.value.features.firstOrNull { it.type == type } ?: return Unit
                val urlService = viewModel.session.urlService as AuthUrlService
                val baseUrl = urlService.baseUrl()
                // The URL joins the base URL and the feature path with a slash and is then signed:
                // base B and path P give B/P. If the base URL is null, or signing returns null, no
                // event is posted.
                val url = if (baseUrl != null) {
                    urlService.signUrl(baseUrl + "/" + feature.path) as String?
                } else {
                    null
                }
                if (url != null) {
                    Timber.d("featureUrl = $url")
                    l_2.V(viewModel.openUrlEvent, url)
                }
                Unit
            }
            6 -> {
                val block = f0 as suspend (CoroutineScope, FlowCollector<Any?>) -> Unit
                // The block runs with the scope that invoke stored in f2 and the collector
                // captured at construction.
                block(f2 as CoroutineScope, f1 as FlowCollector<Any?>)
                Unit
            }
            7 -> {
                val worker = f1 as ListenableWorker
                val wrapper = f0 as l8.n0_2
                val workSpec = wrapper.a
                // This step runs only when the spec's flag is set and the device is below API
                // level 31. It runs on the wrapper's executor turned into a dispatcher, and
                // withContext makes it finish before startWork is called.
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    val executor = wrapper.e.d
                    withContext(
                        executor.asCoroutineDispatcher(),
                        ai.u_2(worker, workSpec, f2 as t8.p_2, wrapper.b, null),
                    )
                }
                k8.u_2.e().a(l8.o0_2.a, "Starting work for " + workSpec.c)
                // startWork returns the worker's ListenableFuture, which is passed on together
                // with the worker itself.
                val future = worker.startWork()
                l8.o0_2.a(future, worker)
            }
            8 -> {
                val scope = f2 as CoroutineScope
                // Requests a location update every five minutes while the scope is active.
                while (scope.isActive) {
                    val viewModel = f0 as MapViewModel
                    val member = f1 as Member
                    Timber.d("requesting location for $member")
                    val presenter = viewModel.mapPresenter
                    // When the presenter has no location client, the request is skipped, but the
                    // loop still waits and checks again on the next round.
                    if (presenter.locationClient != null) {
                        withContext(Dispatchers.Main, PresenterSuspendLambda(8, member, presenter, null))
                    }
                    // delay is cancellable, so cancelling the scope ends the loop at this point
                    // rather than only at the isActive check.
                    delay(300000L)
                }
                Unit
            }
            9 -> {
                val state = f0 as m0.u_2
                // The flag assignment is reached only when animateTo returns normally. The call in
                // finally runs on every exit, including cancellation and exceptions.
                try {
                    state.p.animateTo(
                        0.0f,
                        f1 as AnimationSpec<Float>,
                        block = a0.t2_2(15, f2 as k2.c_2, state),
                    )
                    state.k.value = true
                } finally {
                    state.e(false)
                }
                Unit
            }
            10 -> {
                val handler = f0 as suspend (mb.i_2, g2.b_2) -> Unit
                // The handler gets the captured f1 and the c member of f2.
                handler(f1 as mb.i_2, (f2 as t2.t_2).c)
                Unit
            }
            11 -> {
                val updates = (f0 as TimesheetRepository).entryUpdates
                // Each new entry update cancels handling of the previous one. The call suspends
                // for as long as the update flow keeps emitting.
                updates.collectLatest(
                    CollectSuspendBlock(3, f1 as TimesheetEntryCreateViewModel, f2 as TimesheetEntry, null)
                )
                Unit
            }
            12 -> {
                val viewModel = f2 as WeeklyReportDetailsViewModel
                // The navigation argument is read from the saved state handle and supplies the
                // user id looked up below.
                val argument = qn.f_2.z(
                    viewModel.savedStateHandle,
                    WeeklyReportDetailsNavArgument::class,
                    emptyMap<Any, Any>(),
                ) as WeeklyReportDetailsNavArgument
                val member = viewModel.memberRepository.getMember(argument.userId) as Member?
                if (member != null) {
                    viewModel.state.update { it.copy(member = member) }
                } else {
                    viewModel.events.post(CloseScreen)
                    return Unit
                }
                // The report flow is built from the member and the current range and assigned
                // before loadReport runs.
                viewModel.reportFlow =
                    viewModel.observeReport.execute(WeeklyReportParams(member, viewModel.currentRange()))
                viewModel.loadReport()
                // The follow-up coroutine is launched in viewModelScope rather than the current
                // coroutine, so it is not cancelled when this block ends.
                if (viewModel.state.value.member != null) {
                    viewModel.viewModelScope.launch(block = MultiHolder(20, viewModel, null))
                }
                Unit
            }
            13 -> {
                val lifecycle = (f0 as LifecycleOwner).lifecycle
                // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and
                // cancels it when the lifecycle drops below that state. It suspends until the
                // lifecycle is destroyed.
                lifecycle.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    CollectSuspendBlock(7, f1 as NavBackStackEntry, f2 as SignInViewModel, null),
                )
                Unit
            }
            14 -> {
                val press = f1 as g0.d_2
                val interaction: g0.j_2 = press
                val source = f0 as g0.k_2?
                if (source != null) {
                    val pressed = (f2 as n1.e3_2<*>).value as Boolean
                    // If the captured state reads false, the press is wrapped in g0.e_2 before
                    // emitting; otherwise the press itself is emitted.
                    val toEmit: g0.j_2 = if (!pressed) g0.e_2(press) else interaction
                    source.a(toEmit)
                }
                Unit
            }
            15 -> {
                val key = f1 as String
                val store = f0 as PreferenceStore
                val producer = f2 as ProducerScope<Boolean>
                // An absent key gives false. A stored value is read with false as its default.
                val initial = if ((store.preferences as SharedPreferences).contains(key)) {
                    (store.preferences as SharedPreferences).getBoolean(key, false)
                } else {
                    false
                }
                // The current value is sent before the listener is registered, so collectors
                // receive the stored value first.
                producer.send(initial)
                val listener = BooleanPreferenceListener(key, producer, store)
                (store.preferences as SharedPreferences).registerOnSharedPreferenceChangeListener(listener)
                // awaitClose suspends until the channel closes or the collector cancels, and only
                // then runs the cleanup built with the store and the listener.
                producer.awaitClose(CleanupLambda(18, store, listener))
                Unit
            }
            16 -> {
                var value = 0L
                val key = f2 as String
                val store = f1 as PreferenceStore
                val producer = f0 as ProducerScope<Long>
                // An absent key leaves the value at 0.
                if ((store.preferences as SharedPreferences).contains(key)) {
                    value = (store.preferences as SharedPreferences).getLong(key, 0L)
                }
                // Exactly one value is sent and then the branch returns.
                producer.send(value)
                Unit
            }
            17 -> {
                val backStack = f1 as n1.e3_2<*>
                // At least two entries are needed, because the seek target is the entry just below
                // the top. With a back stack of three entries, the target is at index 1.
                if ((backStack.value as List<*>).size > 1) {
                    val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as NavBackStackEntry
                    val transitionState = f0 as SeekableTransitionState<NavBackStackEntry>
                    // The seek fraction comes from f2's i() and is applied together with the
                    // target entry.
                    val fraction = (f2 as n1.k1_2).i()
                    transitionState.seekTo(fraction, entry)
                }
                Unit
            }
            else -> {
                // Covers kind 18 and every kind not matched by the branches above.
                val viewModel = f0 as ScheduleViewModel
                val stateFlow = viewModel.state
                val schedule = f2 as ScheduleData
                val weekStart = f1 as DayOfWeek
                val filters = schedule.filters
                stateFlow.update {
                    val range = schedule.range
                    val selectedDate = range.start
                    val items = ArrayList<ListViewItem>()
                    for (event in schedule.events) {
                        val actualRange = event.actualRange
                        val colors = event.colors
                        val scheduledTime = event.scheduledTime
                        // Each endpoint prefers the actual range and falls back to the scheduled
                        // time. With no actual range and a schedule of 9:00 to 17:00, the row
                        // spans 9:00 to 17:00.
                        val start = actualRange?.start ?: scheduledTime?.start
                        val end = actualRange?.end ?: scheduledTime?.end
                        // An event left without a start or an end is logged and left out of the
                        // list.
                        val item = if (start != null && end != null) {
                            val member = event.member
                            val avatar = member.avatar
                            val title = event.title
                            val memberName = member.name
                            val highlighted = isHighlighted(event, selectedDate)
                            // The duration is the difference in milliseconds truncated to whole
                            // seconds, so 90,500 ms becomes 90 seconds.
                            val duration = l_2.q(TimeUnit.MILLISECONDS.toSeconds(end.time - start.time))
                            val formatters = viewModel.formatters
                            // When this check on start and end returns true, only the two times
                            // are shown. Otherwise each side shows its date followed by its time.
                            val timeRange = if (l_2.P(start, end)) {
                                formatters.timeFormat.format(start) + " - " + formatters.timeFormat.format(end)
                            } else {
                                val dateFormat = formatters.dateFormat
                                val timeFormat = formatters.timeFormat
                                val startDate = dateFormat.format(start)
                                val startTime = timeFormat.format(start)
                                val endDate = formatters.dateFormat.format(end)
                                val endTime = timeFormat.format(end)
                                StringBuilder().append(startDate).append(" ").append(startTime)
                                    .append(" - ").append(endDate).append(" ").append(endTime).toString()
                            }
                            ListViewItem(
                                event,
                                avatar,
                                memberName,
                                title,
                                duration,
                                timeRange,
                                highlighted,
                                event.status,
                                colors.primary.color,
                                colors.secondary.color,
                            )
                        } else {
                            Timber.d("invalid event time/date range $actualRange, $scheduledTime")
                            null
                        }
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    val immutableItems = items.toImmutableList()
                    // The calendar is rebuilt from the range start and the week start day, and the
                    // current calendar is passed in from the state flow's value.
                    val calendar = viewModel.buildCalendar(
                        l_2.n0(schedule.range.start),
                        weekStart,
                        stateFlow.value.calendar,
                    )
                    // The week selection from the schedule settings is rebuilt to begin on the
                    // captured week start day.
                    val weekSelection = WeekSelection.withStartDay(schedule.settings.weekSelection, null, weekStart, 3)
                    ListViewState(calendar, weekSelection, filters, immutableItems)
                }
                // The callback runs after update, with the emptiness of the list just built and
                // whether any filters are set.
                val onLoaded = viewModel.onScheduleLoaded as suspend (Boolean, Boolean?) -> Unit
                onLoaded(stateFlow.value.items.isEmpty(), filters.hasFilters())
                Unit
            }
        }
    }
}
