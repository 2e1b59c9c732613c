/*
 * Runs one of twenty-two small suspend bodies, chosen by an integer variant, that react to UI
 * events, flow values or coroutine starts by navigating, updating view-model state or launching
 * more work. A caller builds an instance with a variant and its captures. When a collector or
 * launcher calls invoke with a value and a continuation, create makes a fresh instance that
 * carries the captured owner and, for most variants, the value as subject. invokeSuspend then runs
 * that variant's branch to completion without ever suspending. Each branch casts its captures to
 * fixed types, so the variant must match what was captured, or a ClassCastException follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch4

import app.lambdas.MemberNavOptions
import app.lambdas.RootNavOptions
import app.callbacks.NavigatorOptions
import app.actions.LaunchedTask
import a6.r_2
import a6.s_2
import a6.u_2
import a6.w_2
import app.screens.LaunchedBlock
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.protobuf.z_2
import app.coroutines2.FocusHelper
import app.coroutines2.LaunchedWork
import app.navigation2.DashboardEventHandler
import app.navigation2.ReportEventHandler
import com.google.android.gms.maps.model.LatLng
import com.norsarix.feature.signin.api.SignInNavArgument
import com.obleza.android.feature.create.project.api.CreateProjectRoot
import com.obleza.android.feature.selector.list.project.api.ProjectStatsListNavArgument
import com.obleza.android.feature.web.features.api.WebFeaturesRoot
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot
import com.obleza.android.report.weekly.all.api.WeeklyReportRoot
import com.obleza.android.shared.components.list.member.view.MemberStatsListNavArgument
import com.obleza.feature.invite.api.InviteMemberRoot
import com.obleza.feature.signup.account.confirm.api.AccountConfirmNavArgument
import com.obleza.feature.timesheets.create.api.TimesheetEntryEditArgument
import com.obleza.feature.timesheets.create.api.TimesheetsAddTimeRoot
import com.obleza.norsarix.core.LocationReceiver
import com.obleza.norsarix.core.RecentLocations
import calendar.WeeklyFilterViewModel
import app.navigation.wiring.ReportEvent
import app.navigation.wiring.ReportsRequested
import app.navigation.wiring.WeeklyReportRequested
import app.jobs.list.FilterChanged
import app.jobs.list.FilterViewModel
import f2.FocusTarget
import app.location.LocationStateReporter
import fentador.SelectionChanged
import fentador.SelectionViewModel
import hu.Listener
import hu.ListenerRegistry
import app.dialog.WebViewModel
import app.state.SignInRequested
import app.state.SignUpCompleted
import app.state.SignUpEvent
import iu.AppLog
import java.time.temporal.ChronoUnit
import geofence.MapData
import map.MemberMapViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.map.ui.MapScreenViewModel
import app.map.ui.MapUiState
import app.permissions.LocationPermissionState
import app.system.PrimaryDeviceState
import app.map.sheet.MapSheetDefaults
import app.map.sheet.MapSheetState
import app.map.sheet.MapSheetValue
import app.map.model.TimesheetEntryRequest
import app.tracker.state.ConnectionChanged
import app.tracker.state.ConnectionEvent
import app.dispatch5.AppNavOptions
import app.dispatch5.BackEventHandler
import app.dispatch5.CloseEventHandler
import app.dispatch5.MemberListNavOptions
import app.dispatch5.ProjectListNavOptions
import app.dispatch5.ReportNavOptions
import app.dispatch5.SignInNavOptions
import app.dispatch5.SignUpEventHandler
import app.dispatch5.TimesheetEventHandler
import app.timesheets2.BackClicked
import app.timesheets2.EditEntryClicked
import app.timesheets2.MenuClicked
import app.timesheets2.TimesheetEvent
import app.imageutil.MapPickerViewModel
import app.reports2.Member
import app.projects2.MemberReportViewModel
import app.projects2.ReportFilterState
import app.projects2.ReportMode
import app.projects2.ReportUiState
import app.navigation.notes.CloseRequested
import app.markers.BackRequested
import app.dashboard.state.CreateProjectClicked
import app.dashboard.state.DashboardEvent
import app.dashboard.state.HomeClicked
import app.dashboard.state.InviteMemberClicked
import app.dashboard.state.MemberClicked
import app.dashboard.state.MembersClicked
import app.dashboard.state.ProjectsClicked
import app.dashboard.state.WebFeaturesClicked
import app.reports3.SyncScheduler
import y5.r1_2
import app.createproject.view.StartupCoordinator

/**
 * Suspend lambda shared by several flow collectors and launched blocks; [variant] selects which body runs.
 */
class NavigationActionsLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Any value outside 0 to 20 acts as
     * 21, because every when falls through to its else branch for it.
     */
    @JvmField
    val variant: Int

    /** The collected value, or a captured object for the variants created with two captures. */
    @JvmField
    var subject: Any?

    @JvmField
    val owner: Any?

    constructor(variant: Int, subject: Any?, owner: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        // The two-capture variants (5, 8, 9, 11, 14, 15) use this constructor, so their subject is
        // fixed when the instance is built rather than supplied by invoke.
        this.variant = variant
        this.subject = subject
        this.owner = owner
    }

    /**
     * Builds the instance that actually runs and leaves this one unchanged, so each invocation
     * gets its own subject. Single-capture variants copy owner and store the incoming value as
     * subject. Two-capture variants copy both subject and owner and ignore value: variant 9, for
     * example, receives a CoroutineScope, but its body reads only the captured MapSheetState and
     * FocusTarget. The casts here check the captures, so a mismatched owner fails before any body
     * runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (variant) {
            0 -> NavigationActionsLambda(0, owner as StateHolder, continuation).also { it.subject = value }
            1 -> NavigationActionsLambda(1, owner as ReportEventHandler, continuation).also { it.subject = value }
            2 -> NavigationActionsLambda(2, owner as FilterViewModel, continuation).also { it.subject = value }
            3 -> NavigationActionsLambda(3, owner as LocationStateReporter, continuation).also { it.subject = value }
            4 -> NavigationActionsLambda(4, owner as SelectionViewModel, continuation).also { it.subject = value }
            5 -> NavigationActionsLambda(5, subject as ListenerRegistry, owner as Listener, continuation)
            6 -> NavigationActionsLambda(6, owner as WebViewModel, continuation).also { it.subject = value }
            7 -> NavigationActionsLambda(7, owner as SignUpEventHandler, continuation).also { it.subject = value }
            8 -> NavigationActionsLambda(8, subject as Member?, owner as MemberMapViewModel, continuation)
            9 -> NavigationActionsLambda(9, subject as MapSheetState, owner as FocusTarget, continuation)
            10 -> NavigationActionsLambda(10, owner as MapScreenViewModel, continuation).also { it.subject = value }
            11 -> NavigationActionsLambda(11, subject as MapUiState, owner as MutableState<*>, continuation)
            12 -> NavigationActionsLambda(12, owner as TimesheetEventHandler, continuation).also { it.subject = value }
            13 -> NavigationActionsLambda(13, owner as MapPickerViewModel, continuation).also { it.subject = value }
            14 -> NavigationActionsLambda(14, subject as MutableState<*>, owner as WeeklyFilterViewModel, continuation)
            15 -> NavigationActionsLambda(15, subject as MemberReportViewModel, owner as Member, continuation)
            16 -> NavigationActionsLambda(16, owner as CloseEventHandler, continuation).also { it.subject = value }
            17 -> NavigationActionsLambda(17, owner as BackEventHandler, continuation).also { it.subject = value }
            18 -> NavigationActionsLambda(18, owner as DashboardEventHandler, continuation).also { it.subject = value }
            19 -> NavigationActionsLambda(19, owner as SyncScheduler, continuation).also { it.subject = value }
            20 -> NavigationActionsLambda(20, owner as r1_2, continuation).also { it.subject = value }
            else -> NavigationActionsLambda(21, owner as StartupCoordinator, continuation).also { it.subject = value }
        }
        // The continuation type is widened to satisfy the override, and invoke casts the result
        // straight back to NavigationActionsLambda.
        return lambda as Continuation<Unit>
    }

    /**
     * Entry point for flow collectors and launch: p1 is the collected value or the coroutine
     * scope, and p2 is the continuation. Each branch casts p1 to the type its variant expects, so
     * a value of the wrong type throws here. The branch then runs the new instance's body once
     * with a placeholder Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (variant) {
            0 -> {
                (create(p1 as ValueEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                // Except for variants 8 and 20, the body's return value is discarded and Unit is
                // returned.
                Unit
            }
            1 -> {
                (create(p1 as ReportEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> {
                (create(p1 as FilterChanged, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            3 -> {
                (create(p1 as LocationPermissionState, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            4 -> {
                (create(p1 as SelectionChanged, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            // p1 is passed without a cast because variant 5 ignores it; the registry and listener
            // both come from the captures.
            5 -> {
                (create(p1, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            6 -> {
                (create(p1 as String, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            7 -> {
                (create(p1 as SignUpEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            // Variant 8 returns the body's result instead of Unit, so its caller gets null when no
            // member was captured.
            8 -> (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
            9 -> {
                (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            10 -> {
                (create(p1 as Location, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            11 -> {
                (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            12 -> {
                (create(p1 as TimesheetEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            13 -> {
                (create(p1 as MapData, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            14 -> {
                (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            15 -> {
                (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            16 -> {
                (create(p1 as CloseRequested, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            17 -> {
                (create(p1 as BackRequested, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            18 -> {
                (create(p1 as DashboardEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            19 -> {
                (create(p1 as ConnectionEvent, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            // Variant 20 also passes the body's result through, which is the value returned by
            // configBuilder.a() in invokeSuspend.
            20 -> (create(p1 as s_2, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1 as CoroutineScope, completion) as NavigationActionsLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * Runs the branch for variant in one step and never suspends, so result is never read. The
     * casts of owner and subject rely on the captures that create set up for the same variant.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner = this.owner
        when (variant) {
            0 -> {
                val event = subject as ValueEvent
                (owner as StateHolder).applyValue(event.value)
                return Unit
            }
            1 -> {
                val handler = owner as ReportEventHandler
                val event = subject as ReportEvent
                // Two ReportEvent cases are handled; any other subtype throws
                // NoWhenBranchMatchedException, which propagates out of invoke to the collector.
                when (event) {
                    ReportsRequested -> handler.router.openReports()
                    WeeklyReportRequested -> {
                        val navigator = handler.router.appNavigator
                        // The weekly report is opened directly on the nav controller with
                        // ReportNavOptions(1), while the general reports screen goes through the
                        // router's openReports.
                        navigator.navHostController.navigate(WeeklyReportRoot, ReportNavOptions(1))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                val event = subject as FilterChanged
                val viewModel = owner as FilterViewModel
                val term = event.term
                val filter = viewModel.filter
                // The term is stored on the filter before it is emitted, so the stored value
                // already matches what collectors of termUpdates receive.
                filter.term = term
                filter.termUpdates.emitTerm(term)
                return Unit
            }
            3 -> {
                val permissionState = subject as LocationPermissionState
                val logger = AppLog.logger
                logger.debug("permission state is $permissionState")
                val reporter = owner as LocationStateReporter
                // Only the primary device sends location state. The flag is read through get() on
                // every permission change, so a device that becomes primary sends from the next
                // change on.
                if ((reporter.primaryDeviceState().get() as PrimaryDeviceState).isPrimary.value as Boolean) {
                    val receiver = reporter.locationReceiver.get() as LocationReceiver?
                    if (receiver != null) {
                        receiver.sendLocationState(reporter.toLocationState(permissionState))
                    }
                } else {
                    logger.debug("don't send location state, not primary device")
                }
                // This call on stateJob runs after every permission change, whether or not a state
                // was sent.
                androidx.core.view.l_2.R(reporter.stateJob)
                return Unit
            }
            4 -> {
                val event = subject as SelectionChanged
                if (event !is SelectionChanged) {
                    throw NoWhenBranchMatchedException()
                }
                (owner as SelectionViewModel).onSelected(event.value)
                return Unit
            }
            5 -> {
                (subject as ListenerRegistry).listeners.add(owner as Listener)
                return Unit
            }
            6 -> {
                val url = subject as String
                // An empty string is ignored, so the current url stays in uiState. Every non-empty
                // value is logged and copied into uiState.
                if (url.length > 0) {
                    AppLog.logger.debug("update url to " + url)
                    (owner as WebViewModel).uiState.update { it.copy(url = url) }
                }
                return Unit
            }
            7 -> {
                val handler = owner as SignUpEventHandler
                val event = subject as SignUpEvent
                if (event is SignUpCompleted) {
                    val hasOrganization = event.hasOrganization
                    val navigator = handler.appNavigator
                    // When hasOrganization is true the route is InitialOrgSelectorRoot; otherwise
                    // it is a new AccountConfirmNavArgument. Both use NavigatorOptions(navigator,
                    // 15).
                    val route: Any = if (hasOrganization) {
                        InitialOrgSelectorRoot
                    } else {
                        AccountConfirmNavArgument()
                    }
                    navigator.navHostController.navigate(route, NavigatorOptions(navigator, 15))
                } else {
                    // SignInRequested is matched by equality after SignUpCompleted by type; any
                    // other SignUpEvent throws NoWhenBranchMatchedException.
                    if (event != SignInRequested) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navigator = handler.appNavigator
                    navigator.navHostController.navigate(SignInNavArgument, SignInNavOptions(navigator, 2))
                }
                return Unit
            }
            8 -> {
                val member = subject as Member?
                if (member != null) {
                    val mapModel = (owner as MemberMapViewModel).mapModel
                    (mapModel.recentLocations as RecentLocations).requestLocation(member.userId())
                    return Unit
                }
                return null
            }
            9 -> {
                val sheetState = subject as MapSheetState
                val currentValue = sheetState.currentValue
                // Focus is cleared only when the sheet's current value is Collapsed or
                // SelectedContent and its offset is zero or more. For example, Collapsed with an
                // offset of -1.0 keeps focus, and Collapsed at 0.0 clears it.
                if ((currentValue.value == MapSheetValue.Collapsed || currentValue.value == MapSheetValue.SelectedContent) &&
                    sheetState.offset() >= 0.0f
                ) {
                    FocusHelper.clear(owner as FocusTarget)
                }
                return Unit
            }
            10 -> {
                val location = subject as Location
                val viewModel = owner as MapScreenViewModel
                // The camera follows a new location only while followLocation is set in the
                // current uiState. The current query string is passed along with the position.
                if ((viewModel.uiState.value as MapUiState).followLocation) {
                    val query = viewModel.query.value as String
                    val latitude = location.latitude
                    val longitude = location.longitude
                    // The position is built from the location's latitude and longitude in that
                    // order, as LatLng expects.
                    viewModel.moveCamera(query, LatLng(latitude, longitude))
                }
                return Unit
            }
            11 -> {
                val expanded = owner as MutableState<Any?>
                // While details are hidden, a true expanded flag is reset to false; a false flag
                // is not written again.
                if (!(subject as MapUiState).isDetailsVisible) {
                    @Suppress("UNUSED_VARIABLE")
                    val peekHeight = MapSheetDefaults.peekHeight
                    if (expanded.value as Boolean) {
                        expanded.value = false
                    }
                }
                return Unit
            }
            12 -> {
                val handler = owner as TimesheetEventHandler
                val event = subject as TimesheetEvent
                // BackClicked pops one screen, MenuClicked goes to the handler's openMenu, and
                // EditEntryClicked opens the edit route; any other TimesheetEvent throws.
                if (event == BackClicked) {
                    handler.appNavigator.navHostController.popBackStack()
                } else if (event == MenuClicked) {
                    handler.openMenu()
                } else {
                    if (event !is EditEntryClicked) {
                        throw NoWhenBranchMatchedException()
                    }
                    val entryId = event.entryId
                    val timeEntry = event.timeEntry
                    val navigator = handler.appNavigator
                    val navHostController = navigator.navHostController
                    val request: TimesheetEntryRequest? = TimesheetEntryRequest(entryId, timeEntry)
                    val route: Any = if (request != null) {
                        val entry = request.entry
                        val id = request.id
                        val label = entry.label
                        val start = entry.start.time
                        val stop = entry.stop.time
                        // The edit route carries the request id, the time property of the entry's
                        // start and of its stop, and the entry label, in that order.
                        TimesheetEntryEditArgument(id, start, stop, label)
                    } else {
                        TimesheetsAddTimeRoot
                    }
                    // The route is opened with AppNavOptions built from the same navigator.
                    navHostController.navigate(route, AppNavOptions(navigator, 2))
                }
                return Unit
            }
            13 -> {
                val map = subject as MapData
                (owner as MapPickerViewModel).state.update { it.copy(map = map) }
                return Unit
            }
            14 -> {
                // The selection is read from the current filter state on each run, and a null
                // range leaves the week fields unchanged.
                val range = ((subject as MutableState<*>).value as ReportFilterState).selection.current()
                if (range != null) {
                    val viewModel = owner as WeeklyFilterViewModel
                    // Both ends go through the same conversion before comparing. A start on day 1
                    // and an end on day 7 give a DAYS.between of 6 and fill the fields; day 1 to
                    // day 8 gives 7 and clears them.
                    val startDate = androidx.core.view.l_2.n0(range.start)
                    val endDate = androidx.core.view.l_2.n0(range.end)
                    // Only a full week (start to end six days apart) fills the week fields.
                    if (ChronoUnit.DAYS.between(startDate, endDate) == 6L) {
                        // Each label is taken from the view model right after its date is stored,
                        // start before end.
                        viewModel.setWeekStart(startDate)
                        viewModel.setWeekStartLabel(viewModel.weekStartLabel())
                        viewModel.setWeekEnd(endDate)
                        viewModel.setWeekEndLabel(viewModel.weekEndLabel())
                    } else {
                        // Any other span, including a single-day range where between is 0 or a
                        // reversed range with a negative count, sets all four fields to null.
                        viewModel.setWeekStart(null)
                        viewModel.setWeekStartLabel(null)
                        viewModel.setWeekEnd(null)
                        viewModel.setWeekEndLabel(null)
                    }
                }
                return Unit
            }
            15 -> {
                val member = owner as Member
                val viewModel = subject as MemberReportViewModel
                // Mode ordinal 0 sends the member to firstSelection and ordinal 1 to
                // secondSelection; any further mode value throws NoWhenBranchMatchedException.
                val ordinal = ((viewModel.uiState.value as ReportUiState).mode.current() as ReportMode).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.secondSelection.submit(member)
                } else {
                    viewModel.firstSelection.submit(member)
                }
                return Unit
            }
            16 -> {
                val event = subject as CloseRequested
                // Every close request pops exactly one back stack entry, so two requests in a row
                // leave two screens.
                if (event != CloseRequested) {
                    throw NoWhenBranchMatchedException()
                }
                (owner as CloseEventHandler).appNavigator.navHostController.popBackStack()
                return Unit
            }
            17 -> {
                val event = subject as BackRequested
                // Back requests behave like close requests: one pop per event, on the back
                // handler's own navigator.
                if (event != BackRequested) {
                    throw NoWhenBranchMatchedException()
                }
                (owner as BackEventHandler).appNavigator.navHostController.popBackStack()
                return Unit
            }
            18 -> {
                val handler = owner as DashboardEventHandler
                val event = subject as DashboardEvent
                // Each dashboard event type maps to one destination with its own nav options, and
                // a DashboardEvent of any other type throws.
                if (event is MemberClicked) {
                    val member = event.member
                    val navigator = handler.router.appNavigator
                    // For members, the route comes from the navigator's memberNavigation, which
                    // builds it from the member id.
                    navigator.navHostController.navigate(navigator.memberNavigation.routeFor(member.id), MemberNavOptions(24))
                } else if (event is MembersClicked) {
                    val members = event.members
                    val navigator = handler.router.appNavigator
                    val navHostController = navigator.navHostController
                    val message = "params.size: " + members.size
                    println(message)
                    // The whole members collection travels in the nav argument; its size is
                    // printed first.
                    navHostController.navigate(MemberStatsListNavArgument(members), MemberListNavOptions(2))
                } else if (event is ProjectsClicked) {
                    val showAll = event.showAll
                    val navigator = handler.router.appNavigator
                    val navHostController = navigator.navHostController
                    // The project list gets the showAll flag and null as its second argument.
                    navHostController.navigate(ProjectStatsListNavArgument(showAll, null), ProjectListNavOptions(2))
                } else if (event is HomeClicked) {
                    // Home is opened by the navigator's openHome instead of a direct navigate
                    // call.
                    handler.router.appNavigator.openHome()
                } else if (event is CreateProjectClicked) {
                    val navigator = handler.router.appNavigator
                    navigator.navHostController.navigate(CreateProjectRoot, RootNavOptions(29))
                } else if (event is InviteMemberClicked) {
                    val navigator = handler.router.appNavigator
                    // Invite and the web-features and create-project roots each have their own
                    // options value: 9, 27 and 29.
                    navigator.navHostController.navigate(InviteMemberRoot, kotlinx.serialization.descriptors.b_2(9))
                } else {
                    if (event !is WebFeaturesClicked) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navigator = handler.router.appNavigator
                    navigator.navHostController.navigate(WebFeaturesRoot, RootNavOptions(27))
                }
                return Unit
            }
            19 -> {
                val event = subject as ConnectionEvent
                val changed = event as? ConnectionChanged
                if (changed != null) {
                    val scheduler = owner as SyncScheduler
                    // A sync starts only when the new status is connected and the scheduler's
                    // pending flag is set. A disconnect, or a connect with nothing pending, does
                    // nothing, and the safe cast skips other ConnectionEvent types.
                    if (changed.status.isConnected && scheduler.pending.get()) {
                        scheduler.sync()
                    }
                }
                return Unit
            }
            20 -> {
                val config = subject as s_2
                val builder = config.d(5) as z_2
                // The two calls in this block run only when builder.c is not equal to the incoming
                // value.
                if (!builder.c.equals(config)) {
                    builder.c()
                    z_2.d(builder.d, config)
                }
                val layoutConfiguration = owner as r1_2
                val configBuilder: z_2 = builder as r_2
                // nextIndex is read once, before the following calls, and that single value is
                // passed to s_2.p.
                val nextIndex = (configBuilder.d as s_2).s()
                configBuilder.c()
                s_2.p(configBuilder.d as s_2, nextIndex)
                configBuilder.c()
                s_2.o(configBuilder.d as s_2)
                // Entries of the owner's map b are visited in the map's iteration order. Only
                // entries whose integer value is in e add an element, so a map of three entries
                // with one value in e adds one element.
                for (entry in (layoutConfiguration.b as Map<Any?, Any?>).entries) {
                    val key = entry.key as w_2
                    // Values are read as Number and narrowed with toInt, so a stored 3L is tested
                    // against e as 3.
                    val index = (entry.value as Number).toInt()
                    if (layoutConfiguration.e.contains(index)) {
                        val layoutBuilder = u_2.r()
                        layoutBuilder.c()
                        u_2.n(layoutBuilder.d as u_2, key)
                        layoutBuilder.c()
                        u_2.o(layoutBuilder.d as u_2, index)
                        configBuilder.c()
                        s_2.n(configBuilder.d as s_2, layoutBuilder.a() as u_2)
                    }
                }
                // The result of a() is the body's return value, and invoke hands it straight back
                // to its caller.
                return configBuilder.a()
            }
            else -> {
                // This branch runs for variant 21 and any other unmatched variant; the scope is
                // the one given to invoke, because create stores it as subject.
                val scope = subject as CoroutineScope
                val coordinator = owner as StartupCoordinator
                // The three launches start child coroutines in the given scope, each holding the
                // coordinator and returning at once. They run concurrently, and this body does not
                // wait for them.
                scope.launch(block = LaunchedBlock(28, coordinator, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = LaunchedTask(24, coordinator, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = LaunchedWork(23, coordinator, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }

    /**
     * Single-capture constructor. subject starts null, and create assigns the value passed to
     * invoke before the body reads it.
     */
    constructor(variant: Int, owner: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = variant
        this.subject = null
        this.owner = owner
    }
}
