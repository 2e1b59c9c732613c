/*
 * Provides a one-argument callback selected by kind. Each branch casts its argument to the type it
 * expects, then sets a flag, reads a value, tests a condition or just returns Unit. Kinds outside
 * 0..10 cast the argument to Int and return Unit.
 */
package app.dispatch5

import android.content.Context
import android.content.ContextWrapper
import activity2.ActivityScreenshot2
import kotlin.jvm.functions.Function1

class MiscLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val navigationOptions = p1 as x6.n0_2
                navigationOptions.b = true
                Unit
            }
            1 -> {
                val navOptionsBuilder = p1 as x6.n0_2
                navOptionsBuilder.b = true
                Unit
            }
            2 -> {
                val conn = p1 as u7.a_2
                // Counts workspec rows whose state is not 2, 3 or 5. The result is true only when
                // M0() returns true and column 0 is nonzero, and false otherwise.
                val stmt = conn.R0("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
                try {
                    if (stmt.M0()) {
                        stmt.getLong(0).toInt() != 0
                    } else {
                        false
                    }
                } finally {
                    // Closes the statement even when reading throws.
                    stmt.close()
                }
            }
            3 -> (p1 as ActivityScreenshot2).fullUrl
            4 -> {
                p1 as gd.d_2
                Unit
            }
            5 -> {
                p1 as x1.m
                Unit
            }
            6 -> {
                val context = p1 as Context
                // Returns the base context of a ContextWrapper and null for any other Context.
                when (context) {
                    is ContextWrapper -> {
                        context.baseContext
                    }
                    else -> null
                }
            }
            7 -> (p1 as w5.k_2) is x5.b_2
            8 -> (p1 as x6.t_2).j
            9 -> {
                val it = p1 as Char
                // True only for the colon character.
                it == ':'
            }
            10 -> {
                val it = p1 as x5.f_2
                it
            }
            else -> {
                p1 as Int
                Unit
            }
        }
    }
}
