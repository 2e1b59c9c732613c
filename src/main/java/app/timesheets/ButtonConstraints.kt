/*
 * Constraint block that FormContent stores once in a composer slot and applies to the submit
 * button reference; it passes three anchor pairs taken from the receiver and its c field.
 */
package app.timesheets

import app.compose.util.e_2
import app.compose.util.p_2

object ButtonConstraints : Function1<e_2, Unit> {

    override fun invoke(constrainAs: e_2) {
        val component3Start = constrainAs.c
        p_2.c(constrainAs.g, component3Start.g, 20f, 4);
        p_2.b(constrainAs.d, component3Start.d, 0.0F, 6);
        p_2.b(constrainAs.f, component3Start.f, 0.0F, 6);
    }
}
