/*
 * Registers the weekly report screen in a navigation graph. The nav handler becomes the
 * NavHostOwner inside a ComposableRoute, and that route builds the content that is bound to the
 * WeeklyReportRoot class with an empty map and list.
 */
package app.about.model

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.dispatch5.NavHostOwner
import app.feature.FeatureModule
import app.feature.NavController
import app.feature.NavHandler
import app.settings.ComposableRoute
import com.obleza.android.report.weekly.all.api.WeeklyReportRoot

class WeeklyReportNavigation : FeatureModule {

    override fun NavGraphBuilder.registerScreen(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        isDebug: Boolean
    ) {
        // This cast throws ClassCastException when the handler passed in does not implement
        // NavHostOwner.
        val handler = navHandler as NavHostOwner
        val route = ComposableRoute(1, modifier, handler)
        val content = v1.c_2(111639653, route, true)

        qj.b_2.i(this, WeeklyReportRoot::class, emptyMap(), emptyList(), content)
    }
}
