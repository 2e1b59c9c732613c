/*
 * Packs many small callbacks into one Function1 class: each instance carries an integer kind and
 * two captured values, and invoke casts first, second and the single argument p to whatever that
 * kind needs, then runs the matching body. Several kinds add an item to a group, tracker or holder
 * and return a disposer built from the same captured pair. Other kinds use p as a placement scope,
 * draw scope, SQLite connection, semantics configuration, focus state or text value and return
 * Unit. If the captured values don't match the kind, invoke fails at the first cast.
 */
package app.lambdas

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLiteConnection
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionsUtilKt
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.maps.android.compose.GoogleMapKt
import data.Entry
import data.EntryDaoImpl
import data.Record
import data.RecordDaoImpl
import disposal.CallbackDisposer
import forms.FieldModel
import forms.TextFieldModel
import input.InputActions
import keys.KeyTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DismissSheetAction
import material.SheetState
import material.SheetValue
import material.SourceEntry
import pixels.PixelMath
import relocation.ScrollRequester
import render.LayerState
import sheet.ExpandSheetAction
import sites.MonitoredSiteDaoImpl
import state.MutableStateDisposer
import state.ValueObserver
import state.ValueTracker
import submit.SubmitActions
import submit.SubmitSource
import tasks.FocusChangeTask
import text.CallbackHolder

/** Merged lambda bodies; [kind] selects which body runs with the captured [first] and [second]. */
class CaptureLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Only kind selects the body. Kinds 0, 1, 2, 12, 16, 17, 20 and 21 never read p and work
        // from the captured pair alone.
        return when (kind) {
            0 -> {
                val group = first as AnimationGroup
                val animation = second as GroupAnimation
                // The animation is added before the disposer is built, and the disposer gets the
                // same group and animation instances.
                group.animations.add(animation)
                AnimationDisposer(0, group, animation)
            }
            1 -> {
                val group = first as AnimationGroup
                val child = second as AnimationGroup
                // Same pattern as kind 0, but for a nested group: the child is added first and
                // then passed to the disposer.
                group.childGroups.add(child)
                ChildGroupDisposer(0, group, child)
            }
            2 -> {
                val tracker = first as KeyTracker
                val key = second as String
                tracker.track(key)
                KeyDisposer(2, tracker, key)
            }
            3 -> {
                val placeable = first as Placeable
                val placeable2 = second as Placeable
                val scope = p as Placeable.PlacementScope
                with(scope) {
                    // Both placeables sit at the origin, and the third argument is the z index.
                    // placeable2, at 2.0, is drawn above placeable, at 1.0, regardless of call
                    // order.
                    placeable.placeRelative(0, 0, 1.0f)
                    placeable2.placeRelative(0, 0, 2.0f)
                }
                Unit
            }
            4 -> {
                val dao = first as MonitoredSiteDaoImpl
                val sites = second as List<*>
                val connection = p as SQLiteConnection
                val adapter = dao.insertAdapter
                // One prepared statement is reused for every site. INSERT OR IGNORE skips a row
                // that breaks a table constraint instead of failing the whole batch.
                val statement = connection.prepare("INSERT OR IGNORE INTO `monitored_sites` (`site_id`,`org_id`,`name`,`lat`,`lon`,`radius`,`color`,`is_inside`,`visit_lat`,`visit_lon`,`visit_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)")
                // use closes the statement after the loop, including when bind or step throws
                // partway through the list.
                statement.use {
                    for (site in sites) {
                        // Null list elements are skipped, so they never reach the adapter's bind.
                        if (site != null) {
                            adapter.bind(statement, site)
                            statement.step()
                            // reset is needed before the same statement can be bound and stepped
                            // for the next site.
                            statement.reset()
                        }
                    }
                }
                Unit
            }
            5 -> {
                val path = first as Path
                val brush = second as Brush
                val scope = p as ContentDrawScope
                // The content is drawn first, so the path filled with brush is painted on top of
                // it.
                scope.drawContent()
                scope.drawPath(path, brush)
                Unit
            }
            // Kinds 6 to 8 pass the captured pair and p straight to the called function, and
            // invoke returns that function's result unchanged.
            6 -> MutableMultiplePermissionsStateKt.c(
                first as MutablePermissionState,
                second as ManagedActivityResultLauncher<String, Boolean>,
                p as DisposableEffectScope
            )
            7 -> PermissionsUtilKt.b(
                first as androidx.lifecycle.u_2,
                second as androidx.lifecycle.y_2,
                p as DisposableEffectScope
            )
            8 -> GoogleMapKt.e(
                first as Function2<Any?, Any?, Any?>,
                second as Function0<Any?>,
                p as Context
            )
            9 -> {
                val sheetState = first as SheetState
                val scope = second as CoroutineScope
                val configuration = p as SemanticsConfiguration
                val swipeState = sheetState.swipeState
                // While the sheet is Hidden, no dismiss, expand or collapse action is added to the
                // semantics.
                if (swipeState.currentValueState.value != SheetValue.Hidden) {
                    configuration.dismiss(action = DismissSheetAction(sheetState, scope, 1))
                    val value = swipeState.currentValueState.value
                    val halfExpanded = SheetValue.HalfExpanded
                    // A HalfExpanded sheet offers Expand. Any other visible value offers Collapse
                    // only when the anchors include a HalfExpanded position to collapse to.
                    if (value == halfExpanded) {
                        val expand = ExpandSheetAction(4, sheetState, scope)
                        configuration[SemanticsActions.Expand] = AccessibilityAction(null, expand)
                    } else if (swipeState.anchors().positions.containsKey(halfExpanded)) {
                        val collapse = CollapseSheetAction(3, sheetState, scope)
                        configuration[SemanticsActions.Collapse] = AccessibilityAction(null, collapse)
                    }
                }
                Unit
            }
            10 -> {
                val source = first as EntrySource
                val callback = second as Function1<Any?, Any?>
                // The argument p goes first, followed by the captured source and callback. The new
                // entry is returned as invoke's result.
                SourceEntry(p, source, callback)
            }
            11 -> {
                val density = first as Density
                val heightState: State<Dp> = second as MutableState<Dp>
                val scope = p as DrawScope
                val colors = listOf(Color(4280128511L), Color(4279659775L))
                // x stays infinite, which the gradient resolves to the drawing width, and y
                // becomes the stored height in pixels. For example, 40 dp at density 2 gives an
                // end y of 80 px.
                val end = Offset.Infinite.copy(y = with(density) { heightState.value.toPx() })
                // drawRect without a size fills the whole draw scope, so the gradient covers the
                // full area.
                scope.drawRect(Brush.linearGradient(colors, start = Offset.Zero, end = end))
                Unit
            }
            12 -> {
                val focusManager = first as FocusManager
                val actions = second as InputActions
                // Focus is cleared before onDone runs, so the callback sees no focused element.
                focusManager.clearFocus()
                actions.onDone.invoke()
                Unit
            }
            13 -> {
                val offset = first as PlacementOffset
                val placeable = second as Placeable
                val scope = p as Placeable.PlacementScope
                with(scope) {
                    // With rtlAware set, placeRelative mirrors the x position in right-to-left
                    // layouts. place uses x as given. Both branches round x and y through
                    // PixelMath.roundToPx in the same scope.
                    if (offset.rtlAware) {
                        placeable.placeRelative(PixelMath.roundToPx(offset.x, scope), PixelMath.roundToPx(offset.y, scope), 0.0f)
                    } else {
                        placeable.place(PixelMath.roundToPx(offset.x, scope), PixelMath.roundToPx(offset.y, scope), 0.0f)
                    }
                }
                Unit
            }
            14 -> {
                val scope = first as CoroutineScope
                val requester = second as ScrollRequester
                val focusState = p as FocusState
                // launch returns immediately, so invoke finishes before the focus task runs in
                // scope.
                scope.launch(block = FocusChangeTask(14, focusState, requester, null))
                Unit
            }
            15 -> {
                val layer = first as LayerState
                val observer = second as ValueObserver
                // The animated value is read as a Number and narrowed to Float, so Int or Double
                // values also work. The observer is notified only after the layer has the new
                // value.
                layer.update(((p as AnimatedValue).currentValue() as Number).toFloat())
                observer.onUpdate.invoke()
                Unit
            }
            16 -> {
                val tracker = first as ValueTracker
                // The captured second value is added as-is, and the disposer gets the same tracker
                // and value.
                tracker.values.add(second)
                ValueDisposer(1, tracker, second)
            }
            17 -> {
                val holder = first as CallbackHolder
                val callback = second as Function1<Any?, Any?>
                holder.callbacks.add(callback)
                CallbackDisposer(2, holder, callback)
            }
            18 -> {
                val dao = first as RecordDaoImpl
                val record = second as Record
                val connection = p as SQLiteConnection
                // The record is inserted through the DAO's adapter on the connection passed in p,
                // so it joins whatever transaction that connection is in.
                dao.insertAdapter.insert(connection, record)
                Unit
            }
            19 -> {
                val dao = first as EntryDaoImpl
                val entry = second as Entry
                val connection = p as SQLiteConnection
                // Same as kind 18, but for an Entry and the entry DAO's adapter.
                dao.insertAdapter.insert(connection, entry)
                Unit
            }
            20 -> {
                val focusManager = first as FocusManager
                val actions = second as SubmitActions
                focusManager.clearFocus()
                // Focus is cleared first. The submission is then reported with SubmitSource.DIRECT
                // as its source.
                actions.onSubmit.invoke(SubmitSource.DIRECT)
                Unit
            }
            21 -> {
                val activity = first as Activity
                val launcherState = second as MutableState<TwaLauncher?>
                // Each run creates a new TwaLauncher for the activity and replaces the state's
                // value. The returned disposer holds that same state.
                launcherState.value = TwaLauncher(activity)
                MutableStateDisposer(launcherState, 2)
            }
            22 -> {
                val field: FieldModel = first as TextFieldModel
                val onChange = second as Function2<Any?, Any?, Any?>
                val value = p as String
                // The model is updated before onChange runs, so the listener receives the field
                // already holding value.
                field.update(value)
                onChange.invoke(field, value)
                Unit
            }
            else -> {
                // Any kind outside 0 to 22 runs both captured callbacks with the same p, in order.
                // If the first one throws, the second never runs.
                val firstAction = first as Function1<Any?, Any?>
                val secondAction = second as Function1<Any?, Any?>
                firstAction.invoke(p)
                secondAction.invoke(p)
                Unit
            }
        }
    }
}
