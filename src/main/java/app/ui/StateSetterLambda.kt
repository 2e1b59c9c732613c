/*
 * Each call writes input into the optional state holder target, or reads from it, depending on the
 * kind fixed at construction. Every branch except kind 3 forces target with !!. Kind 2 returns a
 * Float, and all other kinds return qn.n0_2.a.
 */
package app.ui

class StateSetterLambda(
    val target: n1.f1_2<Any?>?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val width = ((input as x3.m).a shr 32).toInt()
                // A width of zero or less, taken from the high 32 bits, stores 1f instead. For
                // example, a width of 0 stores 1f.
                val w = if (width > 0) width.toFloat() else 1f
                target!!.value = w
                qn.n0_2.a
            }
            1 -> {
                target!!.value = input as k3.l0_2
                qn.n0_2.a
            }
            2 -> {
                val f = input as Float
                ((target!!.value as (Float) -> Any?).invoke(f) as Number).toFloat()
            }
            3 -> {
                val list = input as List<*>
                // Kind 3 is the only branch that allows a null target; it then stores nothing.
                if (target != null) {
                    target.value = list
                }
                qn.n0_2.a
            }
            4 -> {
                target!!.value = input as String
                qn.n0_2.a
            }
            else -> {
                target!!.value = input as x2.v_2
                qn.n0_2.a
            }
        }
    }
}
