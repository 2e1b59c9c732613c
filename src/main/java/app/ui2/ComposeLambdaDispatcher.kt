/*
 * Packs many unrelated two-argument callbacks into one class, choosing one by the opcode fixed at
 * construction. invoke switches on that opcode, casts each argument to the type its case expects,
 * then either forwards to a helper or computes a value. An argument of the wrong type fails at the
 * cast with a ClassCastException. Cases 0, 3 and 21 render content and return Unit, cases 5 to 16
 * forward a map node and a value to the maps-compose helpers, and the remaining cases return
 * computed values. Any opcode not listed, negatives included, falls to the final branch.
 */
package app.ui2

import app.filter.FilterContent
import app.filter.FilterType
import app.verification.VerificationScreen
import app.verification.VerificationState
import com.google.android.gms.maps.model.Cap
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.InputHandlerKt
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonKt
import com.google.maps.android.compose.PolygonNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import app.ui3.g4_2
import kotlin.coroutines.CoroutineContext

class ComposeLambdaDispatcher(val opcode: Int, marker: Byte) : (Any?, Any?) -> Any? {

    /**
     * Ignores its argument and always selects opcode 21, the filter content case.
     */
    constructor(unused: Int) : this(21, 0.toByte()) {
        FilterType.NONE
    }

    /**
     * The first argument is ignored; the second becomes the opcode.
     */
    constructor(unused: Int, opcode: Int) : this(opcode, 0.toByte())

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (opcode) {
            0 -> {
                DefaultContent(arg1 as n1.p_2, n1.b0_2.J(1))
                return Unit
            }
            1 -> return (arg2 as c0.v1_2).a.i()
            2 -> {
                val state = arg2 as VerificationState
                // Reads step and code at call time, so each call sees their latest values.
                return rn.g0_2.t("step" to state.step.value, "code" to state.code.value)
            }
            3 -> {
                VerificationScreen(arg1 as n1.p_2, n1.b0_2.J(1))
                return Unit
            }
            4 -> return CameraPositionState.a(arg1 as w1.n_2, arg2 as CameraPositionState)
            // Cases 5 through 16 each cast arg1 to a map node type and arg2 to the value that
            // helper takes, and return the helper's result unchanged.
            5 -> return CircleKt.h(arg1 as CircleNode, arg2 as Float)
            6 -> return CircleKt.j(arg1 as CircleNode, arg2 as List<*>)
            7 -> return InputHandlerKt.h(arg1 as InputHandlerNode, arg2 as Function1<*, *>)
            8 -> return MarkerKt.D(arg1 as MarkerNode, arg2 as g2.b_2)
            9 -> return MarkerKt.A(arg1 as MarkerNode, arg2 as String)
            10 -> return MarkerKt.R(arg1 as MarkerNode, arg2 as Boolean)
            11 -> return MarkerKt.z(arg1 as MarkerNode, arg2 as String)
            12 -> return MarkerKt.x(arg1 as MarkerNode, arg2 as Function1<*, *>)
            // arg2 is passed without a cast, so a value of any type reaches PolygonKt.a.
            13 -> return PolygonKt.a(arg1 as PolygonNode, arg2)
            14 -> return PolygonKt.d(arg1 as PolygonNode, arg2 as List<*>)
            15 -> return PolylineKt.n(arg1 as PolylineNode, arg2 as Boolean)
            16 -> return PolylineKt.j(arg1 as PolylineNode, arg2 as Cap)
            17 -> return (arg2 as d1.b1_2).c.g.value
            18 -> return g4_2(56)
            19 -> return 0f
            20 -> return (arg1 as x2.n0_2).n(arg2 as Int)
            21 -> {
                FilterType.NONE
                FilterContent(arg1 as n1.p_2, n1.b0_2.J(55))
                return Unit
            }
            22 -> return true
            23 -> {
                // true when the position lies outside the bounds
                val position = arg1 as g2.b_2?
                val bounds = arg2 as x3.l_2
                // Stays false for a null position, so a missing position never counts as outside.
                var outside = false
                if (position != null) {
                    // The packed long holds the x float's bits in its high 32 bits and y's in its
                    // low 32 bits, and y is unpacked only when x lies within a..c. With bounds
                    // a=0, b=0, c=100, d=50: x=120 returns true at once, x=50 and y=30 returns
                    // false, and x=50 and y=60 returns true. The edges count as inside, since
                    // x=100 is not greater than 100.
                    val packed = position.a
                    val xBits = (packed shr 32).toInt()
                    if (!(Float.fromBits(xBits) < bounds.a) && !(Float.fromBits(xBits) > bounds.c)) {
                        val yBits = (packed and 0xffffffffL).toInt()
                        if (Float.fromBits(yBits) < bounds.b || Float.fromBits(yBits) > bounds.d) {
                            outside = true
                        }
                    } else {
                        outside = true
                    }
                }
                return outside
            }
            24 -> {
                val spec = arg2 as y5.s_2
                // Only one pair exists, so only index 0 is read; builder.b receives the value
                // first and the key second.
                val pairs = arrayOf(Pair("KEY", spec.a))
                val builder = k8.c0_2()
                val pair = pairs[0]
                builder.b(pair.second, pair.first)
                return builder.a()
            }
            // Uses CoroutineContext.plus, so an element whose key is already in arg1 replaces the
            // existing one.
            25 -> return (arg1 as CoroutineContext).plus(arg2 as CoroutineContext.Element)
            26 -> {
                (arg1 as i6.a_2).d = arg2 as w5.l_2
                return Unit
            }
            // == is null-safe and calls equals on arg1 when arg1 is not null.
            27 -> return arg1 == arg2
            28 -> {
                val state = arg2 as k0.b0_2
                // Reads the current i() of both e.b and e.c at call time and passes them as a
                // two-element array.
                return qn.t_2.H(arrayOf((state.e.b as n1.m1_2).i(), (state.e.c as n1.m1_2).i()))
            }
            else -> {
                // Reached by opcode 29 and by any other value not matched above.
                val value = arg2 as k3.l_2
                return qn.t_2.m(value.a, k3.d0_2.a(value.b, k3.d0_2.j, arg1 as w1.n_2))
            }
        }
    }
}
