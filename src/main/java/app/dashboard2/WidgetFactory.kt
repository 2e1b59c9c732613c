/*
 * Builds a new widget for a DashboardType, and any new type needs a branch in the exhaustive when.
 */
package app.dashboard2

import app.dashboard.me.MyDashboardWidget
import app.dashboard3.DashboardWidget
import dashboard.team.TeamDashboardWidget

class WidgetFactory {
    fun create(type: DashboardType): DashboardWidget =
        when (type) {
            DashboardType.MY -> MyDashboardWidget()
            DashboardType.TEAM -> TeamDashboardWidget()
        }
}
