/*
 * Wraps a no-argument action tagged with an integer kind. Kinds 0 to 3 call it and throw if it is
 * null, while any other kind calls it only when it is non-null. Both paths return Unit.
 */
package app.ui

class ActionLambda3(@JvmField val kind: Int, @JvmField val action: Function0<*>?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                action!!.invoke()
            }
            1 -> {
                action!!.invoke()
            }
            2 -> {
                action!!.invoke()
            }
            3 -> {
                action!!.invoke()
            }
            else -> {
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
        }
        return Unit
    }
}
