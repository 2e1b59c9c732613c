/*
 * Wraps one deferred action in a no-argument callback, and the `when` over `kind` picks the work
 * each time `invoke` runs. Kinds 0 to 3 build and return a value: a packed measurement, a color
 * space or a scaling Matrix. The other kinds run side effects such as executing, disposing,
 * refreshing, marking passes dirty or placing a node. Beyond the immutable `target` and `kind`, no
 * state is held.
 */
package app.actions

import android.graphics.Matrix
import androidx.compose.ui.platform.AndroidComposeView
import colors.ColorDefaults
import colors.ColorSpaceFactory
import geometry.Offsets
import geometry.PackedValue
import handles.ResourceHandle
import images.ImageSource
import io.sentry.android.replay.screenshot.b_2
import io.sentry.android.replay.screenshot.e_2
import io.sentry.android.sqlite.g_2
import kotlin.jvm.internal.Lambda
import layout.ComposeState
import layout.PlacementContext
import node.JobHandle
import node.LayoutOwners
import node.Measurer
import node.PlacementTask

// Zero-argument callback whose action on [target] is selected by [kind].
class DispatchAction(val target: Any, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val u = Unit
        // Each kind casts target to a fixed type, so a mismatched pair throws ClassCastException.
        // Kinds 4 and up return the shared Unit instance.
        return when (kind) {
            // The measurement from ItemOptions.measure comes back boxed as a PackedValue rather
            // than as the bare result.
            0 -> PackedValue(
                ItemOptions.measure(target as AndroidComposeView)
            )
            1 -> {
                val defaults = ColorDefaults.instance
                ColorSpaceFactory.create((target as ImageSource).data)
            }
            2 -> {
                // A fresh identity Matrix is pre-scaled by the two factors read from the target,
                // which gives a pure scale transform; kind 3 does the same from a differently
                // shaped target.
                val m = Matrix()
                val s = target as b_2
                m.preScale(s.d.c, s.d.d)
                m
            }
            3 -> {
                val m = Matrix()
                val s = target as e_2
                m.preScale(s.c.c, s.c.d)
                m
            }
            4 -> u.apply { ((target as g_2).c.execute()) }
            5 -> u.apply { (target as ResourceHandle).dispose() }
            6 -> u.apply {
                (target as ComposeState).let { state ->
                    if (!(state.flag.value as Boolean)) state.handler?.trigger()
                }
            }
            7 -> u.apply { ((target as Measurer).refresh()) }
            // The primary pass is always marked dirty, the secondary pass only when it exists.
            8 -> u.apply { ((target as JobHandle).nodeState().let { it.primaryPass.dirty = true; it.secondaryPass?.dirty = true }) }
            else -> u.apply {
                with(target as PlacementTask) {
                    // The placeable's own owner supplies the placement scope when present;
                    // otherwise the layout node's owner is required.
                    val scope = node.placeable().owner?.placementScope
                        ?: LayoutOwners.requireOwner(node.layoutNode).placementScope
                    val placeBlock = block
                    val layerPaint = paint
                    // A layer paint takes precedence over a placement block, and with neither the
                    // placeable is placed with a null block. Every branch first prepares the
                    // context, then places at offset plus the placeable's baseOffset.
                    if (layerPaint != null) {
                        val placeable = node.placeable()
                        PlacementContext.prepare(scope, placeable)
                        placeable.placeWithLayer(Offsets.add(offset, placeable.baseOffset), alpha, layerPaint)
                    } else if (placeBlock == null) {
                        val placeable = node.placeable()
                        PlacementContext.prepare(scope, placeable)
                        placeable.placeWithBlock(Offsets.add(offset, placeable.baseOffset), alpha, null)
                    } else {
                        val placeable = node.placeable()
                        PlacementContext.prepare(scope, placeable)
                        placeable.placeWithBlock(Offsets.add(offset, placeable.baseOffset), alpha, placeBlock)
                    }
                }
            }
        }
    }
}
