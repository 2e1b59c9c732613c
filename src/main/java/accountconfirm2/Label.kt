/*
 * A base label holding a kind, a value and a flag, with weight-based ordering. compareVisibility
 * returns 0 only for the same instance and null when either weight is missing or both match.
 */
package accountconfirm2

import labels.LabelWeights

abstract class Label(val kind: Int, val value: Any, val flag: Boolean) {

    open fun toBase(): Label = this

    open fun compareVisibility(visibility: Label): Int? {
        val weights = LabelWeights.weights
        if (this === visibility) return 0

        val myWeight = weights[this]
        val otherWeight = weights[visibility]

        return when {
            myWeight == null || otherWeight == null -> null
            myWeight == otherWeight -> null
            else -> myWeight - otherWeight
        }
    }

    /**
     * For kind 1, asText casts value to String.
     */
    override fun toString(): String = when (kind) {
        1 -> asText()
        else -> super.toString()
    }

    open fun asText(): String {
        return value as String
    }
}
