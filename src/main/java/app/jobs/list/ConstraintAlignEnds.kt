package app.jobs.list

/**
 * constrainAs block linking two anchors of the item to the matching anchors of its reference.
 */
object ConstraintAlignEnds : (c4.e_2) -> Unit {
    override fun invoke(cons: c4.e_2) {
        val anchor = cons.d
        val reference = cons.c
        // Both links use zero margin and join matching anchors on each side.
        c4.p_2.b(anchor, reference.d, 0.0f, 6)
        c4.p_2.b(cons.f, reference.f, 0.0f, 6)
    }
}
