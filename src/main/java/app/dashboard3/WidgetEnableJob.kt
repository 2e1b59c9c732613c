/*
 * Turns a widget's receiver component on or off in the package manager, and separately drives a
 * toggle action from config values. setWidgetEnabled reads the receiver class from the worker. It
 * sets the component state with DONT_KILL_APP so the running process survives, and refreshes the
 * widget preview only when enabling.
 */
package app.dashboard3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.dashboard2.WidgetHelper
import app.coroutines2.ConfigProvider
import app.featureflags.ConfigReader
import app.logger.AppLogger
import app.screens2.DelayedToggleCoroutine
import app.ui3.ComposerUtils
import app.ui3.WatcherItemList
import kotlinx.coroutines.flow.collectLatest

/** Manages widget enablement state changes. */
class WidgetEnableJob(
    private val context: Context,
    private val worker: WidgetWorker,
    private val enabled: Boolean
) {

    /** Directly toggles the component state. */
    suspend fun setWidgetEnabled() {
        val receiver = worker.receiver
        AppLogger.log("setWidgetEnabled: ${receiver.simpleName} to $enabled")
        val component = ComponentName(context, receiver.java)
        val state = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        context.packageManager.setComponentEnabledSetting(
            component,
            state,
            PackageManager.DONT_KILL_APP
        )
        if (enabled) {
            WidgetHelper.updatePreview(context, worker.receiver)
        }
    }

    /** Observes the config values and hands the latest one to the toggle action. */
    suspend fun runDelayedToggle(flow: ConfigProvider, listener: WatcherItemList) {
        // collectLatest cancels a toggle action still running for an older config value when a
        // newer one arrives, so only the latest value is handled to completion.
        ComposerUtils.observe(ConfigReader(flow, 1))
            .collectLatest(DelayedToggleCoroutine(enabled, listener, null))
    }
}
