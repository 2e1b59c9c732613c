/*
 * Links the d, f and g fields of p1 to the same-named fields of p1.c.
 */
package addtask.view

import app.compose.util.e_2
import app.compose.util.p_2

object BottomConstraintsBlock : Function1<e_2, Unit> {
    override fun invoke(p1: e_2) {
        p_2.b(p1.d, p1.c.d, 0.0f, 6)
        p_2.b(p1.f, p1.c.f, 0.0f, 6)
        p_2.c(p1.g, p1.c.g, 0.0f, 6)
    }
}
