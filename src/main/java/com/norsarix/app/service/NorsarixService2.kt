/*
 * Runs the foreground service that keeps the tracker notification current and watches screen
 * state. onStartCommand routes on the intent action. A start registers a screen-state receiver
 * once, promotes the service to the foreground with the last or a generic notification, and
 * launches one coroutine that turns each tracker timer emission into a notification update.
 * shutdown undoes these steps: it unregisters the receiver, detaches the foreground notification,
 * cancels the collector, cancels the notification and stops the service. It runs on a stop or
 * unknown action, on unbind and on timeout, where a restart worker is queued first.
 */
package com.norsarix.app.service

import actions.TrackingActions
import app.analytics2.AnalyticsManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.appcompat.view.menu.p_2
import androidx.core.view.x1_2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.norsarix.app.service.executor.RestartAfterTimeoutExecutionWorker
import com.obleza.Norsarix.R
import compat.ForegroundServiceCompat
import app.service.InjectedService
import intents.PendingIntents
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.Site2
import tracking.notification.CombinedNotificationState
import tracking.notification.NonTrackedState
import tracking.notification.NotificationPresenter
import screen.ScreenStateReceiver
import app.tracker.state.BreakTrackerState
import app.tracker.state.EmptyTrackerState
import app.tracker.state.WorkTracker
import app.tracker.state.WorkTrackerState

class NorsarixService2 : InjectedService(1) {
    companion object {
        const val pendingRequestCode = 0

        /**
         * Builds a service PendingIntent that sends the given action back to onStartCommand; every
         * action shares request code 0, and since the action is part of intent matching, each
         * action gets its own PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
         */
        @JvmStatic
        fun createPendingIntent(
            context: NorsarixService2,
            action: String,
        ): PendingIntent {
            // FLAG_MUTABLE exists only from API 31 (S), so older versions add 0 and the flags are
            // just FLAG_UPDATE_CURRENT.
            val mutableFlag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }
            val intent =
                Intent(context, NorsarixService2::class.java)
                    .apply { this.action = action }
            return PendingIntent.getService(
                context,
                pendingRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or mutableFlag,
            )
        }
    }

    /**
     * Set true after startForeground and false in shutdown; it stops repeated start commands from
     * promoting the service again.
     */
    var isForeground = false
    /**
     * Taken from the "tracking" extra on each start command (false when absent) and used to pick
     * the foreground service type.
     */
    var trackingEnabled: Boolean = false
    /**
     * The notification collector; it is replaced only when absent or no longer active, so repeated
     * starts never run two collectors.
     */
    private var serviceJob: Job? = null

    @Inject
    lateinit var screenStateMonitor: p_2

    /**
     * Lazy because a service has no base context while its properties are initialised, so
     * getSystemService must wait until first use.
     */
    private val powerManager: Lazy<PowerManager> = lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    @Inject
    lateinit var trackerNotificationManager: NotificationPresenter

    @Inject
    lateinit var intentProvider: Site2

    @Inject
    lateinit var tracker: WorkTracker

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; onDestroy cancels the whole
     * scope, which also ends serviceJob.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val stateFlow = MutableStateFlow<Any?>(null)

    private val isBound = MutableStateFlow(false)

    /**
     * Called by the system when the foreground service runs out of allowed time; restart work is
     * queued before the service stops itself.
     */
    override fun onTimeout(
        startId: Int,
        fgsType: Int,
    ) {
        AppLogger.log("onTimeout called with startId: $startId, fgsType: $fgsType")

        val restartRequest =
            OneTimeWorkRequestBuilder<RestartAfterTimeoutExecutionWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        val restartWorkManager = WorkManager.getInstance(this)
        restartWorkManager.enqueue(restartRequest)
        AppLogger.log("Restart work scheduled")

        AppLogger.log("stopping service due to timeout")
        shutdown()
    }

    /**
     * Can run more than once: the receiver step acts only when a receiver is stored, and the other
     * steps are repeated stop calls.
     */
    fun shutdown(): Unit {
        AppLogger.log("shutting down true")
        val monitor = screenStateMonitor
        // Locks the same monitor as the registration in onStartCommand, so registering and
        // unregistering never overlap.
        synchronized(monitor) {
            val r = monitor.c.get()
            if (r != null) {
                try {
                    unregisterReceiver(r)
                } catch (e: Exception) {
                    AppLogger.log("Error unregistering receiver: ${e.message}")
                } finally {
                    // Cleared in finally even if unregisterReceiver throws, so the next start
                    // command registers a fresh receiver instead of skipping.
                    monitor.c.set(null)
                }
            }
        }
        AppLogger.log("stop fg")
        isForeground = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // DETACH leaves the notification on screen but no longer tied to the service;
            // cancelNotification below then deals with it.
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            // Below API 24 the boolean overload with false likewise keeps the notification while
            // leaving the foreground.
            @Suppress("DEPRECATION")
            stopForeground(false)
        }
        serviceJob?.cancel()
        AppLogger.log("cancel all notifications")
        trackerNotificationManager.cancelNotification()
        stopSelf()
    }

    /**
     * Binding only marks isBound; below Q (API 29) a bare Binder is returned.
     */
    override fun onBind(intent: Intent): IBinder? {
        AppLogger.log("binding service")
        this.isBound.value = true
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            x1_2.c()
        } else {
            Binder()
        }
    }

    override fun onDestroy() {
        AppLogger.log("destroying service")
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Reached only because onUnbind returns true.
     */
    override fun onRebind(intent: Intent?): Unit {
        AppLogger.log("rebinding service")
        this.isBound.value = true
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        AppLogger.log("service action: ${intent?.action}")
        // A null intent or unrecognised action falls to else and shuts down; every branch returns
        // START_NOT_STICKY, so the system does not recreate the service after killing it.
        when (intent?.action) {
            "service-stop" -> {
                shutdown()
                return START_NOT_STICKY
            }

            "service-start" -> {
                trackingEnabled = intent.getBooleanExtra("tracking", false)
                AppLogger.log("starting service, isFg=${isForeground}")

                val monitor = screenStateMonitor
                val powerManager0 = powerManager.value
                // The receiver is created and registered only when none is stored;
                // return@synchronized leaves just the block, so the foreground step still runs.
                synchronized(monitor) {
                    AppLogger.log("User is PRESENT: ${powerManager0.isInteractive}")

                    if (monitor.c.get() != null) {
                        return@synchronized
                    }

                    monitor.c.set(ScreenStateReceiver())
                    registerReceiver(
                        monitor.c.get(),
                        IntentFilter().apply {
                            addAction(Intent.ACTION_SCREEN_ON)
                            addAction(Intent.ACTION_SCREEN_OFF)
                            addAction(Intent.ACTION_USER_PRESENT)
                        },
                    )
                }
                // Only the first start after creation or shutdown promotes the service; later
                // starts keep the notification already shown.
                if (!isForeground) {
                    val notificationManager = trackerNotificationManager
                    // Reuse the last posted tracker notification state, else show a generic one
                    val notification =
                        notificationManager.currentState.get()?.let { state ->
                            val shownState = state.priorityState ?: state.trackingState
                            // priorityState wins over trackingState; when both are null the let
                            // yields null and the elvis falls back to the generic running
                            // notification.
                            if (shownState != null) {
                                notificationManager.buildNotification(
                                    shownState,
                                    state.contentIntent,
                                    state.primaryAction,
                                    state.secondaryAction,
                                )
                            } else {
                                null
                            }
                        } ?: notificationManager.buildNotification(
                            NonTrackedState(
                                notificationManager.context.getString(R.string.service_notification_running),
                            ),
                            null,
                            null,
                            null,
                        )
                    AppLogger.log("start fg ${trackingEnabled}")
                    // For example, a start with tracking=true runs as a location service, and one
                    // without the extra runs as data sync.
                    val serviceType =
                        if (trackingEnabled) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                        } else {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        }
                    // API 34 and API 29 go through compat helpers that pass the service type;
                    // below Q startForeground takes no type, so only id 444 and the notification
                    // are given.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ForegroundServiceCompat.startForegroundApi34(
                            this,
                            444,
                            notification,
                            serviceType,
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ForegroundServiceCompat.startForegroundApi29(
                            this,
                            444,
                            notification,
                            serviceType,
                        )
                    } else {
                        startForeground(444, notification)
                    }
                    isForeground = true
                }
                this.isBound.value = true
                // With no job the elvis gives false and a collector starts; an active job is left
                // alone; a finished or cancelled one is cancelled (a no-op) and replaced.
                if (!(serviceJob?.isActive ?: false)) {
                    serviceJob?.cancel()
                    serviceJob =
                        scope.launch {
                            // Each timer state is posted with an open-app content intent and no
                            // actions; an empty tracker state posts a null tracking state.
                            tracker.timerFlow.collect { trackerState ->
                                val trackingState =
                                    when (trackerState) {
                                        is BreakTrackerState -> c_2.r(trackerState, null)
                                        is WorkTrackerState -> c_2.s(trackerState, null)
                                        is EmptyTrackerState -> null
                                    }
                                trackerNotificationManager.updateNotification(
                                    CombinedNotificationState(
                                        null,
                                        trackingState,
                                        PendingIntents.openApp(this@NorsarixService2, intentProvider),
                                        null,
                                        null,
                                    ),
                                )
                            }
                        }
                }
                return START_NOT_STICKY
            }

            "tracker-stop" -> {
                val workTracker0 = tracker
                // Stops tracking only when the current timer is running; otherwise the action does
                // nothing and the service keeps running.
                if (workTracker0.isRunning(workTracker0.timerFlow.value.timer())) {
                    val projection = d_2.M(tracker.timerFlow.value.timer())
                    TrackingActions.stopTracking(projection, false, analyticsManager)
                }
                return START_NOT_STICKY
            }

            else -> {
                shutdown()
                return START_NOT_STICKY
            }
        }
    }

    /**
     * Unbinding shuts down the whole service even if it was started; returning true asks for
     * onRebind on the next bind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        AppLogger.log("unbinding service")
        shutdown()
        this.isBound.value = false
        return true
    }
}
