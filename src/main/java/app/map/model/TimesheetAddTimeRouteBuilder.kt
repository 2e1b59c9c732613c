/*
 * Mounts the add-time screen as a nested navigation graph inside the receiver graph. The handler
 * adds its routes to the nested graph, which is then built and appended to the outer scope's
 * destinations.
 */
package app.map.model

import app.dispatch5.FilterRouteBuilder
import app.navigation2.NavGraphScope
import app.navigation3.NavHandler
import app.navigation3.ScheduleRouteProvider
import app.support.Modifier2
import com.obleza.feature.timesheets.create.api.TimesheetEntryCreateArgument
import com.obleza.feature.timesheets.create.api.TimesheetsAddTimeRoot
import ec.d_2

class TimesheetAddTimeRouteBuilder : ScheduleRouteProvider {

    override fun NavGraphScope.addTimeRoute(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: d_2,
        enabled: Boolean
    ) {
        // Throws ClassCastException unless navHandler is a FilterRouteBuilder.
        val handler = navHandler as FilterRouteBuilder
        val argument = TimesheetEntryCreateArgument(null, null)
        // Nested graph rooted at TimesheetsAddTimeRoot, added to this graph's destinations.
        val graph = NavGraphScope(provider, argument, TimesheetsAddTimeRoot::class, emptyMap())
        graph.apply { handler.route(this, modifier) }
        destinations.add(graph.build())
    }
}
