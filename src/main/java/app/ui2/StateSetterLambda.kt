/*
 * Writes its argument into state. Kind 0 stores it as an Int, and any other kind casts it to
 * License first.
 */
package app.ui2

import app.about.License

class StateSetterLambda(
    @JvmField val state: n1.f1_2<Any?>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument that is not a Number throws ClassCastException before state changes.
                val intValue = (p1 as Number).toInt()
                state.value = intValue
                return Unit
            }
            else -> {
                val license = p1 as License
                state.value = license
                return Unit
            }
        }
    }
}
