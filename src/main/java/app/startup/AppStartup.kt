/*
 * Runs the app's startup wiring in its constructor. It sets up the Android core and launches
 * background configuration jobs. It also forwards Firebase Messaging tokens to the refresh
 * scheduler when this app declares its own messaging service, and listens for time zone and locale
 * changes.
 */
package app.startup

import app.analytics2.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.refresh.AppRefreshScheduler
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.obleza.norsarix.core.android.AndroidCore
import com.obleza.norsarix.core.android.SystemEvents
import coresystem.CoreSystemService
import app.core3.RegionChangedReceiver
import app.core3.SystemManager
import app.ui2.CoroutineDispatchersProvider
import domain.DomainDataProvider
import kotlinx.coroutines.launch
import logging.AppLogger
import app.inject.DelegatingProvider

class AppStartup(
    private val coreSystemService: DelegatingProvider<CoreSystemService>,
    private val dispatchersProvider: CoroutineDispatchersProvider,
    private val analyticsManager: AnalyticsManager,
    private val authService: DomainDataProvider,
    private val context: Context
) {

    init {
        // Casts to SystemManager; any other CoreSystemService implementation throws
        // ClassCastException here and stops startup.
        val core = coreSystemService.get() as SystemManager

        AndroidCore.setup(context)
        val scope = core.appScope.scope
        // Each configuration runs in its own coroutine on the app scope, so they proceed
        // independently and none blocks the constructor.
        scope.launch { core.configureWorkManager() }
        scope.launch { core.configureUsercentrics() }
        scope.launch { core.configureRollbar() }

        val scheduler = core.refreshScheduler as AppRefreshScheduler
        val appContext = scheduler.context
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        intent.setPackage(appContext.packageName)
        try {
            scheduler.initialize(appContext)
        } catch (e: Exception) {
            // Initialization failures are ignored; the messaging service check below still runs.
        }
        // Looks up which service answers the messaging event action within this package; a null
        // result or missing serviceInfo means no such service is declared.
        val info = appContext.packageManager.resolveService(intent, 0)
        if (info != null && info.serviceInfo != null) {
            // Token forwarding is set up only when the resolved service belongs to this app and
            // has a class name.
            if (appContext.packageName == info.serviceInfo.packageName && info.serviceInfo.name != null) {
                Firebase.messaging.token.addOnSuccessListener { token -> scheduler.onNewToken(token) }
            } else {
                val serviceInfo = info.serviceInfo
                AppLogger.warn(
                    "FirebaseMessaging integration disabled: Unable to resolve service implementation -> " +
                        "${serviceInfo.packageName} / ${serviceInfo.name}"
                )
            }
        } else {
            AppLogger.warn("FirebaseMessaging integration disabled: Unable to locate FirebaseMessagingService")
        }

        val filter = IntentFilter()
        filter.addAction("android.intent.action.TIMEZONE_CHANGED")
        filter.addAction("android.intent.action.LOCALE_CHANGED")
        context.registerReceiver(RegionChangedReceiver(), filter)
        // Called once directly so the current region is handled at startup, since the receiver
        // only fires on later changes.
        SystemEvents.onRegionChanged(context)
    }

}
