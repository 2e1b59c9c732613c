/*
 * Registers the bug-report screen as a feature module: addNavGraph adds one composable destination
 * keyed by ReportBugRoot that shows ReportBugScreen.
 */
package bugreport

import androidx.compose.ui.Modifier
import com.obleza.feature.more.bugreport.api.ReportBugRoot
import more.MoreNavHandler
import navgraph.NavGraphScope
import navigation.FeatureModule
import navigation.NavController
import navigation.NavHandler
import navutil.composableDestination

internal class BugReportNavigator : FeatureModule {
    override fun NavGraphScope.addNavGraph(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        isStartDestination: Boolean
    ) {
        // The cast throws ClassCastException unless a MoreNavHandler is passed, and it smart-casts
        // navHandler for ReportBugScreen.
        navHandler as MoreNavHandler
        composableDestination(ReportBugRoot::class, emptyMap(), emptyList()) {
            ReportBugScreen(modifier, navHandler)
        }
    }
}
