package app.ui2

// Runs the callback; [index] 0 discards its result.
class CallbackLambda(
    val index: Int,
    val cb: Function0<*>
) : Function1<Any?, Any?> {
    /**
     * The argument is ignored. Index 0 always returns Unit, and any other index returns whatever
     * cb returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                cb.invoke()
                Unit
            }

            else -> cb.invoke()
        }
    }
}
