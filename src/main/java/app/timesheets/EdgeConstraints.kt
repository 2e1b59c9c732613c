/*
 * Constraint block that FormContent stores once in a composer slot and applies to the title
 * reference; it passes three anchor pairs from the receiver and its c field, all with 0.0F.
 */
package app.timesheets

import app.compose.util.e_2
import app.compose.util.p_2

object EdgeConstraints : Function1<e_2, Unit> {

    override fun invoke(constrainAs: e_2) {
        val component1Start = constrainAs.c
        p_2.b(constrainAs.d, component1Start.d, 0.0F, 6);
        p_2.b(constrainAs.f, component1Start.f, 0.0F, 6);
        p_2.c(constrainAs.e, component1Start.e, 0.0F, 6);
    }
}
