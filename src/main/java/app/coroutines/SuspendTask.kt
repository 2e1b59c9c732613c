/*
 * Runs one of many unrelated suspending actions, chosen by an integer kind fixed at construction,
 * with up to two untyped payloads cast back to concrete types inside run. The secondary
 * constructors fix the kind for common shapes: 0 for a lone block, 5 for a state and block, 19 for
 * a block and value. Branches cover building the projects list state, running blocks under a
 * mutex, animations, flow collection, awaiting a delete callback and an SSO sign-in. Most branches
 * return Unit, but kinds 0, 10, 19 and 25 return a computed value that callers may rely on.
 */
package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import api.ClientProvider
import api.ResponseCallback
import calendar.CalendarViewModel
import calendar.StateCollector
import camera.CameraHandlers
import collectors.FlowHandlers
import com.google.maps.android.compose.CameraPositionState
import com.obleza.Norsarix.R
import dashboard.DashboardViewModel
import deletion.DeleteRequest
import app.timeentry.DeleteResult
import dispatchers.AppDispatchers
import handlers.FlowActions
import handlers.FlowBlocks
import items.ProjectKey
import items.TaskKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import lambdas.CollectActions
import lambdas.SuspendBlocks
import lambdas.TapHandlers
import lambdas.ValueProviders
import locations.LocationsLambdas
import login.SsoLoginViewModel
import map.CameraProviders
import map.MapController
import map.MapEvent
import app.map.ui.MapViewModel
import model.Callbacks
import model.DateSpan
import model.Site
import overview.ProjectsData
import polling.ErrorHandlers
import projects.ListItem
import projects.ProjectListItem
import projects.ProjectsState
import projects.ProjectsViewModel
import projects.TaskListItem
import reports.ReportsState
import reports.ReportsTab
import reports.ReportsViewModel
import requests.VisitRequest
import responses.ApiResponse
import session.SessionObserver
import sites.EnteredSitesManager
import sso.SsoError
import sso.SsoResult
import app.ui2.AlertDialogState
import app.promo.StateCollectors
import visits.VisitsViewModel

/**
 * kind selects the branch of run; p1 and p2 are cast there to whatever that branch expects, so a
 * kind paired with the wrong payload types fails only when run is called, with a cast exception.
 */
class SuspendTask(
    private val kind: Int,
    private var p1: Any?,
    private val p2: Any?,
) {
    /**
     * Leaves p1 null, which suits kinds whose branch reads only p2 or arg; a kind that casts p1 to
     * a non-null type would fail with this constructor.
     */
    constructor(kind: Int, p2: Any?) : this(kind, null, p2)

    constructor(state: e0.o_2, block: Function2<*, *, *>) : this(5, state, block)

    /**
     * The arguments are swapped on storage: value goes into p1 and block into p2, which is the
     * layout branch 19 reads.
     */
    constructor(block: Function2<*, *, *>, value: m7.o_2) : this(19, value, block)

    constructor(block: Function2<*, *, *>) : this(0, null, block)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(arg: Any?): Any? {
        // Any kind outside 0 to 28 falls through to the else branch, the SSO sign-in flow.
        when (kind) {
            0 -> {
                // Hands a mutable copy of the preferences to the block and returns the copy
                val prefs = (arg as o5.f_2).c()
                (p2 as suspend (o5.b_2) -> Any?).invoke(prefs)
                return prefs
            }
            1 -> { (p2 as ir.u_2).g.h(arg); return Unit }
            2 -> { (p1 as g0.k_2).a(p2 as g0.m); return Unit }
            3 -> {
                jr.s_2.l(n1.b0_2.G(ValueProviders(p1 as d1.b1_2, 11)), CollectActions(4, p2 as CalendarViewModel, null))
                return Unit
            }
            // arg must be a Pair of ProjectsData and a list of favourite project ids; the ids go
            // into a hash set so each membership test is constant time.
            4 -> {
                val pair = arg as Pair<*, *>
                val vm = p2 as ProjectsViewModel
                val flow = vm.state
                val data = pair.first as ProjectsData
                val favoriteIds = (pair.second as List<*>).toHashSet()
                val isTracking = data.isTracking
                val trackedItem = data.trackedItem
                // isTracking must be stored before computing activeItem, because that line reads
                // vm.isTracking rather than the local value.
                vm.isTracking = isTracking
                // The selection follows the tracked item only while tracking, and
                // onSelectionChanged runs only when the selection really changes.
                if (isTracking && vm.selectedItem != trackedItem) {
                    vm.selectedItem = trackedItem
                    vm.onSelectionChanged()
                }
                // While not tracking, the user's own selection wins over the tracked item
                val activeItem = vm.selectedItem?.takeIf { !vm.isTracking } ?: trackedItem
                val newItems = ArrayList<ListItem>()
                val favoriteItems = ArrayList<ListItem>()
                for ((projectEntry, tasks) in data.projects.entries) {
                    val project = projectEntry.project
                    val isFavorite = project.id in favoriteIds
                    val projectKey = ProjectKey(project)
                    val isSelected = projectKey == activeItem
                    val isProjectTracked = projectKey == trackedItem && isTracking
                    val taskItems = ArrayList<TaskListItem>()
                    var expanded = false
                    for (taskEntry in tasks) {
                        val taskKey = TaskKey(taskEntry.task)
                        val isTaskSelected = taskKey == activeItem
                        val isTaskTracked = taskKey == trackedItem && isTracking
                        // A project is expanded when any of its tasks is the active item, or when
                        // the project row itself is active.
                        expanded = expanded || isTaskSelected
                        val summary = taskEntry.task.summary
                        val taskEnabled = taskEntry.enabled
                        taskItems.add(TaskListItem(summary, isTaskSelected, isTaskTracked, taskEnabled, taskKey))
                    }
                    expanded = expanded || isSelected
                    val name = project.name
                    val enabled = projectEntry.enabled && project.enabled
                    val info = project.info()
                    val projectItem = ProjectListItem(
                        name, isSelected, projectKey, isProjectTracked, enabled, info,
                        expanded, isFavorite
                    )
                    newItems.add(projectItem)
                    // Each project row comes before its task rows, and the task rows are added
                    // only when expanded; the favourites list repeats the same rows for favourite
                    // projects. Example: favourite P with tasks T1, T2 and T2 active gives [P, T1,
                    // T2] in both lists; with nothing active in P, both get [P] only.
                    if (isFavorite) {
                        favoriteItems.add(projectItem)
                    }
                    if (expanded) {
                        newItems.addAll(taskItems)
                        if (isFavorite) favoriteItems.addAll(taskItems)
                    }
                }
                // The title is carried over from the current state; the cast throws if the flow
                // holds anything other than ProjectsState.
                val title = (flow.value as ProjectsState).title
                flow.emit(
                    ProjectsState(
                        title, false, vm::refresh, newItems, favoriteItems,
                        vm::onItemSelected, vm::onItemDetails, vm::onStartTracking,
                        vm::onStopTracking, vm::onFavoriteClick
                    )
                )
                return Unit
            }
            5 -> {
                // Runs the block under the state's mutex with default priority
                val screen = p1 as e0.o_2
                val mutex = screen.c
                val receiver = screen.b
                val block = c0.d_2(screen, p2 as Function2<*, *, *>, null)
                coroutineScope(c0.f1_2(MutatePriority.Default, mutex, block, receiver, null))
                return Unit
            }
            // Same kind of mutex-guarded run as kind 5, but with UserInput priority instead of
            // Default.
            6 -> { (p1 as e0.i2_2).f(MutatePriority.UserInput, p2 as Function2<*, *, *>); return Unit }
            7 -> { (p1 as o0.b_2).a(p2 as g2.c_2); return Unit }
            8 -> {
                val h = p1 as g3.d_2
                h.f.a(0f - h.f.c)
                h.c.a.value = false
                (p2 as Runnable).run()
                return Unit
            }
            9 -> {
                val animatable = (p1 as k0.v_2).c as Animatable<Float, *>
                // animateTo suspends until the animation finishes or is cancelled, so run returns
                // only then.
                animatable.animateTo(0f, p2 as AnimationSpec<Float>)
                return Unit
            }
            // Returns false only for an ir.m message whose throwable is null; an ir.m carrying a
            // throwable rethrows it, and every other message returns true.
            10 -> {
                val message = (arg as ir.o_2).a
                var enabled = true
                val collector = p2 as FlowCollector<Any?>
                // Every message except ir.n_2 is forwarded to the collector before the ir.m check
                // runs.
                if (message !is ir.n_2) {
                    collector.emit(message)
                }
                if (message is ir.m) {
                    message.a?.let { throw it }
                    enabled = false
                }
                return enabled
            }
            11 -> { k7.w_2.o(p2 as List<*>, arg as k5.j_2); return Unit }
            // operation is invoked in finally, so it runs whether the call completes, throws or is
            // cancelled; any exception still propagates afterwards.
            12 -> {
                val operation = p2 as Function0<*>
                try {
                    k7.m0_2.b(p1 as k7.m0_2)
                }
                finally {
                    operation.invoke()
                }
                return Unit
            }
            13 -> {
                // Every Throwable is caught and logged here, so a failed initialization never
                // escapes and run returns Unit.
                try {
                    (p2 as EnteredSitesManager).initialize()
                }
                catch (e: Throwable) {
                    iu.d_2.a.d(e, "Failed to initialize entered sites state")
                }
                return Unit
            }
            14 -> { (p2 as kr.e_2).f(arg as ir.v_2); return Unit }
            15 -> { (p1 as jr.i_2).d(p2 as kr.x_2); return Unit }
            16 -> { (p1 as MapController).handle(p2 as MapEvent); return Unit }
            17 -> {
                jr.s_2.l(
                    n1.b0_2.G(CameraProviders(p1 as CameraPositionState, 0)),
                    CameraHandlers(2, p2 as n1.f1_2, null)
                )
                return Unit
            }
            18 -> {
                val model = p1 as MapViewModel
                val repository = model.locations
                val queryFlow =
                    jr.s_2.D(repository.source.updates, LocationsLambdas(0, repository, null))
                // p2 is passed along as a nullable String, so a null value is allowed here.
                jr.s_2.l(queryFlow, FlowHandlers(1, model, p2 as String?, null))
                return Unit
            }
            // Returns whatever the block returns, unlike most branches.
            19 -> return (p2 as suspend (m7.o_2) -> Any?).invoke(p1 as m7.o_2)
            20 -> {
                jr.s_2.l((p1 as ReportsViewModel).summaryFlow, StateCollector(p2 as n1.f1_2, null, 1))
                return Unit
            }
            21 -> {
                val vm = p1 as ReportsViewModel
                val filter = vm.filter
                val range = (vm.state.value as ReportsState).period.range()
                // When the period has no range, neither filter nor flow is touched and nothing is
                // collected.
                if (range != null) {
                    val dateRange = DateSpan(range.start, range.end)
                    // Both tabs apply the same date span to the filter before their flow is
                    // collected; only the chosen flow differs.
                    val source = when (p2 as ReportsTab) {
                        ReportsTab.MY -> {
                            filter.setDateSpan(dateRange)
                            vm.myReportsFlow
                        }
                        ReportsTab.TEAM -> {
                            filter.setDateSpan(dateRange)
                            vm.teamReportFow
                        }
                    }
                    jr.s_2.l(source, FlowActions(13, vm, null))
                }
                return Unit
            }
            22 -> {
                val vm = p1 as VisitsViewModel
                // When the tracker finds no visit for the site, run returns without calling
                // handleVisit.
                val visit = vm.tracker.find(VisitRequest(p2 as Site)) ?: return Unit
                vm.handleVisit(visit)
                return Unit
            }
            23 -> {
                val transform = p1 as Function1<*, *>
                val history = FlowBlocks(22, transform, null)
                val visits = jr.r0_2(history)
                val backSource = jr.s_2.v(
                    jr.s_2.o(jr.z_2(visits, ErrorHandlers(3, null))),
                    AppDispatchers.background
                )
                backSource.d(StateCollectors(p2 as n1.f1_2, 4))
                return Unit
            }
            24 -> {
                val next = p2 as SessionObserver
                val scope = arg as CoroutineScope
                val frameFlow = next.source.repository.observe()
                jr.s_2.l(frameFlow, FlowHandlers(5, next, scope, null))
                return Unit
            }
            25 -> {
                val request = p2 as DeleteRequest
                val provider = (p1 as androidx.recyclerview.widget.c2_2).d as ClientProvider
                val client = provider.client(request.target)
                val awaitId = request.id
                // Waits for the callback of the client's Delete call
                val result = suspendCoroutine<ApiResponse> { continuation ->
                    client.service.Delete(awaitId, ResponseCallback(continuation))
                }
                // Only the success flag and error of the response are kept in the result.
                return DeleteResult(result.success, result.error)
            }
            26 -> {
                e0.t2_2.d(p1 as t2.x_2, null, TapHandlers(p2 as c1.p1_2, 21))
                return Unit
            }
            27 -> {
                e0.u2_2.d(p1 as t2.x_2, e0.s0_2(p2 as r0.f1_2, null))
                return Unit
            }
            28 -> {
                val vm = p2 as DashboardViewModel
                val tiles = vm.tiles
                jr.s_2.l(tiles, FlowHandlers(6, vm, arg as CoroutineScope, null))
                return Unit
            }
            else -> {
                val flowModel = p2 as SsoLoginViewModel
                val ssoClient = flowModel.ssoClient
                // The SSO exchange runs on Dispatchers.IO, handing the start and cancel handlers
                // to SuspendBlocks; the result is cast to SsoResult and throws if it is anything
                // else.
                val result = withContext(
                    Dispatchers.IO,
                    SuspendBlocks(
                        ssoClient,
                        flowModel::handleSsoStart,
                        flowModel::handleSsoCancel,
                        null,
                        7
                    )
                ) as SsoResult
                iu.d_2.a.a("doSso: ${result.success}, ${result.error}")
                // Any failure resets the SSO state first, whatever the error, before a dialog is
                // considered.
                if (!result.success) {
                    flowModel.resetSso()
                }
                val success = result.success
                val error = result.error
                // Failure with GENERAL_ERROR only resets, with no dialog and no navigation.
                // Failure with any other error, including null, shows a dialog. Example:
                // NOT_AUTHORIZED_ERROR uses the title string as the message too; a null error
                // gives a null message.
                if (!success && error != SsoError.GENERAL_ERROR) {
                    val message: Int? = if (error == SsoError.NOT_AUTHORIZED_ERROR) {
                        R.string.auth_failed_login_dialog_title
                    } else {
                        error?.messageRes
                    }
                    flowModel.dialog.value = AlertDialogState(
                        title = R.string.auth_failed_login_dialog_title,
                        message = message,
                        onConfirm = Callbacks(flowModel, 3),
                        onDismiss = r0.a1_2(flowModel, 7),
                    )
                } else if (success) {
                    // On success navigation happens before signIn is called below.
                    flowModel.navigator.n()
                }
                d_log(result)
                // signIn is called only for a successful result, with the credentials it holds.
                if (success) {
                    flowModel.signIn(result.credentials)
                }
                return Unit
            }
        }
    }

    /**
     * Logs the error before the success flag, the reverse of the earlier doSso log line.
     */
    private fun d_log(result: SsoResult) {
        iu.d_2.a.a("signIn sso complete ${result.error}, ${result.success}")
    }
}
