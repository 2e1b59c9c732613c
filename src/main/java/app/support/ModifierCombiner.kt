/*
 * Two-argument callback chosen by kind. Kind 0 folds a modifier element into the accumulated
 * modifier. Any other kind places an array of items into a draw scope, using the second argument
 * as a float.
 */
package app.support

import kotlin.jvm.internal.Lambda
import layout.DrawScope
import layout.PlacedItem
import layout.Placing
import runtime.Composer

class ModifierCombiner(
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val accumulated = first as Modifier
            var element: Modifier = second as Element
            val composer = argument as Composer
            // Composed elements are materialized before being combined
            if (element is SentinelElement) {
                val factory = element.factory as (Modifier, Composer, Int) -> Modifier
                // The factory is called with the empty modifier, the composer and 0, and its
                // result is materialized before combining.
                element = ComposedModifiers.materialize(factory(EmptyModifier.INSTANCE, composer, 0), composer)
            }
            accumulated.combineWith(element)
        }
        else -> Placing.placeAll(first as DrawScope, false, argument as Array<PlacedItem>, (second as Number).toFloat())
    }
}
