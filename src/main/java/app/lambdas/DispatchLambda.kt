/*
 * Routes one Function1 through an integer kind so that many unrelated callbacks share one class:
 * each call site builds DispatchLambda with its own kind and two captured values, and invoke casts
 * them and the single argument back to the types that branch expects. The branches cover Compose
 * effects, navigation graph and back-stack setup, a WorkManager-style SQLite query, a location
 * dialog update, a widget action proto and result delivery. No state is shared between branches or
 * between calls. Kinds 0 to 12 have their own branch, and every other kind falls through to the
 * navigation-result branch.
 */
package app.lambdas

import android.location.Address
import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.actions.ViewModelActionLambda
import app.calendar.CallbackAdapter
import app.calendar.ContentItem
import app.calendar.ContentSection
import app.compose.CalendarViewState
import schedule.view.EmptyDisposable
import app.compose.lambdas.ComposableBlock
import app.coroutines.util.LazyFactory
import app.create.TimesheetCreateContent
import app.dispatch5.FilterRouteBuilder
import app.dispatch5.StartDestinationStep
import app.ui3.DraggableSheetState
import app.edit.TimesheetEditContent
import app.flow2.FocusPredicate
import app.flow2.ValueFilter
import app.glance.ActionProto
import app.glance.GeneratedBuilder
import app.glance.GlanceState
import app.imageutil.InputDataValidator
import app.location.formatAddress
import app.map.model.WrappedLocalDateNavType
import app.navhelpers.NavigationHelpers
import app.navigation4.ActionHandler
import app.navigation4.NavArgsProvider
import app.navigation4.NavigationAction
import app.navigation4.ResultHandle
import app.registry.RestoredStateRegistry
import app.reports3.PinDialogState
import app.reports3.Vec3
import app.sheet.Closeable2
import app.support.Modifier2
import app.sync.TrackingFeature
import app.timer.LocationDialogState
import app.timer.TrackerViewModel
import applocation.AppLocation
import app.widget.WidgetActionCallback
import app.workinfo.WorkSpecConstraintsHolder
import app.workspec.ArrayMapHolder
import app.workspec.WorkSpecRecord
import calendar.RangeCalendarState
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.norsarix.utils.WrappedLocalDate
import com.obleza.feature.timesheets.create.api.TimesheetEntryCreateArgument
import com.obleza.feature.timesheets.create.api.TimesheetEntryEditArgument
import java.util.ArrayList
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.update

/**
 * Shared lambda body for several call sites; [kind] selects the branch and
 * [first] / [second] hold the values captured by that call site.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) :

    Function1<Any?, Any?> {
        /**
         * The casts cannot be checked for generic types, so a call site that pairs a kind with the
         * wrong captured values or argument fails with ClassCastException at the first cast of
         * that branch, not at construction.
         */
        @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // The when result is the lambda's return value, so each branch must end in the value its
        // caller expects, a disposable for the effect branches and Unit for the plain callbacks.
        return when (kind) {
// Registers the captured scope in the host's registry and raises the host's registered flag before
// handing back an EffectDisposer built from the same host and scope, so the disposer can reach
// exactly what was registered.
0-> run {
                    val host = first as EffectHost
                    val scope = second as ScreenViewModel
                    p1 as DisposableEffectScope
                    host.registry.register(scope)
                    host.registered.value = true
                    EffectDisposer(0, host, scope)
                }
// The effect scope is only cast; the result is a ComposableRoute built from the captured sheet
// state and dismiss callback.
1-> run {
                    val state = first as DraggableSheetState
                    val dismiss = second as Function0<*>
                    p1 as DisposableEffectScope
                    ComposableRoute(1, state, dismiss)
                }
2-> run {
                    val show = first as Function0<*>
                    val onDismiss = second as Function0<*>?
                    val g = p1 as Closeable2
                    // show runs first on every call; the close decision below happens after it.
                    show.invoke()
                    // With no onDismiss the elvis yields true and g is closed; with one, g is
                    // closed only when it returns true, so returning false keeps it open.
                    if (onDismiss?.let { it.invoke() as Boolean } ?: true) g.close()
                    Unit
                }
3-> run {
                    val state = first as MutableMultiplePermissionsState
                    val callback = second as Function1<Map<String, Boolean>, Unit>
                    val permissions = p1 as Map<String, Boolean>
                    // Forwards the permission result map together with the captured permissions
                    // state and callback.
                    MutableMultiplePermissionsStateKt.b(state, callback, permissions)
                }
4-> run {
                    val onSelect = first as CallbackAdapter
                    val block = second as ContentSection
                    val it = p1 as ContentItem
                    // The section's header travels with the tapped item, so the adapter learns
                    // which section the item came from.
                    onSelect.invoke(it, block.header)
                    Unit
                }
5-> run {
                    val listener = first as FocusPredicate
                    val block = second as ValueFilter
                    val source = p1 as Map<String, Any?>
                    // The incoming map is placed between the two captured values in the
                    // constructor call.
                    RestoredStateRegistry(listener, source, block)
                }
6-> run {
                    val routes = first as FilterRouteBuilder
                    val modifier = second as Modifier2
                    val it = p1 as NavGraphBuilder
                    // Only the create destination maps WrappedLocalDate to a custom nav type; the
                    // edit destination below is registered with an empty type map.
                    val typeMap = mapOf(typeOf<WrappedLocalDate>() to WrappedLocalDateNavType(false))
                    // Both content blocks wrap the same routes and modifier, so the create and
                    // edit screens receive identical dependencies.
                    val createContent = ComposableBlock(-914607172, TimesheetCreateContent(routes, modifier), true)
                    NavigationHelpers.addComposable(it, TimesheetEntryCreateArgument::class, typeMap, emptyList(), createContent)
                    val editContent = ComposableBlock(554671717, TimesheetEditContent(routes, modifier), true)
                    NavigationHelpers.addComposable(it, TimesheetEntryEditArgument::class, emptyMap(), emptyList(), editContent)
                    Unit
                }
7-> run {
                    val name = first as String
                    val dao = second as ArrayMapHolder
                    val c = p1 as SQLiteConnection
                    // Selects every workspec row whose id is linked to the bound name in workname;
                    // the column order here fixes the indexes read below, from 0 for id to 22 for
                    // stop_reason.
                    val s = c.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                    // The finally block closes the statement whether the rows are read fully or a
                    // read throws.
                    try {
                        s.bindText(1, name)
                        val prerequisiteMap = ArrayMap<String, ArrayList<String>>(0)
                        val dependentMap = ArrayMap<String, ArrayList<String>>(0)
                        // First pass only collects ids, giving each a fresh empty list in both
                        // maps; the containsKey check keeps the existing list if the same id
                        // appears twice.
                        while (s.step()) {
                            val key = s.getText(0)
                            if (!prerequisiteMap.containsKey(key)) prerequisiteMap.put(key, ArrayList<String>())
                            val key2 = s.getText(0)
                            if (!dependentMap.containsKey(key2)) dependentMap.put(key2, ArrayList<String>())
                        }
                        // Rewinds the statement so the second loop reads the same rows again after
                        // the maps are filled.
                        s.reset()
                        // Both helpers receive the maps already keyed by every id, so they only
                        // fill lists that the second pass will look up.
                        dao.fetchPrerequisites(c, prerequisiteMap)
                        dao.fetchDependents(c, dependentMap)
                        val list = ArrayList<WorkSpecRecord>()
                        while (s.step()) {
                            val id = s.getText(0)
                            // Integer columns come back as Long and are narrowed with toInt;
                            // enum-like columns go through LazyFactory converters, blobs through
                            // the byte decoders.
                            val state = LazyFactory.intToState(s.getLong(1).toInt())
                            val output = InputDataValidator.dataFromBytes(s.getBlob(2))
                            val attemptCount = s.getLong(3).toInt()
                            val generation = s.getLong(4).toInt()
                            val initialDelay = s.getLong(14)
                            val intervalDuration = s.getLong(15)
                            val flexDuration = s.getLong(16)
                            val backoffPolicy = LazyFactory.intToBackoffPolicy(s.getLong(17).toInt())
                            val backoffDelayDuration = s.getLong(18)
                            val lastEnqueueTime = s.getLong(19)
                            val periodCount = s.getLong(20).toInt()
                            val nextScheduleTimeOverride = s.getLong(21)
                            val stopReason = s.getLong(22).toInt()
                            val requiredNetworkType = LazyFactory.intToNetworkType(s.getLong(5).toInt())
                            val networkRequest = LazyFactory.toNetworkRequest(s.getBlob(6))
                            // Flag columns use a nonzero test, so a stored 1 (or any other nonzero
                            // value) becomes true and 0 becomes false.
                            val requiresCharging = s.getLong(7).toInt() != 0
                            val requiresDeviceIdle = s.getLong(8).toInt() != 0
                            val requiresBatteryNotLow = s.getLong(9).toInt() != 0
                            val requiresStorageNotLow = s.getLong(10).toInt() != 0
                            val contentTriggerUpdateDelayMillis = s.getLong(11)
                            val contentTriggerMaxDelayMillis = s.getLong(12)
                            val contentUriTriggers = LazyFactory.toContentUriTriggers(s.getBlob(13))
                            val constraintsRecord = WorkSpecConstraintsHolder(
                                networkRequest,
                                requiredNetworkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                contentTriggerUpdateDelayMillis,
                                contentTriggerMaxDelayMillis,
                                contentUriTriggers,
                            )
                            // getValue cannot miss here because the first pass added a key for
                            // every id this statement returns.
                            val prerequisites = prerequisiteMap.getValue(s.getText(0))
                            // The second map's list goes into the record's tags argument, as the
                            // constructor order below shows.
                            val tags = dependentMap.getValue(s.getText(0))
                            list.add(
                                WorkSpecRecord(
                                    id,
                                    state,
                                    output,
                                    initialDelay,
                                    intervalDuration,
                                    flexDuration,
                                    constraintsRecord,
                                    attemptCount,
                                    backoffPolicy,
                                    backoffDelayDuration,
                                    lastEnqueueTime,
                                    periodCount,
                                    generation,
                                    nextScheduleTimeOverride,
                                    stopReason,
                                    prerequisites,
                                    tags,
                                ),
                            )
                        }
                        // This return leaves invoke itself, not just run, handing the caller the
                        // list of records in row order; an empty result set gives an empty list.
                        return list
                    } finally {
                        s.close()
                    }
                }
8-> run {
                    val dao = first as ArrayMapHolder
                    val c = second as SQLiteConnection
                    val dependentMap = p1 as ArrayMap<String, ArrayList<String>>
                    // Fills the given map in place and returns Unit, so the caller reads the
                    // result from its own map.
                    dao.fetchDependents(c, dependentMap)
                    Unit
                }
9-> run {
                    val location = first as AppLocation
                    val vm = second as TrackerViewModel
                    val address = p1 as Address?
                    val poiName = address?.let { formatAddress(it) } ?: "${location.latitude}, ${location.longitude}"
                    // The update block ignores the previous state and replaces it with a fresh
                    // location dialog; update may rerun the block if the state changes
                    // concurrently, so it only reads values and builds objects.
                    vm.uiState.update {
                        // Reads the current permission feature set at update time, so the dialog
                        // reflects whether LOCATION_ALWAYS is granted right now.
                        val locationAlways = vm.permissionManager.store.state.value.features.contains(TrackingFeature.LOCATION_ALWAYS)
                        // The pin carries latitude, longitude and accuracy from the same
                        // AppLocation that produced the fallback name.
                        val pinLocation = Vec3(location.latitude, location.longitude, location.accuracy)
                        val dialog = PinDialogState(
                            "",
                            pinLocation,
                            emptyList(),
                            true,
                            0,
                            locationAlways,
                            ViewModelActionLambda(vm, 11),
                            DefaultActionLambda(8),
                            null,
                            DefaultActionLambda(8),
                        )
                        LocationDialogState(dialog, poiName, true)
                    }
                    Unit
                }
// Configures navigation options for a move to current; the back-stack adjustment runs only when
// current is a NavGraph.
10-> run {
                    val current = first as NavDestination
                    val controller = (second as NavController).b
                    val builder = p1 as NavOptionsBuilder
                    val options = builder.a
                    options.g = 0
                    options.h = 0
                    if (current is NavGraph) {
                        val it = NavigationHelpers.hierarchyOf(current).iterator()
                        while (it.hasNext()) {
                            // Already inside this graph: leave the back stack alone.
                            if (it.next() == controller.i()?.f) {
                                // This return exits invoke directly, skipping the
                                // start-destination settings below.
                                return Unit
                            }
                        }
                        // Follows StartDestinationStep from the seed until it yields null and
                        // takes the last element; a null seed gives an empty sequence, and last
                        // then throws NoSuchElementException.
                        val startDestination = generateSequence<NavDestination>(controller.j(), StartDestinationStep(13)).last()
                        builder.d = startDestination.d.d
                        builder.e = false
                        builder.e = false
                        builder.f = true
                    }
                    Unit
                }
11-> run {
                    val action = first as WidgetActionCallback
                    val ids = second as IntArray
                    val builder = p1 as GeneratedBuilder
                    // Builds the action proto from the callback's class name and the widget ids,
                    // then stores it on the outer Glance builder; c is called before each write to
                    // d in both builders.
                    val proto = ActionProto.newBuilder()
                    // canonicalName is null for anonymous and local classes, so the callback is
                    // expected to be a named class.
                    val v = action.javaClass.canonicalName
                    proto.c()
                    ActionProto.setClassName(proto.d as ActionProto, v)
                    // Copies the int array into a List so it can be passed to addAllIds.
                    val t0 = ids.toList()
                    proto.c()
                    ActionProto.addAllIds(proto.d as ActionProto, t0)
                    val actionProto = proto.a() as ActionProto
                    builder.c()
                    GlanceState.setAction(builder.d as GlanceState, actionProto)
                    Unit
                }
12-> run {
                    val viewState = first as MutableState<CalendarViewState>
                    val calendarState = second as RangeCalendarState
                    p1 as DisposableEffectScope
                    // With no selected range the calendar state is left unchanged; otherwise start
                    // and end are converted separately and set together as one pair.
                    val calendarRange = viewState.value.rangeSelection.selectedRange()
                    if (calendarRange != null) {
                        val epochMillis = calendarRange.start
                        val localDate = androidx.core.view.l_2.n0(epochMillis)
                        val epochMillis2 = calendarRange.end
                        val localDate2 = androidx.core.view.l_2.n0(epochMillis2)
                        calendarState.setRange(Pair(localDate, localDate2))
                    }
                    // Returns a disposable so the effect contract is met even though nothing is
                    // registered that needs undoing.
                    EmptyDisposable()
                }
else-> run {
                    // Every kind outside 0 to 12 arrives here, so the captured values must be a
                    // NavigationAction and an ActionHandler.
                    val action = first as NavigationAction
                    val h = second as ActionHandler
                    if (action is NavArgsProvider) {
                        // Actions that provide nav args must be given a ResultHandle; any other
                        // argument, including null, throws before anything is sent.
                        if (p1 !is ResultHandle) {
                            throw IllegalStateException("Action $action requires a result".toString())
                        }
                        // Only NavArgsProvider actions send; for every other action the argument
                        // is ignored and the branch just returns Unit.
                        h.resultSink.send(p1)
                    }
                    Unit
                }
        }
    }
    }
