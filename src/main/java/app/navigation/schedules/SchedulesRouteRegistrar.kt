/*
 * Registers the SchedulesNavArgument route on the h0_2 receiver through composableRoute.
 */
package app.navigation.schedules

import app.main.SchedulesNavHandler
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.graph.composableRoute
import app.schedules.screens.ScheduleRouteProvider
import com.obleza.android.schedules.api.SchedulesNavArgument
import x6.h0_2

class SchedulesRouteRegistrar : FeatureModule<SchedulesNavHandler> {
    override fun h0_2.registerRoute(
        modifier: a2.s_2,
        navHandler: SchedulesNavHandler,
        navController: NavController,
        isNested: Boolean
    ) {
        // An empty list is passed as the fourth argument. The content is ScheduleRouteProvider
        // built with modifier and navHandler, wrapped in v1.c_2.
        composableRoute(
            this,
            SchedulesNavArgument::class,
            rn.y_2.c,
            emptyList<Any?>(),
            v1.c_2(-1076489959, ScheduleRouteProvider(3, modifier, navHandler), true)
        )
    }
}
