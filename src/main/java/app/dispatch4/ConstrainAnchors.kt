/*
 * Pairs the scope's f, e and g with the same fields of the stored anchors: f goes through
 * c4.p_2.b, and e and g go through c4.p_2.c, each with 0f and 6. Both kind values make identical
 * calls, so kind does not change the result.
 */
package app.dispatch4

class ConstrainAnchors(
    val anchors: c4.f_2,
    val kind: Int
) : Function1<c4.e_2, Unit> {

    override fun invoke(constrainScope: c4.e_2) {
        when (kind) {
            0 -> {
                val anchor = constrainScope.f
                val target = anchors
                c4.p_2.b(anchor, target.f, 0f, 6)
                c4.p_2.c(constrainScope.e, target.e, 0f, 6)
                c4.p_2.c(constrainScope.g, target.g, 0f, 6)
            }
            else -> {
                val anchor = constrainScope.f
                val target = anchors
                c4.p_2.b(anchor, target.f, 0f, 6)
                c4.p_2.c(constrainScope.e, target.e, 0f, 6)
                c4.p_2.c(constrainScope.g, target.g, 0f, 6)
            }
        }
    }
}
