/*
 * Holds immutable spring parameters: damping ratio, stiffness and an optional visibility
 * threshold. vectorize turns the threshold into an animation vector through the given converter
 * and builds a vector spec from the three values. Equality and hashing both use all three fields.
 */
package app.lambdas

import app.hashing.HashUtils

class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?
) : AnimationSpecSource {

    // Bit 2 of the mask selects the higher stiffness, bit 4 drops the threshold.
    constructor(visibilityThreshold: Any?, mask: Int) : this(
        1.0f,
        if ((mask and 2) != 0) 1500.0f else 200.0f,
        if ((mask and 4) != 0) null else visibilityThreshold
    )

    override fun vectorize(converter: AnimationSpecContext): Result {
        // A null threshold stays null and the converter is never called for it.
        val threshold = this.visibilityThreshold
        val thresholdVector = if (threshold == null) null else converter.toVector.invoke(threshold) as AnimationVector?
        return SpringVectorSpec(
            dampingRatio = this.dampingRatio,
            stiffness = this.stiffness,
            visibilityThreshold = thresholdVector,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is SpringSpec) return ((other.dampingRatio == this.dampingRatio) && (other.stiffness == this.stiffness)) && (other.visibilityThreshold == this.visibilityThreshold)
        return false
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, with the threshold's hash falling
        // back to 0 when it is null.
        return HashUtils.combine(dampingRatio,
            (this.visibilityThreshold?.hashCode() ?: 0) * 31, 31
        ) + stiffness.toBits()
    }

}
