/*
 * Groups many unrelated single-argument functions behind one (Any?) -> Any? type, where the kind
 * chosen at construction picks the when branch that invoke runs. Many branches rebuild a value
 * from a saved list, reading fixed indices and turning each saved entry back into an object
 * through a k3.d0_2 saver. In those lists false and null both stand for no value, and the !!
 * checks that follow make such a gap throw rather than return a partial result. Other branches
 * unpack a long into a Vector2, look up values from a node, test an enum, log a location, or set
 * flags on a builder before passing it on. Besides kind, nothing is stored between calls.
 */
package app.lambdas

import android.content.Context
import android.location.Location
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon

/** Several single-argument lambdas merged into one class; [kind] selects which body runs. */
class MapperFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> x3.f_2((p as Vector1).value)
            1 -> {
                val packed = (p as x3.k_2).a
                // High half is x, low half is y.
                Vector2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            2 -> {
                p as k3.l0_2
                Unit
            }
            3 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            4 -> {
                (p as z2.q0_2).a()
                Unit
            }
            5 -> {
                // The same argument is cast to both n1.w1_2 and v1.h_2, so it must implement both
                // before the three n1.b0_2.C lookups run.
                val scope = p as n1.w1_2
                val node = scope as v1.h_2
                val context = n1.b0_2.C(node, androidx.compose.ui.platform.b) as Context
                val density = n1.b0_2.C(node, a3.h3_2.h) as x3.c_2
                // A missing c0.i1_2 makes the whole result null, while a value of the wrong type
                // from the first two lookups throws its cast.
                val config = n1.b0_2.C(node, c0.j1_2.a) as c0.i1_2?
                if (config != null) c0.j_2(context, density, config.a, config.b) else null
            }
            6 -> {
                p as gg.e0_2
                // The argument is only type-checked, and the same vd.b_2.h value is returned for
                // every input.
                vd.b_2.h
            }
            7 -> com.google.accompanist.permissions.b(p as Boolean)
            8 -> com.google.maps.android.compose.s(p as Marker)
            9 -> com.google.maps.android.compose.o(p as Marker)
            10 -> com.google.maps.android.compose.m0(p as Marker)
            // Kinds 11 and 12 both call g, so the cast type, Marker or Polygon, picks which
            // overload runs.
            11 -> com.google.maps.android.compose.g(p as Marker)
            12 -> com.google.maps.android.compose.g(p as Polygon)
            13 -> {
                // The call's result is dropped, and the branch returns Unit.
                h3.c0_2.e(p as SemanticsConfiguration, 0)
                Unit
            }
            // This branch only type-checks its argument and always answers true; kinds 25 and 26
            // do the same, answering true and 0.
            14 -> {
                p as d1.o3_2
                true
            }
            15 -> {
                p as rh.x_2
                Unit
            }
            16 -> {
                p as dk.a0_2
                Unit
            }
            17 -> {
                p as ef.c_2
                Unit
            }
            18 -> {
                val state = p as gd.d_2
                // Only EXPANDED yields true; every other gd.d_2 value yields false.
                state == gd.d_2.EXPANDED
            }
            19 -> {
                p as SemanticsConfiguration
                Unit
            }
            20 -> v3.l_2(p as Int)
            21 -> {
                // Indices 0, 1 and 2 hold color, offset and blur; a false color selects h2.s_2.j,
                // an Int is converted through h2.l0_2.c, and a null color makes color!! throw.
                val list = p as List<*>
                val colorValue = list[0]
                val color = if (colorValue != null) {
                    if (colorValue == false) {
                        h2.s_2(h2.s_2.j)
                    } else {
                        h2.s_2(h2.l0_2.c(colorValue as Int))
                    }
                } else {
                    null
                }
                val packedColor = color!!.a
                // The offset is restored through the saver's d function, and a null offset or blur
                // throws at its !!, so [false, savedOffset, 2.5f] gives the h2.s_2.j color with
                // blur 2.5.
                val offsetValue = list[1]
                val offsetSaver = k3.d0_2.t
                val offset = if (offsetValue != null) {
                    offsetSaver.d.invoke(offsetValue) as g2.b_2
                } else {
                    null
                }
                val packedOffset = offset!!.a
                val blur = list[2] as Float?
                h2.o0_2(packedColor, packedOffset, blur!!)
            }
            22 -> {
                val list = p as List<*>
                // The capacity is set to the list size because exactly one result is added for
                // each element.
                val result = ArrayList<r3.b_2>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    val saver = k3.d0_2.v
                    // A false or null element becomes null, and restored!! then throws, so every
                    // element must hold a saved value.
                    val restored = if (item == false || item == null) {
                        null
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (saver.f as Function1<Any?, Any?>).invoke(item) as r3.b_2
                    }
                    result.add(restored!!)
                }
                r3.c_2(result)
            }
            23 -> {
                // The layout is type, item, start, end and tag; start, end and tag are read and
                // null-checked before the branch, so a missing one throws even when the item could
                // be restored.
                val list = p as List<*>
                val type = (list[0] as k3.i_2?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The ordinal picks the saver for list[1]: ordinals 0 to 5 use h, i, d, e, f and g
                // of k3.d0_2 in that order, 6 wraps the item as a plain String in k3.h0_2, and any
                // higher ordinal throws gr.u_2.
                when (type.ordinal) {
                    0 -> {
                        val item = list[1]
                        val saver = k3.d0_2.h
                        var restored: Any? = null
                        // Here, as in each branch below, a false or null item leaves restored
                        // null, and the !! that follows throws.
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.t_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    1 -> {
                        val item = list[1]
                        val saver = k3.d0_2.i
                        var restored: Any? = null
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.f0_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    2 -> {
                        val item = list[1]
                        val saver = k3.d0_2.d
                        var restored: Any? = null
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.q0_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    3 -> {
                        val item = list[1]
                        val saver = k3.d0_2.e
                        var restored: Any? = null
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.p0_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    4 -> {
                        val item = list[1]
                        val saver = k3.d0_2.f
                        var restored: Any? = null
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.l_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    5 -> {
                        val item = list[1]
                        val saver = k3.d0_2.g
                        var restored: Any? = null
                        if (item != false && item != null) {
                            @Suppress("UNCHECKED_CAST")
                            restored = (saver.f as Function1<Any?, Any?>).invoke(item) as k3.k_2
                        }
                        k3.e_2(restored!!, tag, start, end)
                    }
                    6 -> {
                        val value = list[1] as String?
                        k3.e_2(k3.h0_2(value!!), tag, start, end)
                    }
                    else -> throw gr.u_2()
                }
            }
            24 -> {
                // Like kinds 2 and 15 to 17, this branch only type-checks its argument and returns
                // Unit.
                p as LocationSettingsResponse
                Unit
            }
            25 -> {
                p as mk.h0_2
                true
            }
            26 -> {
                p as Int
                0
            }
            27 -> {
                // A null location is accepted and appears in the logged message as the text null.
                val location = p as Location?
                iu.d_2.a.a("last location is $location")
                Unit
            }
            28 -> {
                val builder = p as x6.n0_2
                // This branch differs from the default only in also clearing c before the builder
                // goes to x6.n0_2.a.
                builder.b = true
                builder.c = false
                x6.n0_2.a(builder)
                Unit
            }
            else -> {
                val builder = p as x6.n0_2
                builder.b = true
                x6.n0_2.a(builder)
                Unit
            }
        }
}
