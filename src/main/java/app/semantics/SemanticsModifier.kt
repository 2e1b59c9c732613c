/*
 * Wraps a semantics configuration as a single modifier element. Folding calls the operation once
 * with this element, and any tests the predicate on this element alone. applyTo always runs the
 * action and returns true, and then joins modifiers through Utils.combine.
 */
package app.semantics

import app.dispatch5.MixedCaseFunction
import app.modifier.Modifier
import app.modifier.ModifierElement
import app.util.Utils

internal data class SemanticsModifier(
    val configuration: SemanticsConfiguration
) : ModifierElement {

    override fun foldIn(operation: Function2<Any?, ModifierElement, Any?>, initial: Any?): Any? {
        return operation.invoke(initial, this)
    }

    override fun then(other: Modifier): Modifier {
        return Utils.combine(this, other)
    }

    override fun applyTo(action: MixedCaseFunction): Boolean {
        action.invoke(this)
        return true
    }

    override fun any(predicate: (ModifierElement) -> Boolean): Boolean {
        return predicate(this)
    }
}
