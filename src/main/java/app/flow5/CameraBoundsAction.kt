/*
 * Serves as a two-argument suspend action whose kind picks one of two jobs: forwarding the
 * combination of three latest values to a flow collector, or animating a map camera to fit stored
 * bounds.
 */
package app.flow5

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.MutableState
import app.combine.TripleCombiner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * The primary constructor is private, and the two public constructors fix kind so that the casts
 * in invoke match the fields.
 */
class CameraBoundsAction private constructor(
    private val kind: Int,
    private val context: Context?,
    private val state: CameraPositionState?,
    private val captured: Any?,
) : suspend (Any?, Any?) -> Unit {

    constructor(
        context: Context,
        state: CameraPositionState,
        bounds: MutableState<LatLngBounds>,
    ) : this(1, context, state, bounds)

    constructor(combiner: TripleCombiner) : this(0, null, null, combiner)

    override suspend fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Combines the latest three values and forwards the result
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                val result = (captured as TripleCombiner).combine(values[0], values[1], values[2])
                collector.emit(result)
            }
            else -> {
                // first is the coroutine scope and second the map, neither is needed here
                val padding =
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context!!.resources.displayMetrics,
                        )
                        .roundToInt()
                val update =
                    CameraUpdateFactory.newLatLngBounds(
                        (captured as MutableState<LatLngBounds>).value,
                        padding,
                    )
                // This suspends until the camera animation ends. The bounds are read once, when
                // the update is built, so later changes to the state do not affect this animation.
                state!!.animate(update)
            }
        }
    }
}
