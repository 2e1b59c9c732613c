/*
 * Registers five feature screens in one navigation graph through MiscHelpers.addScreenDestination.
 * Each call passes its feature module, a destination model that wraps the same ReportNavigator,
 * the graph being built as scope, and the NavController. Every screen except the tracker gets the
 * modifier after consumeInsetsWithFlags(6).
 */
package app.navigation2

import app.support.s_2
import app.ui2.consumeInsetsWithFlags
import app.coroutines2.MiscHelpers
import app.timesheet.entries.TimesheetsNavigator
import app.dashboard.state.DashboardNavGraph
import app.dispatch5.ReportNavigator
import app.navigation.wiring.ReportsNavGraph
import feature.more.MoreNavGraph
import feature.tracker.TrackerNavGraph
import app.navigation.Argument
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.NavHandler
import x6.h0_2

class MainNavGraph(
    private val reportsUiModule: ReportsNavGraph,
    private val timesheetsUiModule: TimesheetsNavigator,
    private val dashboardUiModule: DashboardNavGraph,
    private val moreUiModule: MoreNavGraph,
    private val trackerUiModule: TrackerNavGraph
) : FeatureModule {

    /**
     * The argument is ignored, and the tracker root is always requested with Unit.
     */
    fun trackerRoute(argument: Any?): Argument {
        return trackerUiModule.getRoot(Unit)
    }

    /**
     * As an extension on h0_2, this method makes `this` the graph under construction, and that
     * graph is handed to each registration as scope.
     */
    override fun h0_2.buildNavGraph(
        modifier: s_2,
        navHandler: NavHandler,
        navController: NavController,
        exclusion: Boolean
    ) {
        // If the handler is not a ReportNavigator, this cast throws ClassCastException before any
        // destination is added.
        val navigator = navHandler as ReportNavigator

        // Destinations are registered in this order: dashboard, timesheets, tracker, reports,
        // more.
        MiscHelpers.addScreenDestination(
            module = dashboardUiModule,
            modifier = modifier.consumeInsetsWithFlags(6),
            model = DashboardDestination(navigator),
            scope = this,
            navHandler = navController
        )
        MiscHelpers.addScreenDestination(
            module = timesheetsUiModule,
            modifier = modifier.consumeInsetsWithFlags(6),
            model = TimesheetsDestination(navigator),
            scope = this,
            navHandler = navController
        )
        // The tracker screen uses the modifier without inset handling
        MiscHelpers.addScreenDestination(
            module = trackerUiModule,
            modifier = modifier,
            model = TrackerDestination(navigator),
            scope = this,
            navHandler = navController
        )
        MiscHelpers.addScreenDestination(
            module = reportsUiModule,
            modifier = modifier.consumeInsetsWithFlags(6),
            model = ReportsDestination(navigator),
            scope = this,
            navHandler = navController
        )
        MiscHelpers.addScreenDestination(
            module = moreUiModule,
            modifier = modifier.consumeInsetsWithFlags(6),
            model = MoreDestination(navigator),
            scope = this,
            navHandler = navController
        )
    }
}
