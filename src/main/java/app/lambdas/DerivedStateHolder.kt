/*
 * Each read of value pushes cached.c.f() through updateAnimation into animationState before
 * returning animationState.v.value, so reads have side effects.
 */
package app.lambdas

import app.lambdas.g0_2
import app.lambdas.k2_2
import app.lambdas.l2_2
import app.lambdas.n2_2

internal class DerivedStateHolder(
    val cached: k2_2,
    val animationState: n2_2,
    var mapping: (l2_2) -> g0_2,
    var tracker: (Any?) -> Any?
) : n1.e3_2<Any?> {

    fun updateAnimation(pair: l2_2) {
        // Both branches receive this tracker result; only the g() branch also passes tracker of
        // pair.a().
        val index = tracker(pair.c())
        if (cached.c.g()) {
            animationState.h(tracker(pair.a()), index, mapping(pair))
        } else {
            animationState.i(index, mapping(pair))
        }
    }

    override val value: Any?
        get() {
            updateAnimation(cached.c.f())
            return animationState.v.value
        }
}
