/*
 * A DashboardRefreshAction fixed to USER_DASHBOARD through its constructor argument.
 */
package com.obleza.android.widget.dashboard.me

import com.obleza.android.widget.dashboard.DashboardRefreshAction
import app.dashboard2.DashboardType

class RefreshMyAction: DashboardRefreshAction(type = DashboardType.USER_DASHBOARD)
