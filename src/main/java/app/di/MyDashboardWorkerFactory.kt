/*
 * Builds MyDashboardWorker objects. Each call to a pulls the report factory, dispatchers and
 * organization manager from the parent component, combines them into a new OrgMapper, and passes
 * that with the context and parameters to the worker.
 */
package app.di

import android.content.Context
import androidx.work.WorkerParameters
import app.dashboard.me.OrgMapper
import com.obleza.android.widget.dashboard.me.MyDashboardWorker

class MyDashboardWorkerFactory(val parent: ComponentProvider): n6.b_2 {
    override fun a(appContext: Context, params: WorkerParameters): k8.t_2 {
        with(parent.component) {

            val f = reportFactoryProvider.get()
            val dispatchers = dispatchersProviderProvider.get()
            val sessionServiceApi = organizationManagerProvider.get()
            val m = OrgMapper(f, dispatchers, sessionServiceApi)

            return MyDashboardWorker(appContext, params, m)
        }
    }
}
