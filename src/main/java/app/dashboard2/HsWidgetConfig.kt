/*
 * Pairs one widget type's lifecycle-event handler with its app-event worker.
 */
package app.dashboard2

import app.dashboard3.WidgetWorker
import app.lambdas.WidgetBase

data class HsWidgetConfig(
    val lifecycleEvents: WidgetBase,
    val appCallbacks: WidgetWorker
)
