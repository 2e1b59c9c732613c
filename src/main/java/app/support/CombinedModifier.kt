/*
 * Joins two modifiers into one chain: fold visits first's elements before second's, and all needs
 * both halves to pass. Equality and hashing compare the pair in order, so swapped halves are
 * different values.
 */
package app.support

import common.ModifierDefaults
import util.Extensions

class CombinedModifier(
    @JvmField val first: Modifier,
    @JvmField val second: Modifier
) : Modifier {
    override fun <R> fold(operation: (R, Element) -> R, initial: R): R =
        second.fold(operation, first.fold(operation, initial))

    override fun all(predicate: (Element) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun combineWith(other: Modifier): Modifier = ModifierDefaults.combine(this, other)

    /**
     * Element descriptions are joined by JoinDescriptions, so elements A and B print as [A, B].
     */
    override fun toString(): String =
        Extensions.concat(StringBuilder("["), fold(JoinDescriptions.INSTANCE, ""), ']')

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier && first == other.first && second == other.second
    }

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()
}
