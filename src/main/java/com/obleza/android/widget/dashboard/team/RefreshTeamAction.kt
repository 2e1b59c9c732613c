/*
 * A DashboardRefreshAction fixed to TEAM_DASHBOARD through its constructor argument.
 */
package com.obleza.android.widget.dashboard.team

import com.obleza.android.widget.dashboard.DashboardRefreshAction
import app.dashboard2.DashboardType

class RefreshTeamAction : DashboardRefreshAction(type = DashboardType.TEAM_DASHBOARD)
