/*
 * Links the argument's anchors to two sibling anchors and to its parent. Opcode 0 passes 0f and 6
 * in every call; any other opcode passes Dimens.spacing and 4 for the start and end pair, then
 * ties e and g to the parent.
 */
package app.ui2

import app.theme.Dimens

class PairConstraintBinder(val startAnchor: c4.f_2, val endAnchor: c4.f_2, val opcode: Int) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        val p = arg1 as c4.e_2
        when (opcode) {
            0 -> {
                c4.p_2.b(p.d, p.c.d, 0f, 6)
                c4.p_2.c(p.e, startAnchor.g, 0f, 6)
                c4.p_2.c(p.g, endAnchor.e, 0f, 6)
                return Unit
            }
            else -> {
                // Any nonzero opcode takes this branch, and the margin is read on each call.
                val margin = Dimens.spacing
                c4.p_2.b(p.d, startAnchor.f, margin, 4)
                c4.p_2.b(p.f, endAnchor.d, margin, 4)
                val parent = p.c
                c4.p_2.c(p.e, parent.e, 0f, 6)
                c4.p_2.c(p.g, parent.g, 0f, 6)
                return Unit
            }
        }
    }
}
