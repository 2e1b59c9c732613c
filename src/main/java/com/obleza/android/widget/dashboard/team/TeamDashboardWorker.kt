/*
 * Gives the shared DashboardWidgetWorker its team-dashboard specifics: the injected TeamOrgMapper
 * serves as the data loader and TEAM_DASHBOARD as the type, and both are returned unchanged on
 * every call.
 */
package com.obleza.android.widget.dashboard.team

import android.content.Context
import androidx.work.WorkerParameters
import com.obleza.android.widget.dashboard.DashboardWidgetWorker
import app.draratia.WorkRequestBase
import dashboard.team.TeamOrgMapper
import app.dashboard2.DashboardType

class TeamDashboardWorker(
    context: Context,
    params: WorkerParameters,
    private val teamDataLoader: TeamOrgMapper
) : DashboardWidgetWorker(
    context,
    params
) {
    override fun getDataLoader(): WorkRequestBase = teamDataLoader
    override fun getDashboardType(): DashboardType {
        return DashboardType.TEAM_DASHBOARD
    }
}
