/*
 * Runs one of three actions picked by kind, casting target and payload to the types that action
 * expects, so a mismatched pairing throws ClassCastException.
 */
package app.constants2

import androidx.compose.runtime.MutableState
import io.sentry.android.sqlite.e_2
import jb.o_2

internal class ActionLambda(private val kind: Int, val target: Any?, val payload: Any?) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 or 1 toggles the state.
        when (kind) {
            0 -> {
                val cb = target as (Any?) -> Unit
                cb((payload as o_2).a)
            }
            1 -> {
                (target as e_2).c.U(*(payload as Array<Any?>))
            }
            else -> {
                val isVisible = target as MutableState<Boolean>
                isVisible.value = !isVisible.value
                (payload as c4.m).g = true
            }
        }
    }
}
