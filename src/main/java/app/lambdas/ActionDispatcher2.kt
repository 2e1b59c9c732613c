/*
 * Dispatches one single-argument function value to one of twenty-three bodies chosen by caseIndex.
 * Each body gets the two values fixed at construction (receiver, argument) plus the call's own
 * argument p. Each branch casts those three values to the types its body needs, so a caseIndex
 * paired with the wrong payload fails with ClassCastException at the first cast. Most branches
 * return Unit; the rest return a disposer built from the captured values, or the result of a call.
 * The database branches bind parameters, step a prepared statement and close it in a finally
 * block.
 */
package app.lambdas

import actions.ClickHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import async.StartMode
import async.TaskScope
import async.Tasks
import backstack.BackStackEntry
import callbacks.DateSetListener
import callbacks.Provider
import composables.ContentLambda
import core.Converters
import core.ValuePair
import dates.DateField
import dialogs.DialogNavigator
import entities.Favorite
import events.RouteEvent
import favorites.FavoritesDao
import graphics.LayerScope
import hierarchy.DestinationHierarchy
import layout.PlaceableItem
import layout.Placer
import lazygrid.GridItemProvider
import lazygrid.GridMeasureScope
import lazyrow.RowScope
import listutils.Lists
import nav.Destination
import nav.NavEntry
import navoptions.NavigateOptions
import overlay.OverlayHandle
import records.Record
import records.RecordDao
import routes.Route
import routing.DeepLinkRouter
import rowcontent.RowContent
import rowkeys.RowKeys
import rows.RowSection
import runtime.EffectScope
import runtime.SettableValue
import runtime.ValueState
import scroll.DeltaAccumulator
import serial.DataSerializer
import sqlite.DbConnection
import store.StoredValue
import store.ValueHolder
import text.LinkRange
import text.StyledText
import text.TextLayout
import textfield.LinkState
import textfield.PathOutline
import transition.TransitionState
import units.PackedPosition
import work.WorkData
import work.WorkState
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.min

// Runs the body of one of several lambdas, chosen by caseIndex, with the two captured values.
class ActionDispatcher2(val caseIndex: Int, val receiver: Any?, val argument: Any?) :
    Function1<Any?, Any?> {

    /**
     * Only p changes from call to call; receiver, argument and caseIndex stay fixed for the life
     * of the instance.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        // Shared Unit result, returned by every branch that has nothing to hand back.
        val u = Unit

        // Any caseIndex outside 0..21, including negative values, falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                val `$this$withContext`      = receiver as TaskScope
                val `$this_executeTask`      = argument as TaskRunner
                val `$this$executeTaskAsync` = p as EffectScope

                // The task is launched before the disposer is created, so the launch has already
                // been requested when the caller receives the TaskDisposer.
                Tasks.launch(`$this$withContext`, null, StartMode.UNDISPATCHED, TaskLaunchBlock(`$this_executeTask`, null), 1)
                return TaskDisposer(0)
            }

            1 -> {
                val `$this_withTransaction` = receiver as FavoritesDao
                val `$favorite`             = argument as Favorite
                val connection              = p as DbConnection
                // The insert runs on the connection passed in as p, not on one the DAO opens for
                // itself.
                `$this_withTransaction`.insertAdapter.insert(connection, `$favorite`)
                return u
            }

            2 -> {
                val `$this$addObserver` = receiver as Lifecycle
                val `$observer`         = argument as LifecycleObserver
                val `$this$DisposableEffect` = p as EffectScope
                `$this$addObserver`.addObserver(`$observer`)
                // The observer is registered first. The returned ObserverDisposer keeps the same
                // lifecycle and observer, so a later cleanup step has both objects.
                return ObserverDisposer(2, `$this$addObserver`, `$observer`)
            }

            3 -> {
                val `$this_setValue` = receiver as ValueHolder
                val value2           = argument as StoredValue
                val `$it`            = p as Throwable
                `$this_setValue`.setValue(value2)
                return u
            }

            4 -> {
                val `$this$set` = receiver as DateField
                val value3      = argument as DateSetListener?
                val date        = p as Date
                // The field is updated before the listener runs, so a listener that reads the
                // field sees the new date. A null listener is skipped.
                `$this$set`.setDate(date)
                if (value3 != null) {
                    value3.invoke(`$this$set`, date)
                }
                return u
            }

            5 -> {
                val `$this_restoreValue` = receiver as DeltaAccumulator
                val velocity            = argument as Function1<Float, Any?>
                val `$this$dragScroll`  = p as Long
                // The pending delta is read and then zeroed before it is passed on, so each
                // accumulated amount is delivered once. A pending 12.5f reaches the callback, and
                // the next call passes 0.0f unless more delta has built up.
                val f = `$this_restoreValue`.pendingDelta
                `$this_restoreValue`.pendingDelta = 0.0f
                velocity.invoke(f)
                return u
            }

            6 -> {
                val `$this$prepareForTransition` = receiver as TransitionState
                val `$entry`                     = argument as BackStackEntry
                val state                        = p as EffectScope
                `$this$prepareForTransition`.prepare(`$entry`)
                // prepare has already run on the entry, and the returned StateDisposer holds the
                // same transition state and entry.
                return StateDisposer(4, `$this$prepareForTransition`, `$entry`)
            }

            7 -> {
                val `$pointInteropFilter` = receiver as Ref.FloatRef
                val velocity2             = argument as Function1<Float, Any?>
                val `$this$scroll`        = p as Float
                // Each scroll step is subtracted from the shared running value, and the callback
                // receives the new total. Starting at 0f, steps of 5f and then 3f report -5f and
                // then -8f.
                `$pointInteropFilter`.element -= `$this$scroll`
                velocity2.invoke(`$pointInteropFilter`.element)
                return u
            }

            8 -> {
                val `$this$OutlinedButton` = receiver as DialogNavigator
                val messages               = argument as ValueState
                val entry                  = p as NavEntry
                // An entry already in the state's set is marked complete. Any other entry is
                // popped, with false as the second argument.
                if ((messages.getValue() as Set<*>).contains(entry)) {
                    `$this$OutlinedButton`.state().markComplete(entry)
                } else {
                    `$this$OutlinedButton`.state().pop(entry, false)
                }
                return u
            }

            9 -> {
                val tSerializer = receiver as kotlinx.serialization.KSerializer<*>
                val kSerializer = argument as kotlinx.serialization.KSerializer<*>
                // Both serializers and the descriptor builder are passed straight through, and the
                // result of that call is returned.
                return kotlinx.serialization.internal.MapEntrySerializer.a(
                    tSerializer,
                    kSerializer,
                    p as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder,
                )
            }

            10 -> {
                val `$itemContent`   = receiver as GridItemProvider
                val `$this`          = argument as GridMeasureScope
                val `$index`         = p as Int
                val `$this$items`    = `$itemContent`.spanLayout
                // The span for this index is looked up once and used twice: once to get
                // constraints from the provider and once in the line built for this single index
                // with the scope's spacing.
                val item             = `$this$items`.spanOf(`$index`)
                return `$this`.createLine(`$index`, `$itemContent`.constraintsFor(0, item), 0, item, `$this`.spacing)
            }

            11 -> {
                val `$items`  = receiver as StyledText
                val `$onClick` = argument as ClickHandler
                val `$index`  = p as Int
                // Only the first annotation in the one-point range [index, index] is checked. The
                // click handler runs when such a link exists at that offset; otherwise nothing
                // happens.
                val range  = Lists.firstOrNull(`$items`.annotationsIn(`$index`, `$index`)) as LinkRange?
                if (range != null) {
                    `$onClick`.invoke()
                }
                return u
            }

            12 -> {
                val router = receiver as DeepLinkRouter
                val startDestination = argument as Route
                val action = p as RouteEvent
                val onClickEvent = action
                // When the router is not ready, the event is dropped; nothing is stored for later.
                if (router.isReady()) {
                    val controller = router.controller
                    val routeCls = onClickEvent.route
                    val destination = controller.backStack.currentDestination()
                    var found = false
                    // With no current destination, the hierarchy is not searched and navigation
                    // always goes ahead.
                    if (destination != null) {
                        // Skip navigation when the route is already in the current destination's hierarchy.
                        for (q in DestinationHierarchy.ancestors(destination)) {
                            if ((q as Destination).info.route == routeCls) {
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        // The navigation options carry the captured start destination along with
                        // the event's route.
                        controller.navigate(routeCls, NavigateOptions(startDestination, 19))
                    }
                }
                return u
            }

            13 -> {
                val `$this$setTextAndPlaceCursorAtEnd` = receiver as LinkState?
                val `$onTextFieldValueChange` = argument as Function1<TextLayout?, Any?>?
                val it = p as TextLayout?
                if (`$this$setTextAndPlaceCursorAtEnd` != null) {
                    // Both targets are optional and handled independently. The layout is stored
                    // when a link state exists and forwarded when a callback exists, and either
                    // can happen without the other.
                    `$this$setTextAndPlaceCursorAtEnd`.layoutResult.setValue(it)
                }
                if (`$onTextFieldValueChange` != null) {
                    `$onTextFieldValueChange` .invoke(it)
                }
                return u
            }

            14 -> {
                val `$this$set` = receiver as SettableValue
                val `$onTextFieldValueChange` = argument as Function1<TextLayout, Any?>
                val it = p as TextLayout
                // The layout is stored before the callback is notified, so a callback that reads
                // the value sees this layout.
                `$this$set`.setValue(it)
                `$onTextFieldValueChange`.invoke(it)
                return u
            }

            15 -> {
                val `$this$SelectionContainer` = receiver as LinkState
                val changes = argument as LinkRange
                val layerScope = p as LayerScope
                var last: PathOutline? = null
                val allChanges = `$this$SelectionContainer`.text
                val selectable = `$this$SelectionContainer`.layoutResult
                val currentText = (selectable.getValue() as TextLayout?)?.input?.text
                // An outline is computed only when the stored layout was built from the current
                // text. A layout from earlier text leaves last null, and then no shape or clip is
                // applied.
                if (allChanges == currentText) {
                    val selectable2 = selectable.getValue() as TextLayout?
                    var first: PathOutline? = null

                    if (selectable2 != null) {
                        val paragraphs = selectable2.paragraphs
                        val range = LinkState.visibleRange(changes, selectable2)
                        // If visibleRange returns null, first stays null and clipping is skipped.
                        if (range != null) {
                            val start = range.start
                            val end = range.end
                            val path = selectable2.pathForRange(start, end)
                            val startBox = selectable2.boundingBox(start)
                            // end is exclusive, so the last character's box is measured at end -
                            // 1. A range from 4 to 9 measures boxes at offsets 4 and 8.
                            val endBox = selectable2.boundingBox(end - 1)
                            // On a single line, x is shifted by the smaller of the two box lefts.
                            // A range spanning several lines keeps 0f, so x is not shifted.
                            val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(end - 1)) {
                                min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // For left 3f and top 5f, the packed offset moves the path by (-3f,
                            // -5f), which puts the range's top-left corner at the origin.
                            val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Packs (left, top) into one offset and flips both signs to move the path to the origin.
                            path.translate(((leftBits shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                            first = PathOutline(path)
                        }
                    }

                    last = first
                }
                if (last != null) {
                    // The shape and clipping are applied together, and only when an outline was
                    // built.
                    layerScope.setShape(last)
                    layerScope.setClip(true)
                }
                return u
            }

            16 -> {
                val placements = receiver as List<*>?
                val pinValues = argument as List<*>?
                val scope = p as Placer

                // Fixed placements come first and use the PackedPosition stored in each pair. A
                // null list skips this pass.
                placements?.let { list2 ->
                    for (index in 0 until list2.size) {
                        val pair = list2[index] as ValuePair
                        Placer.placeAt(scope, pair.first as PlaceableItem, (pair.second as PackedPosition).packedValue)
                    }
                }

                // Provided placements ask their provider for a position when they are placed. A
                // null provider places the item at packed value 0L.
                pinValues?.let { list3 ->
                    for (index in 0 until list3.size) {
                        val pair = list3[index] as ValuePair
                        val item = pair.first as PlaceableItem
                        val positionProvider = pair.second as Provider?
                        Placer.placeAt(
                            scope,
                            item,
                            if (positionProvider != null) (positionProvider.invoke() as PackedPosition).packedValue else 0L,
                        )
                    }
                }
                return u
            }

            17 -> {
                val `$this_runInTransactionSuspending` = receiver as WorkState
                val `$id` = argument as String
                val connection = p as DbConnection
                // The state is stored as the integer from Converters.stateToInt in the first
                // placeholder, and the id goes in the second.
                val stat2 = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    stat2.bindLong(1, Converters.stateToInt(`$this_runInTransactionSuspending`))
                    stat2.bindText(2, `$id`)
                    stat2.step()
                    // The statement is stepped before the return value is computed. The finally
                    // block then closes the statement whether that call returns or throws.
                    return com.bumptech.glide.c_2.G(connection)
                } finally {
                    stat2.close()
                }
            }

            18 -> {
                val data = receiver as WorkData
                val id = argument as String
                val connection = p as DbConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The work output is serialized to bytes by DataSerializer and bound as a
                    // blob.
                    statement.bindBlob(1, DataSerializer.toByteArray(data))
                    statement.bindText(2, id)
                    statement.step()
                    // Because close is in the finally block, the statement is released even when
                    // binding or stepping throws.
                    return u
                } finally {
                    statement.close()
                }
            }

            19 -> {
                val `$this` = receiver as RecordDao
                val newVastCreativeId = argument as Record
                val `$this$runInTransaction` = p as DbConnection
                // Like the favorite insert, this uses the connection supplied as p.
                `$this`.insertAdapter.insert(`$this$runInTransaction`, newVastCreativeId)
                return u
            }

            20 -> {
                val rowSection = receiver as RowSection
                val `$block` = argument as Function1<Any?, Any?>
                val `$this$LazyRow` = p as RowScope
                val items = rowSection.items
                val size = items.size
                // The keys and the content are built over the same items list, and the item count
                // is that list's size at this moment.
                val keys = RowKeys(items, 2)
                val content = RowContent(2, items, `$block`)
                `$this$LazyRow`.items(size, null, keys, ContentLambda(802480018, content, true))
                return u
            }

            21 -> {
                // The element at index p is passed to the captured function. An index outside the
                // list throws IndexOutOfBoundsException.
                val items = argument as List<Any?>
                val index = p as Int
                (receiver as Function1<Any?, Any?>).invoke(items[index])
                return u
            }

            else -> {
                val state = receiver as ValueState
                val handle = argument as OverlayHandle
                val scope = p as EffectScope
                // No work is done here beyond building a disposer from the state and the overlay
                // handle.
                return StateDisposer(5, state, handle)
            }
        }
    }
}
