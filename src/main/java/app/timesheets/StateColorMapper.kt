/*
 * Function object with two variants. Variant 0 passes its argument, a list and a map to r_2.e and
 * returns Unit. Any other variant maps an enter/exit phase to a packed s0_2 origin value:
 * depending on the phase, it prefers the enter scale's origin or the exit scale's origin, and it
 * falls back to s0_2.b when neither is set.
 */
package app.timesheets

import app.compose.util.r_2
import h2.s0_2
import kotlin.jvm.internal.Lambda
import x2.e1
import z.j0_2
import z.u0_2
import z.v0_2

class StateColorMapper(
    val first: Any?,
    val variant: Int,
    val second: Any?,
    val third: Any?
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                (first as r_2).e(p1 as e1?, second as List<*>?, third as LinkedHashMap<*, *>?)
                return Unit
            }
            else -> {
                val phase = p1 as j0_2
                val enter = second as u0_2
                val exit = third as v0_2
                var origin: s0_2? = null
                // Ordinal 0 prefers the enter scale and falls back to the exit scale. Ordinal 2
                // reverses that order, and ordinal 1 uses the first field as it is.
                when (phase.ordinal) {
                    0 -> {
                        val enterScale = enter.a.d
                        if (enterScale != null) {
                            origin = s0_2(enterScale.a)
                        } else {
                            val exitScale = exit.a.d
                            if (exitScale != null) {
                                origin = s0_2(exitScale.a)
                            }
                        }
                    }
                    1 -> origin = first as s0_2?
                    2 -> {
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = s0_2(exitScale.a)
                        } else {
                            val enterScale = enter.a.d
                            if (enterScale != null) {
                                origin = s0_2(enterScale.a)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // When no origin is found, e.g. neither scale is set at ordinal 0, the result
                // wraps s0_2.b. A new s0_2 is built in either case.
                val packed = if (origin != null) origin.a else s0_2.b
                return s0_2(packed)
            }
        }
    }
}
