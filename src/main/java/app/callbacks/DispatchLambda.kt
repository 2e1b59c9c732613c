/*
 * Implements one single-argument callback whose behaviour is chosen by kind, with target and
 * argument as the values it holds and input as the call argument. Each branch casts these three
 * values to the types it expects, so a mismatched kind throws ClassCastException. Any kind outside
 * 0 to 16 falls to the final option-selection branch. Depending on the branch, the result is Unit,
 * an empty string, a disposable, a serializer result or a PackedSize.
 */
package app.callbacks

import actions.BoundAction
import android.view.View
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.core.view.ViewCompat
import androidx.fragment.app.r0_2
import channels.BufferedChannel
import channels.SendChannel
import collection.ItemVector
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.MutablePermissionStateKt
import app.lambdas.CleanupAction
import common.DeferredCall
import coroutines.CoroutineScope
import data.Record
import data.RecordDao
import density.Dimensions
import drawscope.DrawingScope
import drawscope.Fill
import drawscope.StrokeSpec
import effects.NoOpDisposable
import effects.ScrollBinding
import form.ChoiceField
import app.form2.DateEditor
import form.FormField
import form.Option
import foundation.SliderState
import foundation.ViewBinder
import geometry.PackedSize
import graphics.Color
import java.time.LocalTime
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PairSerializer
import layout.DrawScope
import layout.Placeable
import app.ui3.ConcealedState
import app.ui3.DensityUnits
import app.ui3.ScrollState
import app.ui3.VisibilityState
import picker.TimeField
import placement.ItemSpec
import placement.Placements
import relocation.ViewRequest
import runtime.AnimatedOffset
import runtime.ExecutorHolder
import runtime.MutableState
import runtime.RecomposerState
import semantics.AccessibilityAction
import semantics.SemanticsActions
import sqlite.SQLiteConnection
import app.ui2.ConfigDisposable
import app.ui2.KeyedItemList
import app.ui2.SystemBarsConfigSnapshot
import unit.Dp
import unit.IntOffset
import util.Extensions

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Records where the first match starts and where the last match ends
            val start = target as Ref.IntRef
            val end = argument as Ref.IntRef
            val match = input as MatchResult
            // start must begin at -1, so only the first match sets it while every match moves end;
            // matches at 2..4 and 7..9 leave start 2 and end 10, since range.last is inclusive.
            if (start.element == -1) {
                start.element = match.range.first
            }
            end.element = match.range.last + 1
            ""
        }
        1 -> {
            val items = target as KeyedItemList
            val config = argument as MutableState
            // config.value must already hold a SystemBarsConfigSnapshot, and the returned
            // ConfigDisposable keeps both the list and the state.
            items.add(config.value as SystemBarsConfigSnapshot)
            ConfigDisposable(items, config)
        }
        2 -> {
            val field = target as TimeField
            val onChange = argument as ((TimeField, LocalTime) -> Unit)?
            val time = input as LocalTime
            // The field is updated before the optional callback runs, so the callback sees the new
            // time; a null callback is skipped.
            field.setTime(time)
            onChange?.invoke(field, time)
            Unit
        }
        3 -> {
            val field: FormField = target as DateEditor
            val onChange = argument as ((FormField, Date) -> Unit)?
            val date = input as Date
            // As with the time branch, the value is stored first and a null callback is skipped.
            field.setValue(date)
            onChange?.invoke(field, date)
            Unit
        }
        // Delegates unchanged; the Boolean input may be null.
        4 -> MutablePermissionStateKt.a(target as MutablePermissionState, argument as Function1<*, *>, input as Boolean?)
        5 -> {
            val state = target as ConcealedState
            val scope = argument as CoroutineScope
            val configuration = input as SemanticsConfiguration
            // Only one of the two semantics actions is registered per call: a concealed state gets
            // Collapse, any other state gets Expand.
            if (state.swipeableState.currentValue.value == VisibilityState.Concealed) {
                val action = DeferredCall(2, state, scope)
                configuration.set(SemanticsActions.Collapse, AccessibilityAction(null, action))
            } else {
                val action = BoundAction(1, state, scope)
                configuration.set(SemanticsActions.Expand, AccessibilityAction(null, action))
            }
            Unit
        }
        6 -> {
            // Outer ring, then the inner dot while its radius is positive
            val color = target as AnimatedOffset
            val dotRadius = argument as AnimatedOffset
            val scope = input as DrawingScope
            val strokeWidth = scope.toPx(DensityUnits.strokeWidth)
            val ringColor = (color.value as Color).packedValue
            val radius = scope.toPx(DensityUnits.radius)
            // Each circle's radius is reduced by half the stroke so the ring's outer edge lands on
            // radius; with radius 24px and stroke 2px the circle is drawn at 23px and covers 22 to
            // 24px.
            val halfStroke = strokeWidth / 2
            Extensions.drawCircle(scope, ringColor, radius - halfStroke, 0L, StrokeSpec(strokeWidth, 0, 0.0f, 0, 30), 108)
            // The dot uses the same colour and is also shrunk by half the stroke; a zero or
            // negative dot radius draws nothing.
            if ((dotRadius.value as Dp).value.compareTo(0f) > 0) {
                Extensions.drawCircle(
                    scope,
                    (color.value as Color).packedValue,
                    scope.toPx((dotRadius.value as Dp).value) - halfStroke,
                    0L,
                    Fill.INSTANCE,
                    108
                )
            }
            Unit
        }
        7 -> {
            val queue = target as r0_2
            val request = argument as ViewRequest
            (queue.c as ItemVector).remove(request)
            Unit
        }
        8 -> {
            val binding = target as ScrollBinding
            binding.scrollState = argument as ScrollState
            binding.refresh()
            NoOpDisposable()
        }
        9 -> {
            val fired = target as AtomicBoolean
            val channel: SendChannel = argument as BufferedChannel
            // compareAndSet lets only the first call, even across threads, send to the channel;
            // later calls do nothing, and the trySend result is ignored.
            if (fired.compareAndSet(false, true)) {
                channel.trySend(Unit)
            }
            Unit
        }
        10 -> {
            val placeable = input as Placeable?
            var width = 0
            val height: Int
            // A null placeable yields a 0 by 0 size.
            if (placeable != null) {
                width = placeable.width()
                height = placeable.height()
            } else {
                height = 0
            }
            PackedSize(PackedSize.pack(width, height))
        }
        11 -> {
            val node = target as SliderState
            val placeable = argument as Placeable
            val scope = input as DrawScope
            // placeRelative is used when rtlAware is set, and plain place otherwise; x and y are
            // rounded to pixels with the scope's density, and zIndex is 0.
            if (node.rtlAware) {
                scope.placeRelative(placeable, Dimensions.roundToPx(node.x, scope), Dimensions.roundToPx(node.y, scope), 0.0f)
            } else {
                scope.place(placeable, Dimensions.roundToPx(node.x, scope), Dimensions.roundToPx(node.y, scope), 0.0f)
            }
            Unit
        }
        12 -> {
            // The first accessor attaches the insets listener to the view
            val holder = target as ViewBinder
            val view = argument as View
            val listener = holder.insetsListener
            // accessCount counts callers, so the listener is attached as insets, attach-state and
            // insets-animation callback only while the count is still 0.
            if (holder.accessCount == 0) {
                ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                // requestApplyInsets is only issued for a view that is already attached.
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                ViewCompat.setWindowInsetsAnimationCallback(view, listener)
            }
            holder.accessCount++
            CleanupAction(1, holder, view)
        }
        13 -> PairSerializer.a(target as KSerializer<*>, argument as KSerializer<*>, input as ClassSerialDescriptorBuilder)
        14 -> {
            val recomposer = target as ExecutorHolder
            val runnerCause = argument as Throwable?
            synchronized(recomposer.stateLock) {
                var completionCause = input as Throwable?
                if (runnerCause != null) {
                    if (completionCause != null) {
                        if (completionCause is CancellationException) {
                            completionCause = null
                        }
                        if (completionCause != null) {
                            runnerCause.addSuppressed(completionCause)
                        }
                    }
                }
                recomposer.closeCause = runnerCause
                recomposer.state.updateState(null, RecomposerState.ShutDown)
            }
            Unit
        }
        15 -> {
            val items = target as List<*>
            val spec = argument as ItemSpec
            val scope = input as DrawScope
            val placements = Placements.resolve(items, spec.source)
            // A null result from resolve places nothing.
            if (placements != null) {
                for (index in 0 until placements.size) {
                    val pair = placements[index] as Pair<*, *>
                    val placeable = pair.first as Placeable
                    // The offset lambda is evaluated at placement time; without one, the packed
                    // offset 0L places the item at the origin.
                    val offset = pair.second as (() -> Any?)?
                    DrawScope.placeAt(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L)
                }
            }
            Unit
        }
        16 -> {
            val dao = target as RecordDao
            val record = argument as Record
            val connection = input as SQLiteConnection
            // The record is written through the DAO's insert adapter on the connection passed in
            // as input.
            dao.insertAdapter.insert(connection, record)
            Unit
        }
        else -> {
            // Selects the option whose "true"/"false" value matches the toggle
            val field: FormField = target as ChoiceField
            val onChange = argument as (FormField, Option) -> Unit
            val checked = input as Boolean
            var selected: Option? = null
            for (option in field.options()) {
                // Only the string "true" counts as checked, so an unchecked toggle picks the first
                // option whose value is anything else.
                if (((option as Option).value == "true") == checked) {
                    selected = option
                    break
                }
            }
            // With no matching option, neither the field nor the non-null callback is touched.
            if (selected != null) {
                field.setValue(selected)
                onChange(field, selected)
            }
            Unit
        }
    }
}
