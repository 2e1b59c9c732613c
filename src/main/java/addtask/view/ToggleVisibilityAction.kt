/*
 * Flips the Boolean in state and sets target.g to true. Both kInner values do the same, so each
 * call inverts the value, for example false becomes true.
 */
package addtask.view

import app.compose.util.m
import kotlin.jvm.internal.Lambda
import n1.f1_2

class ToggleVisibilityAction(
    val state: f1_2<Boolean>,
    val target: m,
    val kInner: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kInner) {
            0 -> {
                state.value = !state.value
                target.g = true
            }

            else -> {
                state.value = !state.value
                target.g = true
            }
        }
    }
}
