/*
 * Passes the argument's e and d, each paired with the same field of its c, to c4.p_2.c and
 * c4.p_2.b, then returns Unit.
 */
package app.ui2

object TopConstraintBinder : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        val p = arg1 as c4.e_2
        val parent = p.c
        c4.p_2.c(p.e, parent.e, 0f, 6)
        c4.p_2.b(p.d, parent.d, 0f, 6)
        return Unit
    }
}
