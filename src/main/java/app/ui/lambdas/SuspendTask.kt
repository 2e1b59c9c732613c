/*
 * Packs many suspend lambdas into one class. An integer task id fixed at construction picks which
 * private routine invoke runs, and the two stored arguments are cast to the types that routine
 * expects. Most routines collect a flow or snapshot stream into an action or collector object for
 * as long as that stream runs. Others make a single call, such as emitting a press event,
 * animating a map camera or awaiting a callback-based API through a continuation. Routines read
 * only the three constructor fields, so each id must be paired with arguments of the matching
 * types.
 */
package app.ui.lambdas

import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k_2
import androidx.lifecycle.repeatOnLifecycle
import app.account.AccountClient
import app.accountcallbacks.AccountCallback
import accountconfirm2.AccountConfirmState
import app.adapters.ContinuationCallback
import app.adapters.StateReader
import app.auth.AuthState
import app.auth.ConfirmationResult
import app.callbacks.ClientReportTracker
import app.compose.util.UiHelpers
import app.compose.util.UiHelpersImpl
import app.coroutines3.MemberSelectorViewModel
import app.dashboard.ModifierParams
import app.dashboard2.SessionState
import app.dashboard2.WidgetServices
import app.data.FlowBlock
import app.dispatch3.NoResultEvent
import app.dispatch3.ProjectListViewModel
import app.dispatch3.ResultEvent
import app.dispatch5.NavigationManager
import app.composer.ComposerParams
import app.effects.CallbackBlock
import app.flow.EventCollector
import app.foundation.ResumedBlock
import app.coroutines2.StateOwner
import geofence.GeofenceMonitor
import geofence.GeofenceRegistrar
import app.geofence.MergeTransform
import app.helpers.SharedHelpers
import app.flow6.LocationMonitor
import app.location4.LocationWrapper
import app.location4.MappedFlow
import app.logging.AppLog
import app.map.ui.MapCameraController
import app.organizations.OrganizationSource
import projectselector.ProjectSelectorViewModel
import app.projectsource.ProjectQuery
import app.actions.CoroutineBlock
import app.reports2.ReportMember
import app.requests.MemberRequest
import app.schedule.LocationFailureListener
import app.screens.DashboardMemberViewModel
import app.screens.RepositoryBlock
import app.screenshots.ScreenshotsState
import app.selection.SelectionStore
import app.selector.ProjectSelectorUi
import app.sessionflow.SessionBlock
import app.state.StateValueReader
import app.misc.SessionHelper
import app.brinolin.AuthClient
import app.brinolin.TaskItemUiState
import app.sync3.TimesheetTooltipHolder
import app.tracking.LocationTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.CameraPositionState
import com.norsarix.app.screen.MainActivity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import report.BottomSheetNavigator
import report.ValueCollector

/**
 * Each instance is itself a one-argument suspend function. taskId fixes its behaviour for its
 * whole life, and firstArg and secondArg are held untyped until invoke casts them.
 */
class SuspendTask(

    private val taskId: Int,
    private var firstArg: Any?,
    private val secondArg: Any?

) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null. This only fits ids whose branch never casts a1 to a non-null type: 0,
     * 5, 7, 10, 13, 22, 23 and 28.
     */
    constructor(taskId: Int, secondArg: Any?) : this(taskId, null, secondArg)

    /**
     * Wraps a scope-taking block as task 28. Invoking it with a CoroutineScope calls the block
     * with that scope and returns the block's result.
     */
    constructor(block: suspend (CoroutineScope) -> Any?) : this(28, null, block)

    // Tasks 5, 7, 13, 22, 23 and 28 work on the value they are invoked with;
    // the others ignore it and use the arguments given at construction.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        receiver: Any?
    ): Any? {

        val a1 = firstArg
        val a2 = secondArg

        // Each branch casts its arguments before calling its routine, so a mismatched id and
        // argument pair fails here with a cast exception. Any id outside 0 to 28, negatives
        // included, falls to the else branch. Only ids 9, 10 and 28 return a value other than
        // Unit.
        return when (taskId) {

            0 -> runSelectedOrg(a2 as OrgFilterViewModel)

            1 -> runTaskReference(a1 as DashboardMemberViewModel,
                a2 as ReportMember)

            2 -> runDashboardState(a1 as Flow<Any?>,
                a2 as ProducerScope<Any?>)

            3 -> runStateRecord(a1 as PressInteraction.Press,
                a2 as MutableInteractionSource)

            4 -> runStateOwner(a1 as StateOwner,
                a2 as PressInteraction.Press)

            5 -> runMemberSelection(a2 as MemberSelectorViewModel,
                receiver as List<*>)

            6 -> runProjectLaunch(a1 as ProjectListViewModel,
                a2 as CoroutineBlock)

            7 -> runBottomSheet(a2 as BottomSheetNavigator,
                receiver as ProduceStateScope<Any?>)

            8 -> runUriHandling(a1 as ScreenshotsState,
                a2 as Uri)

            9 -> runProjectAuth(a1 as ProjectSelectorUi,
                a2 as TaskItemUiState)

            10 -> runAccountConfirm(a1 as String?,
                a2 as ClientReportTracker)

            11 -> runProjectSelection(a1 as ProjectSelectorViewModel,
                a2 as String)

            12 -> runLifecycleCollect(a1 as LifecycleOwner,
                a2 as AccountConfirmState)

            13 -> runLoginState(a2 as WidgetServices,
                receiver as AuthState)

            14 -> runBiometric(a1 as UiHelpers,
                a2 as TooltipState)

            15 -> runGeofenceEvents(a1 as GeofenceMonitor,
                a2 as GeofenceRegistrar)

            16 -> runLastLocation(a1 as FusedLocationProviderClient,
                a2 as ProducerScope<Location>)

            17 -> runCameraState(a1 as CameraPositionState,
                a2 as MapCameraController)

            18 -> runCameraAnimate(a1 as CameraPositionState,
                a2 as CameraUpdate)

            19 -> runPreviewCompose(a1 as ModifierParams,
                a2 as ComposerParams)

            20 -> runNavGraph(a1 as NavigationManager,
                a2 as MutableState<Any?>)

            21 -> runLocationMonitor(a1 as LocationMonitor,
                a2 as CoroutineScope)

            22 -> runFlowFunction(receiver as FlowCollector<Any?>,
                a2 as suspend () -> Flow<Any?>)

            23 -> runIntentHandling(receiver as Intent,
                a2 as MainActivity)

            24 -> runThrottledLocation(a1 as Flow<Any?>,
                a2 as LocationWrapper)

            25 -> runTooltipFlow(a1 as Flow<Any?>,
                a2 as TimesheetTooltipHolder)

            26 -> runTimeoutFlow(a1 as LongState,
                a2 as Function1<*, *>)

            27 -> runEffectFlow(a1 as EffectState,
                a2 as EffectMarker)

            28 -> runWrapped(receiver as CoroutineScope,
                a2 as suspend (CoroutineScope) -> Any?)

            else -> runAppFlow(a1 as Flow<Any?>,
                a2 as SessionHelper)
        }
    }

    /**
     * The filter is cleared and the source refreshed before either stream is subscribed.
     * Organizations are merged with the current selection, then combined with observed members.
     * collectLatest cancels an unfinished ValueAction run whenever any of the three streams emits.
     */
    private suspend fun runSelectedOrg(vm: OrgFilterViewModel) {
        val services = vm.services
        val source = services.first as OrganizationSource
        source.filterStore.setOrgFilter(null)

        source.refresh()

        val organizations = combine(
            source.organizations,
            (services.second as SelectionStore).selection,
            MergeTransform(3, null, 2)
        )
        val members = vm.memberRepository.observe()

        combine(organizations, members, CombineTransform(3, null, 0))
            .collectLatest(ValueAction(0, vm, null))
    }

    private suspend fun runTaskReference(vm: DashboardMemberViewModel, member: ReportMember) {
        // A null response ends the task without further work, so only a non-null result reaches
        // handleResult.
        val result = vm.actions.request(MemberRequest(member)) ?: return

        vm.handleResult(result)
    }

    private suspend fun runDashboardState(flow: Flow<Any?>, producer: ProducerScope<Any?>) {
        // Returns only when the flow completes, after each value has passed through the collector
        // built from the producer.
        flow.collect(k_2(producer, 0))
    }

    private suspend fun runStateRecord(press: PressInteraction.Press, interactionSource: MutableInteractionSource) {
        // The Release carries the original Press, so observers that track that press see it end.
        interactionSource.emit(PressInteraction.Release(press))
    }

    private suspend fun runStateOwner(owner: StateOwner, press: PressInteraction.Press) {
        // Emits Cancel rather than Release. When the owner has no interaction source, the ?. call
        // skips the emit and the press is never closed by this task.
        owner.interactionSource?.emit(PressInteraction.Cancel(press))
    }

    private suspend fun runMemberSelection(
        vm: MemberSelectorViewModel,
        members: List<*>
    ) {
        // Writes a fresh copy of the state so observers of vm.state receive a new value.
        vm.state.value = vm.state.value.copy(
            allFilteredMembers = members
        )

        // Loads only when an id is pending but no member object is set. For example,
        // selectedMemberId 7 with selectedMember null triggers one load, while an already loaded
        // member skips it.
        if (vm.state.value.selectedMember == null && vm.selectedMemberId != null) {
            vm.loadSelectedMember()
        }
    }

    private suspend fun runProjectLaunch(vm: ProjectListViewModel, record: CoroutineBlock) {
        val flow: Flow<Any?> = withContext(Dispatchers.Main, RepositoryBlock(2, vm.repository, record, null))

        // firstOrNull gives null both for an empty flow and for a null first element, and both
        // cases send NoResultEvent. Any other first value sends ResultEvent, and both events are
        // keyed by the record id.
        if (flow.firstOrNull() == null) {
            vm.actions.send(NoResultEvent(record.id))
        } else {
            vm.actions.send(ResultEvent(record.id))
        }
    }

    private suspend fun runBottomSheet(navigator: BottomSheetNavigator, scope: ProduceStateScope<Any?>) {
        // While the navigator is hidden, a one-item flow holding an empty list is used in place of
        // the source items. The collector then receives an empty list instead of waiting on the
        // source.
        val items = if (navigator.visible.value) navigator.source().items else flowOf(emptyList<Any?>())

        // Visibility is checked once at start, so a later change to navigator.visible does not
        // switch streams within this run.
        flow(FlowBlock(items, null, navigator)).collect(ValueCollector(scope, 0))
    }

    private suspend fun runUriHandling(owner: ScreenshotsState, uri: Uri) {
        owner.helpers.handleUri(uri)
    }

    private suspend fun runProjectAuth(owner: ProjectSelectorUi, item: TaskItemUiState): String? {
        // Returns null without touching the SDK when the owner has no auth client. It also returns
        // null when the item has no url.
        val client = owner.authClient as AuthClient? ?: return null
        val url = item.url

        val result = if (url != null) {
            // Turns the callback-style AuthenticateUrl into a suspension. Cancelling the caller
            // cancels the wait, and the resumed value is cast to String?.
            suspendCancellableCoroutine<Any?> { continuation ->
                client.sdk.AuthenticateUrl(url, ContinuationCallback(continuation, 21))
            }
        } else {
            null
        }
        return result as String?
    }

    private suspend fun runAccountConfirm(token: String?, client: ClientReportTracker): ConfirmationResult? {
        val account = client.first as AccountClient

        // With a token, confirmAccount runs first and a non-null result is returned at once. A
        // null token or a null confirmation falls through to checkAccountConfirmed. Each API is
        // therefore called at most once per run.
        if (token != null) {
            // suspendCoroutine is not cancellable, so the caller stays suspended until the
            // callback resumes the continuation.
            val confirmed = suspendCoroutine<ConfirmationResult?> { continuation ->
                account.api.confirmAccount(token, AccountCallback(15, account, continuation))
            }
            if (confirmed != null) {
                return confirmed
            }
        }

        return suspendCoroutine<ConfirmationResult?> { continuation ->
            account.api.checkAccountConfirmed(io.sentry.internal.debugmeta.c_2(continuation, account))
        }
    }

    private suspend fun runProjectSelection(vm: ProjectSelectorViewModel, query: String) {
        val repository = vm.repository
        val projectQuery = ProjectQuery(vm.projectSource, query)

        val projects: List<Any?> = withContext(Dispatchers.Main, RepositoryBlock(25, repository, projectQuery, null))

        // Results and query text are written in one atomic update, so the projects shown always
        // belong to the query stored beside them.
        vm.state.update { it.copy(projects = projects, query = query) }
    }

    private suspend fun runLifecycleCollect(owner: LifecycleOwner, state: AccountConfirmState) {
        // repeatOnLifecycle starts the block each time the owner reaches RESUMED and cancels it
        // when the owner drops below. It returns only once the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedBlock(7, state, null))
    }

    private suspend fun runLoginState(services: WidgetServices, state: AuthState) {
        // The log line is written before the branch, so it appears even for ignored or unmatched
        // states.
        AppLog.Default.log("Login state changed to $state")

        // Maps by ordinal: 0 logs in, 1 and 2 log out, and 3 leaves the session unchanged. An
        // ordinal above 3 throws NoWhenBranchMatchedException, so any new AuthState constant needs
        // its own branch here.
        when (state.ordinal) {
            0 -> services.sessionStore.setState(SessionState.LOGGED_IN)
            1, 2 -> services.sessionStore.setState(SessionState.LOGGED_OUT)
            3 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private suspend fun runBiometric(helper: UiHelpers, tooltip: TooltipState) {
        val helperImpl = helper as UiHelpersImpl

        // isEnabled is read twice. When enabled, the tooltip is shown with PreventUserInput
        // priority and the second check is false. When disabled, a tooltip that is still visible
        // is dismissed.
        if (helperImpl.isEnabled()) {
            tooltip.show(MutatePriority.PreventUserInput)
        }
        if (tooltip.isVisible && !helperImpl.isEnabled()) {
            tooltip.dismiss()
        }
    }

    private suspend fun runGeofenceEvents(monitor: GeofenceMonitor, registrar: GeofenceRegistrar) {
        // Hands every geofence event to EventCollector together with the registrar, for as long as
        // the event flow runs.
        monitor.source.events.collect(EventCollector(1, monitor, registrar))
    }

    private suspend fun runLastLocation(client: FusedLocationProviderClient, producer: ProducerScope<Location>) {
        // The failure listener is attached before awaiting, so a failed lookup is also reported to
        // the producer.
        val task: Task<Location> = client.lastLocation
            .addOnFailureListener(LocationFailureListener(producer, 0))

        // await throws if the task fails. A null location, which lastLocation yields when none is
        // known, sends nothing. trySend does not suspend, and its result is not checked.
        val location: Location? = task.await()
        if (location != null) {
            producer.trySend(location)
        }
    }

    private suspend fun runCameraState(state: CameraPositionState, controller: MapCameraController) {
        // snapshotFlow re-reads the camera state whenever the snapshot values it reads change,
        // skipping values equal to the last one. collectLatest restarts the controller action for
        // each new value.
        snapshotFlow(StateReader(state, 26)).collectLatest(ValueAction(3, controller, null))
    }

    private suspend fun runCameraAnimate(state: CameraPositionState, update: CameraUpdate) {
        // Suspends until the camera animation finishes.
        state.animate(update)
    }

    private suspend fun runPreviewCompose(params: ModifierParams, arg: ComposerParams) {
        SharedHelpers.bind(params, arg)
    }

    private suspend fun runNavGraph(manager: NavigationManager, state: MutableState<Any?>) {
        // Each new destination cancels the block still running for the previous one.
        manager.router.destinations.collectLatest(FlowBlock(20, manager, state, null))
    }

    /**
     * The cast requires the monitor's tracker to be a LocationTracker, and each location goes to
     * EventCollector with the scope.
     */
    private suspend fun runLocationMonitor(monitor: LocationMonitor, scope: CoroutineScope) {
        (monitor.tracker as LocationTracker).locations.collect(EventCollector(2, monitor, scope))
    }

    private suspend fun runFlowFunction(collector: FlowCollector<Any?>, function: suspend () -> Flow<Any?>) {
        // The function is called once to build the flow, and each item it emits is re-emitted to
        // the receiving collector in order.
        collector.emitAll(function())
    }

    private suspend fun runIntentHandling(intent: Intent, activity: MainActivity) {
        activity.navigationManager.handleIntent(intent)
    }

    private suspend fun runThrottledLocation(flow: Flow<Any?>, wrapper: LocationWrapper) {
        // A newer value cancels the wrapper action still running for the previous one.
        flow.collectLatest(ValueAction(4, wrapper, null))
    }

    private suspend fun runTooltipFlow(flow: Flow<Any?>, holder: TimesheetTooltipHolder) {
        flow.collectLatest(ValueAction(6, holder, null))
    }

    private suspend fun runTimeoutFlow(state: LongState, function: Function1<*, *>) {
        // Emits the long value whenever it changes, and collectLatest cancels a running callback
        // when a newer value arrives.
        snapshotFlow(StateValueReader(state, 1)).collectLatest(CallbackBlock(function, null))
    }

    private suspend fun runEffectFlow(state: EffectState, marker: EffectMarker) {
        state.effects.collect(k_2(marker, 8))
    }

    private suspend fun runWrapped(scope: CoroutineScope, function: suspend (CoroutineScope) -> Any?): Any? {
        // Whatever the block returns becomes the result of invoke.
        return function(scope)
    }

    private suspend fun runAppFlow(flow: Flow<Any?>, helper: SessionHelper) {
        // distinctUntilChanged drops consecutive equal mapped values, so the session block
        // restarts only on a real change. For example, mapped values A, A, B start it twice.
        MappedFlow(flow, 3).distinctUntilChanged()
            .collectLatest(SessionBlock(28, helper, null))
    }
}
