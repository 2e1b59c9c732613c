/*
 * Feature module that registers the timesheets root destination in a navigation graph. When the
 * graph is built, it casts the nav handler to DisposableHolder. It then installs a destination
 * keyed by the TimesheetsNavRoot class, whose content is a composable lambda built from the
 * modifier and that holder.
 */
package app.timesheet.entries

import app.compose.runtime.ComposableLambda
import app.coroutine.delay.ProjectStatsUiLambda
import app.feature.FeatureModule
import app.feature.NavController
import app.feature.NavHandler
import app.imageutil.NavHostInstaller
import app.navigation2.DisposableHolder
import app.navigation4.NavGraphScope
import app.support.Modifier2
import app.ui.core.ContentAlignment
import app.ui.core.Defaults
import com.obleza.feature.timesheets.api.TimesheetsNavRoot

class TimesheetsNavigator : FeatureModule {
    override fun NavGraphScope.addNavGraph(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavController,
        row: Boolean
    ) {
        // If the handler passed in is not a DisposableHolder, this cast throws ClassCastException.
        val entry = navHandler as DisposableHolder

        NavHostInstaller.addDestination(
            this,
            TimesheetsNavRoot::class,
            ContentAlignment.instance,
            Defaults.instance,
            ComposableLambda(
                1721398410,
                ProjectStatsUiLambda(
                    4,
                    modifier,
                    entry
                ),
                true
            )
        )
    }
}
