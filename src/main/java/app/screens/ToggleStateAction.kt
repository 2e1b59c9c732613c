/*
 * Flips checkedState, so false becomes true and true becomes false, then sets knownDirty on the
 * owning inline constraint set, in that order.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

private class ToggleStateAction(
    private val kind: Int,
    private val checkedState: MutableState<Boolean>,
    private val owner: ConstraintSetForInlineDsl,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        checkedState.value = !checkedState.value
        owner.knownDirty = true
    }
}
