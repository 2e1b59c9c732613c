/*
 * Describes an animation with fixed duration, delay and easing curve; equality and hashing use
 * those three values, and createAnimation builds a new DecayAnimationWrapper from them on each
 * call.
 */
package app.lambdas

class TimedAnimationSpec(
    val duration: Int,
    val delay: Int,
    val easing: EasingCurve,
) : AnimationFactory {

    // Bit 0 of mask selects the default duration, bit 2 the default easing; the delay is always 0.
    constructor(duration: Int, easing: EasingCurve?, mask: Int) : this(
        if ((mask and 1) != 0) 300 else duration,
        0,
        if ((mask and 4) != 0) EasingDefaults.standard else easing!!,
    )

    override fun equals(other: Any?): Boolean {
        if (other is TimedAnimationSpec) {
            if (other.duration == duration && other.delay == delay && other.easing == easing) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // e.g. duration 300, delay 0 and easing hash h give (h + 9300) * 31.
        val i = duration * 31
        return (easing.hashCode() + i) * 31 + delay
    }

    override fun createAnimation(context: AnimationSpecContext): VectorAnimation {
        return DecayAnimationWrapper(duration, delay, easing)
    }
}
