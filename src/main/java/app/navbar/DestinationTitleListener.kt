/*
 * Copies the route of each new navigation destination into a shared MutableState, so readers of
 * title follow navigation; a null route sets the title to null.
 */
package app.navbar

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.compose.runtime.MutableState

class DestinationTitleListener(val title: MutableState<String?>) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val route = destination.route
        title.value = route
    }
}
