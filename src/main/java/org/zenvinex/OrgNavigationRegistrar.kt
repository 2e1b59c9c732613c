/*
 * Registers the org selection and org change notification screens on a navigation graph.
 * addDestinations runs as an extension on NavGraphScope and registers three entries in order.
 * First comes OrgSelectorArgument through b_2.i with bottom sheet content. Next, the same
 * OrgSelectorArgument route is added as a dialog built by hand through DestinationFactory. Last,
 * OrgChangeNotificationArgument goes through b_2.i with inset bottom sheet content. Every screen
 * lambda captures the same modifier and navHandler.
 */
package org.zenvinex

import app.dispatch5.ModuleCloser
import app.effects.ScreenContent
import app.features.model.RouteContentLambda
import app.jobdetails.BottomSheetWithInsetsContent
import app.popup.BaseEvent2
import app.support.Modifier2
import app.ui.compose2.ComposeLambda
import app.ui6.BottomSheetContent
import com.obleza.feature.more.org.api.OrgChangeNotificationArgument
import com.obleza.feature.more.org.api.OrgSelectorArgument
import composable.ComposableLambda
import dialog.DestinationFactory
import dialog.Details
import io.sentry.config.b_2
import navgraph.DestinationSpec
import navgraph.NavGraphScope
import reflection.TextUtils2
import routing.NavController
import routing.ScheduleRouteProvider

class OrgNavigationRegistrar : ScheduleRouteProvider<ModuleCloser> {
    override fun NavGraphScope.addDestinations(
        modifier: Modifier2,
        navHandler: ModuleCloser,
        navController: NavController,
        isLoggedIn: Boolean
    ) {
        // Both b_2.i calls pass the route class, an empty map and a ComposableLambda that wraps
        // the sheet content, which in turn wraps another ComposableLambda around the screen
        // lambda.
        b_2.i(
            this,
            OrgSelectorArgument::class,
            emptyMap(),
            ComposableLambda(
                -931083022,
                BottomSheetContent(
                    1,
                    ComposableLambda(
                        2057547354,
                        RouteContentLambda(8, modifier, navHandler),
                        true
                    )
                ),
                true
            )
        )

        // org selector registered as a dialog destination
        val dialogOptions = BaseEvent2(false, false, false)
        val dialogContent = ComposableLambda(
            1114922735,
            ComposeLambda(5, modifier, navHandler),
            true
        )
        val route = OrgSelectorArgument::class
        // The navigator is looked up by the Details class and then cast, so a navigator of another
        // type under that key throws ClassCastException.
        val navigator = navRegistry.getNavigator(TextUtils2.classOf(Details::class.java)) as Details
        val destination: DestinationSpec = DestinationFactory(navigator, route, dialogOptions, dialogContent)
        // The dialog enters the graph only when the output of build() is appended to destinations;
        // the DestinationFactory instance on its own is not registered.
        destinations.add(destination.build())

        b_2.i(
            this,
            OrgChangeNotificationArgument::class,
            emptyMap(),
            ComposableLambda(
                -931083022,
                BottomSheetWithInsetsContent(
                    1,
                    ComposableLambda(
                        384050297,
                        ScreenContent(modifier, navHandler, 8),
                        true
                    )
                ),
                true
            )
        )
    }
}
