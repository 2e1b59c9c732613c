/*
 * Registers the screenshots screen in a navigation graph. It adds a nested route keyed by the
 * ScreenshotsRoot class and a request argument, with the screen content supplied by an
 * OverviewLambda.
 */
package app.event

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.analytics2.AnalyticsManager
import app.compose.lambda.OverviewLambda
import app.dispatch5.ActionRequest
import app.ui4.DateFormats
import app.navigation.NavController
import app.navigation.ScheduleRouteProvider
import app.routes.NavRoutes
import com.obleza.feature.activities.overview.api.ScreenshotsRequestArgument
import com.obleza.feature.activities.overview.api.ScreenshotsRoot

class ScreenshotsDestination(private val format: DateFormats, private val analyticsManager: AnalyticsManager) :
	ScheduleRouteProvider<ActionRequest> {

	override fun NavGraphBuilder.registerScreenshots(
		modifier: Modifier,
		navHandler: ActionRequest,
		navController: NavController,
		isSubordinate: Boolean
	) {
		// A new argument is built on each registration call, and both of its constructor values
		// are null.
		val argument = ScreenshotsRequestArgument(null, null)
		// The OverviewLambda receives the action handler, the modifier and this destination
		// instance as its last argument.
		NavRoutes.addNestedRoute(
			this,
			ScreenshotsRoot::class,
			argument,
			OverviewLambda(
				navHandler,
				4,
				modifier,
				this@ScreenshotsDestination
			)
		)
	}
}
