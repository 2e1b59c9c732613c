/*
 * Routes one argument to one of many behaviours, chosen by an integer branch fixed at
 * construction, and uses the captured value as the receiver or context for that behaviour. Each
 * call casts both values to the types the chosen branch expects, so a mismatch between branch,
 * captured value and argument fails with a ClassCastException only when invoked. The branches
 * range from predicates and string formatting to launching coroutine tasks on a scope, configuring
 * navigation and shutting down a recomposer under its state lock. Any branch number not listed
 * falls through to the focus-predicate case.
 */
package app.callbacks

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.collections.CollectionHelpers
import app.collections.MapBase
import app.composables.ComposableBlock
import app.coroutines.CoroutineLauncher
import app.coroutines.PendingContinuation
import app.coroutines.TaskScope
import app.coroutines.UnmatchedBranchException
import app.datastore.DataCorruptionException
import app.form2.DateEditor
import app.dates.DateEditorState
import app.disposers.EffectDisposer
import app.effects.EffectOwner
import app.entrytasks.DeleteEntryTask
import app.events.EventWrapper
import app.focus.FocusPredicateHolder
import gallery2.GalleryViewModel
import app.ui.CoroutineTasks
import app.jobs.list.JobsListState
import app.layout.MeasuredItem
import app.layout.PlacementReceiver
import app.items.ContentScope
import app.compose.ItemRangeChecker
import app.compose.LazyPagedItemRenderer
import app.logging.DispatchLog
import app.map.ui.MapViewModel
import app.screens.ResumableBlock
import app.mapupdates.MapUpdateTask
import app.coroutines3.MemberListSelectorItem
import app.coroutines3.MemberSelectorState
import app.navigation.NavigationBuilder
import app.navigation.NavigationOptions
import app.navlambdas.PopUpLambda
import app.nodes.DrawScopeReceiver
import app.nodes.MapRegistry
import projectselector.ProjectListSelectorItem
import projectselector.ProjectSelectorState
import app.reflection.TypeProjection
import app.registry.MapRegistryKey
import app.calendar.ReportsViewModel
import app.calendar.SharedStateKey
import app.reportstate.ReportSectionContent
import app.coroutine3.WeeklyReportState
import app.coroutines.SuspendTask
import app.runtime.ExecutorHolder
import app.runtime.RecomposerState
import app.screenshots.ActivityScreenshot
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.compose.lambdas.OffsetProvider
import app.compose.lambdas.SelectionController
import app.compose.lambdas.SelectionHandleDefaults
import app.shapes.DrawnShape
import app.textstate.CursorKind
import app.textstate.EventHolder
import app.timesheet.details.TimesheetsDetailsViewModel
import app.tracking.BatteryLevelTracker
import app.uihelpers.UiHelpers
import app.graph.SharedKey
import app.weeklyreports.WeeklyReportItems
import app.graph.WeeklyReportsViewModel
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.LocationRequestedResult
import java.util.Date
import kotlinx.serialization.KSerializer

// Single-argument function whose behaviour is selected by [branch]; [captured] is the value that branch works on.
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val branch: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (branch) {
        0 -> run {
            val viewModel = captured as WorkersScreenViewModel
            val list = arg as MutableList<Any?>
            // Appends the selected worker's id and returns true; with no selected worker the list
            // is left untouched and false is returned.
            if (viewModel.selectedWorkerFlow.value != null) {
                list.add(viewModel.selectedWorkerFlow.value!!.workerId)
                true
            } else false
        }
        // Holds for keys the bundle lacks: with a bundle holding only "a", the argument "b" yields
        // true and "a" yields false.
        1 -> { val k = arg as String; !(captured as Bundle).containsKey(k) }
        2 -> run {
            val key = captured as MapRegistryKey
            val info = arg as Boolean
            val cell = key.cell
            // Without a cell nothing is touched and false is returned; otherwise the onCell
            // listener runs first, and the cell is read again afterwards, so enabled is set on the
            // cell as it stands after the listener. The key is then marked dirty, changed and
            // updated, in that order.
            if (cell == null) false else {
                val listener = key.onCell
                if (listener != null) listener.invoke(cell)
                val cell2 = key.cell
                if (cell2 != null) { cell2.enabled = info }
                MapRegistry.markDirty(key)
                MapRegistry.markChanged(key)
                MapRegistry.markUpdated(key)
                true
            }
        }
        3 -> run {
            val shape = captured as DrawnShape
            val scope = arg as DrawScopeReceiver
            // Content is drawn first, so the shape is painted over it.
            scope.drawContent()
            UiHelpers.draw(scope, shape, 0L, 0L, 0.0f, null, 5, 62)
            Unit
        }
        4 -> (captured as Collection<*>).contains(arg)
        5 -> FirebaseSessionsComponent.MainModule.Companion.d(captured as SessionDataSerializer, arg as DataCorruptionException)
        6 -> run {
            val viewModel = captured as MemberSelectorState
            val listItem = arg as MemberListSelectorItem
            // Only the picked member's id reaches the selection callback, not the item itself.
            viewModel.onSelected.invoke(listItem.id)
            Unit
        }
        7 -> run {
            val viewModel = captured as JobsListState
            val scope = arg as ContentScope
            val list = viewModel.jobs
            // The row count is fixed from the list size at this moment, and both the range checker
            // and the row renderer wrap this same list.
            val listSize = list.size
            val itemRangeChecker = ItemRangeChecker(list, 2)
            val itemRow = LazyPagedItemRenderer(list, viewModel, 1)
            scope.items(listSize, null, itemRangeChecker, ComposableBlock(2_039_820_996, itemRow, true))
            Unit
        }
        // True becomes SUCCESS and false becomes DISABLED.
        8 -> run { (captured as Completion).invoke(if (arg as Boolean) LocationRequestedResult.SUCCESS else LocationRequestedResult.DISABLED); Unit }
        9 -> run {
            val viewModel = captured as ProjectSelectorState
            val listItem = arg as ProjectListSelectorItem
            viewModel.onSelected.invoke(listItem.id)
            Unit
        }
        10 -> run {
            val viewModel = captured as ReportsViewModel
            val scope = arg as TaskScope
            val step = SharedStateKey.TEAM
            // Launches the task on the supplied scope, handing it the view model and the TEAM key.
            CoroutineLauncher.launch(scope, null, null, CoroutineTask(14, viewModel, step, null), 3)
            Unit
        }
        // Renders a type projection as "*", "in T", "out T" or "T".
        11 -> run {
            val projection = arg as TypeProjection
            val variance = projection.variance
            val type = projection.type
            // A null variance is a star projection, so the type is not rendered. Otherwise ordinal
            // 0 gives the bare type, 1 prefixes "in " and 2 prefixes "out ", so a type rendered as
            // T with ordinal 2 becomes "out T"; any other ordinal throws.
            if (variance == null) "*" else {
                // Uses the type's own rendering with true when it is of that class, and falls back
                // to toString otherwise.
                val typeString = (type as? kotlin.jvm.internal.p0_2)?.a(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> typeString
                    1 -> "in ".plus(typeString)
                    2 -> "out ".plus(typeString)
                    else -> throw UnmatchedBranchException()
                }
            }
        }
        12 -> run { val serializer = captured as KSerializer<*>; kotlinx.serialization.modules.a_2.e(serializer, arg as List<*>) }
        13 -> run {
            val handler = captured as (Any?) -> Any?
            val list = arg as List<*>
            // The handler receives the collection built from the list rather than the list itself,
            // and its result is dropped.
            handler.invoke(CollectionHelpers.toSet(list))
            Unit
        }
        14 -> run {
            val viewModel = captured as MapViewModel
            val scope = arg as TaskScope
            // Both tasks start on the same scope in this order, and nothing here waits for the
            // first before starting the second.
            CoroutineLauncher.launch(scope, null, null, MapUpdateTask(17, viewModel, null), 3)
            CoroutineLauncher.launch(scope, null, null, ResumableBlock(13, viewModel, null), 3)
            Unit
        }
        15 -> run {
            val item = captured as MeasuredItem
            // Places the captured item at offset (0, 0) of the receiver.
            PlacementReceiver.place(arg as PlacementReceiver, item, 0, 0)
            Unit
        }
        // Creates and returns a new disposer bound to the owner; nothing runs on the owner here.
        16 -> run { val owner = captured as EffectOwner; EffectDisposer(owner, 2) }
        17 -> run {
            val recomposer = captured as ExecutorHolder
            val cause = arg as Throwable?
            val recomposerCancellation = CoroutineLauncher.cancellationException("Recomposer effect job completed", cause)
            var continuation: PendingContinuation<Unit>? = null
            // State changes happen under stateLock, but the continuation is only captured here and
            // resumed after the lock is released, so resumed code never runs while the lock is
            // held.
            synchronized(recomposer.stateLock) {
                val channel = recomposer.runnerJob
                // With no runner job the recomposer goes straight to ShutDown and records the
                // wrapped exception as its close cause.
                if (channel == null) {
                    recomposer.closeCause = recomposerCancellation
                    recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                } else {
                    // With a runner job it moves to ShuttingDown. If it is not running, the job is
                    // cancelled at once and nothing is resumed; otherwise the parked work
                    // continuation is taken so it can be resumed below.
                    recomposer.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                    if (!recomposer.isRunning) {
                        channel.cancel(recomposerCancellation)
                        continuation = null
                    } else {
                        continuation = recomposer.workContinuation
                    }
                    // Cleared in both cases, so the same continuation cannot be taken and resumed
                    // twice.
                    recomposer.workContinuation = null
                    // The completion callback receives the recomposer and the original cause, not
                    // the wrapped exception.
                    channel.onCompletion(WeeklyReportCoroutine(14, recomposer, cause))
                }
                Unit
            }
            // Null when the job was cancelled here or no continuation was parked.
            continuation?.resumeWith(Result.success(Unit))
            Unit
        }
        18 -> run {
            val viewModel = captured as WeeklyReportsViewModel
            val scope = arg as TaskScope
            val step = SharedKey.TEAM
            // Same pattern as branch 10, for the weekly reports view model with its TEAM key.
            CoroutineLauncher.launch(scope, null, null, SuspendTask(21, viewModel, step, null), 3)
            Unit
        }
        19 -> run {
            val route = captured as Any
            val b = arg as NavigationBuilder
            // Navigates as single top, restores saved state and pops up to the captured route,
            // with popUpToId set to -1 alongside it.
            b.singleTop = true
            b.restoreState = true
            val configure = PopUpLambda(4)
            b.popUpToRoute = route
            b.popUpToId = -1
            b.popUpToInclusive = false
            val navOptions = NavigationOptions()
            // Only inclusive and saveState are copied back from the configured options, and
            // inclusive overwrites the false set just above.
            configure.invoke(navOptions)
            b.popUpToInclusive = navOptions.inclusive
            b.popUpToSaveState = navOptions.saveState
            Unit
        }
        20 -> run {
            val holder = captured as OffsetProvider
            (arg as SemanticsConfiguration).d(SelectionHandleDefaults.infoKey, HandleInfo(CursorKind.Cursor, holder.position(), HandleAnchor.Middle, true))
            Unit
        }
        // The argument is ignored; the call only asks the controller to update.
        21 -> run { val ctrl = captured as SelectionController; ctrl.update(); Unit }
        22 -> run {
            val node = captured as EventHolder
            val wrapper = arg as EventWrapper
            // Unwraps the event and returns whatever the handler returns.
            node.handler.handle(wrapper.event)
        }
        23 -> run {
            val state = captured as WeeklyReportState
            val scope = arg as ContentScope
            // The header is added before the entries, so it comes first in the list.
            UiHelpers.item(scope, ReportSectionContent.header, 3)
            WeeklyReportItems.addEntries(scope, state.entries)
            Unit
        }
        24 -> run {
            val viewModel = captured as TimesheetsDetailsViewModel
            val reason = arg as String
            DispatchLog.logger.log("Deleting entry with reason: " + reason)
            // Unlike the other launch branches, the scope is obtained from the view model rather
            // than passed in, so the argument carries only the reason.
            CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, null, DeleteEntryTask(20, viewModel, reason, null), 3)
            Unit
        }
        // Formats a map entry as "key=value", writing the map itself as "(this Map)".
        25 -> run {
            val map = captured as MapBase
            val entry = arg as Map.Entry<*, *>
            buildString {
                val key = entry.key
                // Identity checks keep a map that contains itself from recursing endlessly while
                // it is rendered. For example, key "a" with the map itself as value gives "a=(this
                // Map)", and a null key gives "null".
                append(if (key === map) "(this Map)" else key.toString())
                append('=')
                val value = entry.value
                append(if (value !== map) value.toString() else "(this Map)")
            }
        }
        26 -> run {
            val viewModel = captured as GalleryViewModel
            val scope = arg as TaskScope
            // The gallery tasks are launched first, and then the view model starts observing on
            // the same scope.
            CoroutineLauncher.launch(scope, null, null, CoroutineTasks(viewModel, null), 3)
            viewModel.observe(scope)
            Unit
        }
        27 -> run {
            val tracker = captured as BatteryLevelTracker
            val activityScreenshot = arg as ActivityScreenshot
            // A screenshot missing from the indexes map gives null, which is passed on to
            // onSelected unchanged.
            val idx = tracker.indexes[activityScreenshot] as Int?
            tracker.onSelected.invoke(activityScreenshot.screenshotId, idx)
            Unit
        }
        28 -> run {
            // The state is used only through its DateEditor type.
            val editor: DateEditor = captured as DateEditorState
            val date = arg as Date
            editor.setDate(date)
            Unit
        }
        else -> (captured as FocusPredicateHolder).predicate?.test(arg) ?: true
    }
}
