/*
 * Bundles four small actions behind one zero-argument function, chosen by `kind`. They toggle a
 * Boolean state and set a flag on `arg`, assign a computed value into `target`, open a
 * SharedPreferences file, or hand `arg` to `target`.
 */
package app.jobs.list

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class MultiActionThunk(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val cell = target as MutableState<Boolean>
                cell.value = !cell.value
                (arg as c4.m).g = true
                return Unit
            }
            1 -> {
                (target as kotlin.jvm.internal.i0_2).c = (arg as f2.c0_2).G0()
                return Unit
            }
            2 -> {
                val ctx = target as Context
                val name = arg as String
                // Mode 0 is Context.MODE_PRIVATE, and this is the only branch that returns
                // something other than Unit.
                return ctx.getSharedPreferences(name, 0)
            }
            else -> {
                (target as t2.d_2).d(arg as a2.r_2)
                return Unit
            }
        }
    }
}
