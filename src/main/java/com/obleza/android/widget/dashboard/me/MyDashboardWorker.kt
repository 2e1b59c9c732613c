/*
 * Gives the shared DashboardWidgetWorker its user-dashboard specifics: the injected OrgMapper
 * serves as the data loader and USER_DASHBOARD as the type, and both are returned unchanged on
 * every call.
 */
package com.obleza.android.widget.dashboard.me

import android.content.Context
import androidx.work.WorkerParameters
import com.obleza.android.widget.dashboard.DashboardWidgetWorker
import app.draratia.WorkRequestBase
import app.dashboard.me.OrgMapper
import app.dashboard2.DashboardType

class MyDashboardWorker(
    context: Context,
    params: WorkerParameters,
    private val myDataLoader: OrgMapper
) : DashboardWidgetWorker(
    context,
    params
) {
    override fun getDataLoader(): WorkRequestBase {
        return myDataLoader
    }

    override fun getDashboardType(): DashboardType {
        return DashboardType.USER_DASHBOARD
    }
}
