/*
 * Waits for the first destination change, then sets the host's bottom sheet visibility flag to
 * true.
 */
package app.dispatch5

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener(
    val host: NavigationManager
) : NavController.OnDestinationChangedListener {

    /**
     * The controller parameter is ignored; removal goes through host.navHostController, which
     * throws when the host has none.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // One-shot: unregisters itself on the first destination change.
        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")
        navController.removeOnDestinationChangedListener(this)

        // Runs only after the listener is removed, so this write happens once per registration.
        host.bottomSheetVisible.value = true
    }
}
