package app.di

import android.content.Context
import androidx.work.WorkerParameters
import com.obleza.android.widget.dashboard.team.TeamDashboardWorker
import dashboard.team.TeamOrgMapper

/**
 * Works like MyDashboardWorkerFactory but builds TeamDashboardWorker objects. Each call to a takes
 * the report factory, dispatchers and organization manager from the parent component and wraps
 * them in a new TeamOrgMapper for the worker.
 */
class TeamDashboardWorkerFactory(val parent: ComponentProvider): n6.b_2 {
    override fun a(appContext: Context, params: WorkerParameters): k8.t_2 {
        with(parent.component) {

            val f = reportFactoryProvider.get()
            val dispatchers = dispatchersProviderProvider.get()
            val sessionServiceApi = organizationManagerProvider.get()
            val m = TeamOrgMapper(f, dispatchers, sessionServiceApi)

            return TeamDashboardWorker(appContext, params, m)
        }
    }
}
