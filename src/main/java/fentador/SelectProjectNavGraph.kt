package fentador

import androidx.compose.ui.Modifier
import app.navigation3.NavController
import app.dispatch6.ScheduleRouteProvider
import com.obleza.android.feature.selector.project.SelectProjectNavArgument
import app.function.NavGraphScope

// Registers the project selection destination.
class SelectProjectNavGraph : ScheduleRouteProvider<SelectProjectNavHandler> {

    /**
     * Only modifier and navHandler reach the screen. navController and hiddenOnNavigate are
     * accepted but never used here.
     */
    override fun addNavGraph(
        // Navigation graph scope used for route registration.
        navGraphScope: NavGraphScope,
        // Layout modifier passed to the screen.
        modifier: Modifier,
        // Handler passed to the screen.
        navHandler: SelectProjectNavHandler,
        // Central navigation controller.
        navController: NavController,
        // Not used by this destination.
        hiddenOnNavigate: Boolean,
    ) {
        // The destination is keyed by SelectProjectNavArgument and registered with an empty map
        // and an empty list.
        navGraphScope.desti<SelectProjectNavArgument>(emptyMap(), emptyList()) {
            SelectProjectScreen(
                modifier = modifier,
                navHandler = navHandler,
            )
        }
    }
}
