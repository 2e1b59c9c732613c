/*
 * Holds the fixed set of bottom bar tabs as a persistent vector of five TabData entries. Each
 * entry pairs a LocationType with the root navigation argument of its feature, and every entry
 * leaves the second field null.
 */
package app.navbar

import app.dashboard.state.DashboardData
import app.dashboard.state.DashboardNavGraph
import app.navigation.wiring.ReportsNavGraph
import app.timesheet.entries.TimesheetsNavigator
import com.obleza.feature.dashboard.general.api.DashboardNavArgument
import com.obleza.feature.more.main.api.MoreRoot
import com.obleza.feature.reports.api.ReportsRoot
import com.obleza.feature.timesheets.api.TimesheetsNavRoot
import com.obleza.feature.tracker.api.TrackerRoot
import feature.more.MoreNavGraph
import feature.tracker.TrackerNavGraph
import persistent.PersistentVectors

class NavItemsHolder(
    reportsUiModule: ReportsNavGraph,
    timesheetsUiModule: TimesheetsNavigator,
    dashboardUiModule: DashboardNavGraph,
    moreUiModule: MoreNavGraph,
    trackerUiModule: TrackerNavGraph,
) {
    // Tabs of the bottom navigation bar, in display order
    val navItems = PersistentVectors.empty.addAll(
        listOf(
            TabData(LocationType.Dashboard, null, DashboardNavArgument(DashboardData.EMPTY)),
            TabData(LocationType.Timesheets, null, TimesheetsNavRoot),
            TabData(LocationType.Tracker, null, TrackerRoot),
            TabData(LocationType.Reports, null, ReportsRoot),
            TabData(LocationType.More, null, MoreRoot),
        )
    )
}
