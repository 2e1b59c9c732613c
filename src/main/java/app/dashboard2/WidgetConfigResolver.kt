/*
 * Builds one HsWidgetConfig per DashboardType on first use and exposes them as type-to-config
 * pairs.
 */
package app.dashboard2

import app.dashboard.me.LibraryFlowCollector
import dashboard.team.RequestLoader
import model.IdSet
import util.Collections2

class WidgetConfigResolver(
    widgetApiClient: RequestLoader,
    myWidgetAppCallbacks: LibraryFlowCollector
) {
    /**
     * The provider calls are deferred until the first getConfigs, and later calls reuse the same
     * map.
     */
    private val configs = lazy {
        DashboardType.entries.associateWith {
            HsWidgetConfig(
                lifecycleEvents = widgetApiClient.provideWidgetService(it),
                appCallbacks = myWidgetAppCallbacks.provideWidgetWorker(it)
            )
        }
    }

    fun getConfigs(): IdSet = Collections2.toIdSet(configs.value.entries.map { it.key to it.value })
}
