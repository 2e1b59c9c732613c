package app.navigation4

import android.os.Bundle
import ec.e_2
import o1.o0_2
import x6.e0_2
import x6.j0_2
import x6.w_2

/**
 * Unregisters itself and runs [onMatch] once [targetDestination] is reached while the
 * current back stack entry of [navController] no longer matches [route].
 */
class DestinationChangedListener(
    val navController: j0_2,
    val targetDestination: e_2,
    val route: String,
    val onMatch: o0_2
    ) : w_2 {

    override fun a(controller: j0_2, destination: e0_2, bundle: Bundle?) {
        val latestEntry = navController.b.h()
        val currentRoute = latestEntry?.j
        // Reaching the target is not enough. The current entry's route must also differ from
        // route.
        if (destination.d.e == targetDestination && route != currentRoute) {
            // The listener is removed before onMatch runs, so later destination changes do not
            // trigger it again.
            navController.j(this)
            onMatch.invoke()
        }
    }
   
}
