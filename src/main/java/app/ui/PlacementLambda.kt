/*
 * Places the held placeable at zero offset: via placementScope.f for kind 0, otherwise via e1.j.
 */
package app.ui

import x2.e1
import x2.f1_2

class PlacementLambda(val placeable: f1_2,  val kind: Int) : Function1<e1, Unit> {
    override fun invoke(placementScope : e1) {
        when (kind) {
            0 -> {
                placementScope.f( placeable, 0, 0, 0f)
            }

            else -> {
                e1.j(placementScope, placeable, 0, 0)
            }
        }
    }
}
