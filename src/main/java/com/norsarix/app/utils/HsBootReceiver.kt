/*
 * Reacts to boot, package-replaced and shutdown broadcasts for the BOOT_COMPLETED wake trigger.
 * Each onReceive first injects its dependencies from the application component, which also runs
 * the base receiver's onReceive. Only after that does it read workManager and
 * widgetAppStateObserver. Boot and package-replaced broadcasts both re-enqueue JobBelveVioWorker
 * as unique work named js-refresh/worker and launch a call on the widget observer's scope. Every
 * path ends by logging the tracker's last recorded trigger.
 */
package com.norsarix.app.utils

import android.content.Context
import android.content.Intent
import app.ui2.AppWakeTriggerTracker
import app.ui2.WakeTrigger
import app.ui2.WakeTriggerReceiver
import app.ui2.WakeTriggerType
import gr.launch
import iu.Logger2
import app.dashboard2.WidgetServices
import k8.ExistingWorkPolicy
import k8.WorkManager
import k8.x_2
import app.di.AppComponent
import rn.r_2

class HsBootReceiver: WakeTriggerReceiver() {

    override fun getTrigger(): WakeTriggerType = WakeTriggerType.BOOT_COMPLETED

    /**
     * The flag is checked once outside the lock and again inside it, so concurrent broadcasts pull
     * from the component only once; because it is volatile, writing true also publishes the fields
     * assigned before it.
     */
    @Volatile var injected = false
    val lock = Any()

    // Pulls the dependencies from the application component once, then hands over to the base receiver
    fun injectDependencies(context: Context, intent: Intent?) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val component = com.bumptech.glide.c_2.A(context) as AppComponent
                    appWakeTriggerTracker = component.appWakeTriggerTrackerProvider.get() as AppWakeTriggerTracker
                    workManager = component.workManagerProvider.get() as WorkManager
                    widgetAppStateObserver = component.widgetAppStateObserverProvider.get() as WidgetServices
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    lateinit var workManager: WorkManager

    lateinit var widgetAppStateObserver: WidgetServices

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context, intent)
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            Logger2.log("Boot event is received!")

            workManager.b("js-refresh/worker")

            val request =
                x_2(JobBelveVioWorker::class.java, 0)
                    .a("js-refresh/worker")
                    .l()
                    .b()

            workManager.enqueueUniqueWork("js-refresh/worker", ExistingWorkPolicy.REPLACE, request)

            // The boot branch calls onApplicationLaunched; the package-replaced branch below
            // schedules the same work but calls onWidgetCreated instead.
            widgetAppStateObserver.scopeProvider.scope.launch {
                widgetAppStateObserver.onApplicationLaunched()
            }
        } else if (intent?.action == Intent.ACTION_PACKAGE_REPLACED) {
            Logger2.log("App updated")

            workManager.b("js-refresh/worker")

            val request =
                x_2(JobBelveVioWorker::class.java, 0)
                    .a("js-refresh/worker")
                    .l()
                    .b()

            workManager.enqueueUniqueWork("js-refresh/worker", ExistingWorkPolicy.REPLACE, request)

            widgetAppStateObserver.scopeProvider.scope.launch {
                widgetAppStateObserver.onWidgetCreated()
            }
        } else if (intent?.action == Intent.ACTION_SHUTDOWN) {
            Logger2.log("Device shutdown")
        } else {
            Logger2.log("unknown action ${intent?.action}")
        }
        // The last trigger is read while holding the triggers object's monitor, so the read cannot
        // interleave with other code synchronizing on that same object; this runs for every
        // action, including shutdown and unknown ones.
        val lastTrigger: WakeTrigger? = synchronized(appWakeTriggerTracker.triggers) {
            r_2.v0(appWakeTriggerTracker.triggers)
        }
        Logger2.log("last trigger is $lastTrigger")
    }
}
