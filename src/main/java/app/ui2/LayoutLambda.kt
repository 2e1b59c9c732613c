/*
 * Calls i on the received scope with the placeable at 0, 0, passing 0f for case 0 and 2f for any
 * other case.
 */
package app.ui2

import x2.e1
import x2.f1_2

class LayoutLambda(
    val placeable: f1_2,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val dp = p1 as e1
        when (caseIndex) {
            0 -> dp.i(placeable, 0, 0, 0f)
            else -> dp.i(placeable, 0, 0, 2f)
        }
        return Unit
    }
}
