/*
 * Adds the reports destination to a navigation graph. The screen content is built from the
 * modifier and the route builder, then installed under TnAReportsNavArgument with an empty map and
 * an empty list.
 */
package app.result

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.coroutine.delay.ProjectStatsUiLambda
import app.dispatch5.HomeRouteBuilder
import app.imageutil.NavHostInstaller
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.NavHandler
import com.obleza.android.report.ta.all.api.TnAReportsNavArgument
import v1.c_2

internal class ReportsNavRegistrar : FeatureModule {
    override fun build(scope: NavGraphBuilder, modifier: Modifier, navHandler: NavHandler, navController: NavController, enabled: Boolean) {
        // Throws ClassCastException unless the handler passed in is a HomeRouteBuilder.
        val routeBuilder = navHandler as HomeRouteBuilder
        val screenLambda = ProjectStatsUiLambda(2, modifier, routeBuilder)
        val content = c_2(1186274277, screenLambda, true)
        NavHostInstaller.install(scope, TnAReportsNavArgument::class, emptyMap(), emptyList(), content)
    }
}
