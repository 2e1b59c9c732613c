/*
 * Stateless singleton that passes the scope's d and f, with the matching fields of scope.c, to
 * c4.p_2.b.
 */
package app.dispatch4

object ConstrainEdges : Function1<c4.e_2, Unit> {
    override fun invoke(scope: c4.e_2) {
        val anchor = scope.d
        val parent = scope.c
        c4.p_2.b(anchor, parent.d, 0f, 6)
        c4.p_2.b(scope.f, parent.f, 0f, 6)
    }
}
