/*
 * Provides another kind-indexed one-argument callback. Each branch casts the argument to its
 * expected type, then sets a builder flag, computes a focus offset, updates semantics, runs a
 * workspec update or performs a simple test. Kinds 0 through 3 set the same flag on n0_2, and
 * kinds outside 0..16 cast the argument to Int and return Unit.
 */
package app.dispatch5

import androidx.compose.ui.semantics.SemanticsConfiguration
import app.compose.lambdas.d1_2
import app.form2.FieldOption
import kotlin.jvm.functions.Function1

class StateLambda(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
        0 -> {
            val builder = p1 as x6.n0_2
            builder.b = true
            Unit
        }
        1 -> {
            val builder = p1 as x6.n0_2
            builder.b = true
            Unit
        }
        2 -> {
            val builder = p1 as x6.n0_2
            builder.b = true
            Unit
        }
        3 -> {
            val builder = p1 as x6.n0_2
            builder.b = true
            Unit
        }
        4 -> {
            val builder = p1 as x6.w0_2
            builder.b = true
            Unit
        }
        5 -> {
            val changedFocus = p1 as d1_2
            val corresponding = changedFocus.g.d
            val index = changedFocus.f.toInt()
            val nextFocusable = r0.t0_2.q(index, corresponding)
            // A result of -1 yields null. Otherwise p3.f_2 gets 0 and the offset from the current
            // index, so index 3 with a result of 7 gives 4.
            if (nextFocusable != -1) {
                p3.f_2(0, nextFocusable - changedFocus.f.toInt())
            } else {
                null
            }
        }
        6 -> {
            val configuration = p1 as SemanticsConfiguration
            configuration.d(h3.a0_2.z, Unit)
            Unit
        }
        7 -> {
            p1 as gr.a0_2
            Unit
        }
        8 -> {
            val this_forEach = p1 as x2.f1_2
            this_forEach.P()
        }
        9 -> {
            val _connection = p1 as u7.a_2
            // Sets schedule_requested_at to -1 on every workspec row whose state is not 2, 3 or 5.
            val stmt = _connection.R0("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
            try {
                stmt.M0()
                com.bumptech.glide.c_2.G(_connection)
            } finally {
                // The statement is closed even if M0() or the following call throws.
                stmt.close()
            }
        }
        10 -> {
            p1 as k0.k_2
            Unit
        }
        11 -> {
            val it = p1 as FieldOption
            it.label
        }
        // True only for a null argument.
        12 -> p1 == null
        13 -> {
            val destination = p1 as x6.e0_2
            // Only g0_2 destinations produce a value. Every other destination gives null.
            if (destination is x6.g0_2) {
                destination.j.a(destination.j.c)
            } else {
                null
            }
        }
        14 -> {
            p1 as w5.k_2
            false
        }
        15 -> {
            p1 as z.r_2
            z.p0_2.b(a0.f_2.q(700, 0, null, 6), 2)
        }
        16 -> {
            val it = p1 as Char
            // True only for the ASCII digits 0 through 9.
            it in '0'..'9'
        }
        else -> {
            p1 as Int
            Unit
        }
        }
    }
}
