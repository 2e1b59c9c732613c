/*
 * Wraps many unrelated single-argument functions in one (Any?) -> Any? object, with the immutable
 * kind fixed at construction choosing which when branch invoke runs. Each branch casts its
 * argument to one expected type, then wraps or unwraps a value, packs two floats into a long,
 * deletes every monitored_sites row, formats a map entry, restores an object from a saved list, or
 * sets a flag on a builder. No other state is kept, so invoke may be called any number of times in
 * any order.
 */
package app.lambdas

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.android.gms.maps.StreetViewPanoramaView
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElementSerializer

/** Several single-argument lambdas merged into one class; [kind] selects which body runs. */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The source argument is not stored; an object built this way always has kind 19, so each call
     * casts its argument and then throws qn.o_2.
     */
    constructor(source: k7.u_2) : this(19)

    /**
     * Each branch casts p first, so an argument of the wrong type, or null cast to a non-null
     * type, throws before any work; kinds above 28 or below 0 fall to the else branch.
     */
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> Vector1((p as x3.f_2).c)
            1 -> {
                // y is masked because toLong sign-extends: a y of -0.0f has raw bits 0x80000000,
                // which widens to 0xFFFFFFFF80000000 and would overwrite x's half without the
                // mask.
                val vector = p as Vector2
                // Packs both raw float bits into one long: x in the high half, y in the low half.
                val packed = (vector.x.toRawBits().toLong() shl 32) or
                    (vector.y.toRawBits().toLong() and 0xffffffffL)
                g2.b_2(packed)
            }
            2 -> (p as Vector1).value
            3 -> {
                val destination = p as x6.e0_2
                val parent = destination.f
                // The parent is returned only when its j.c equals the destination's d.d; with no
                // parent, or on a mismatch, the result is null.
                if (parent != null && parent.j.c == destination.d.d) parent else null
            }
            4 -> {
                val connection = p as u7.a_2
                val statement = connection.R0("DELETE FROM monitored_sites")
                // The finally block closes the statement even when M0 throws.
                try {
                    statement.M0()
                } finally {
                    statement.close()
                }
                Unit
            }
            5 -> {
                val configuration = p as SemanticsConfiguration
                h3.a0_2.c.a(configuration, h3.g_2.c)
                Unit
            }
            6 -> {
                p as k0.k_2
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                com.google.accompanist.permissions.d(p as Map<String, Boolean>)
            }
            8 -> com.google.maps.android.compose.streetview.c(p as StreetViewPanoramaView)
            9 -> {
                p as String
                Unit
            }
            10 -> {
                p as x2.e1
                Unit
            }
            11 -> di.k0_2.v(p as Bundle)
            12 -> {
                p as dk.a0_2
                Unit
            }
            13 -> {
                p as ef.c_2
                Unit
            }
            14 -> {
                p as String
                Unit
            }
            15 -> {
                p as rh.a_2
                Unit
            }
            16 -> {
                val configuration = p as SemanticsConfiguration
                h3.a0_2.l.a(configuration, true)
                Unit
            }
            17 -> o3.k_2(p as Int)
            18 -> {
                val list = p as List<*>
                val url = list[0] as String?
                val stylesValue = list[1]
                // list[0] must be a non-null String or url!! throws; a list[1] of false or null
                // means no styles, so ["u", false] gives k3.k_2("u", null).
                val saver = k3.d0_2.j
                var styles: k3.m0_2? = null
                if (stylesValue != false && stylesValue != null) {
                    @Suppress("UNCHECKED_CAST")
                    styles = (saver.f as Function1<Any?, Any?>).invoke(stylesValue) as k3.m0_2
                }
                k3.k_2(url!!, styles)
            }
            19 -> {
                p as k7.a_2
                throw qn.o_2()
            }
            20 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                var value = entry.value
                val builder = c4.p_2.d(key, " : ")
                // Arrays are expanded first, since appending one directly gives only its type and
                // hash; arrayOf(1, 2) becomes [1, 2].
                if (value is Array<*>) {
                    value = value.contentToString()
                }
                builder.append(value).toString()
            }
            21 -> kotlinx.serialization.descriptors.b(p as ClassSerialDescriptorBuilder)
            22 -> JsonElementSerializer.a(p as ClassSerialDescriptorBuilder)
            23 -> {
                val builder = p as x6.n0_2
                // Branches 23 to 28 are identical: they only set b and return Unit.
                builder.b = true
                Unit
            }
            24 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            25 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            26 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            27 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            28 -> {
                val builder = p as x6.n0_2
                builder.b = true
                Unit
            }
            else -> {
                val builder = p as x6.n0_2
                builder.b = true
                // Unlike branches 23 to 28, the default branch also passes the builder to
                // x6.n0_2.a after setting b.
                x6.n0_2.a(builder)
                Unit
            }
        }
}
