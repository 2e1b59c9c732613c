/*
 * Keeps the app in the foreground with a location-type notification while at least one trigger has
 * asked for it. A START intent adds its trigger to a shared set. If the service is not already
 * running, the service is promoted to the foreground, a start analytics event is recorded and a
 * short logging loop is launched. A STOP intent removes its trigger, and once the set is empty the
 * elapsed time is recorded and everything is torn down. The companion running flag is read before
 * startup and is cleared on a failed start, on stop and in onDestroy.
 */
package com.obleza.android.service.location.helper

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import app.analytics2.AnalyticsManager
import app.analytics3.LocationUpdateHelperEvent
import app.analytics3.LocationUpdateType
import app.compat.ForegroundCompat
import app.context.ArgumentChecks
import app.core2.IntentProvider
import app.coroutines.ActiveJob2
import app.coroutines.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.logging.AppLogger
import app.notification.StringResources
import app.service.InjectedService
import app.service.ServiceTrigger
import java.util.Collections

class BackgroundRetentionService : InjectedService(0) {
    companion object {
        @Volatile
        var running: Boolean = false
    }

    private lateinit var analyticsManager: AnalyticsManager
    private lateinit var debugAlerts: ArgumentChecks
    private var executionJob: ActiveJob2? = null
    /**
     * Synchronized set holding each trigger at most once, so repeated STARTs for the same trigger
     * are undone by a single STOP.
     */
    private val activeTriggers = Collections.synchronizedSet(mutableSetOf<ServiceTrigger>())
    private val coroutineScope = CoroutineLauncher.createScope(CoroutineDispatchers.defaultDispatcher + CoroutineLauncher.newJob())
    /**
     * Reset when the foreground starts; STOP subtracts it from the current elapsed time to get the
     * delay reported in the stop event.
     */
    private var startTimeMillis: Long = SystemClock.elapsedRealtime()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        running = false

        CoroutineLauncher.cancelScope(coroutineScope)
    }

    private lateinit var intentProvider: IntentProvider
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra yields -1, which maps to UNKNOWN unless DRIVING or WRAPPER
        // uses -1 as its extraValue.
        val triggerString = (intent ?: Intent()).getLongExtra("TRIGGER_EXTRA", -1L)
        val trigger = when (triggerString) {
            ServiceTrigger.DRIVING.extraValue -> ServiceTrigger.DRIVING
            ServiceTrigger.WRAPPER.extraValue -> ServiceTrigger.WRAPPER
            else -> ServiceTrigger.UNKNOWN
        }

        when (intent?.action) {
            "com.obleza.android.service.location.action.START" -> {
                // add returns false for a trigger already in the set, so only the first START per
                // trigger is logged.
                if (activeTriggers.add(trigger)) {
                    AppLogger.logger.log("added trigger: $trigger, actives: $activeTriggers")
                }

                // STARTs that arrive while the service is running only register their trigger, so
                // foreground setup happens once per run.
                if (!running) {
                    running = true

                    try {
                        intentProvider.create().apply {
                            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }.run {
                            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                0,
                                this,
                                PendingIntent.FLAG_UPDATE_CURRENT or
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            PendingIntent.FLAG_IMMUTABLE
                                        } else {
                                            0
                                        }
                            )
                            val notification = StringResources.createForegroundNotification(
                                pendingIntent,
                                1,
                                applicationContext,
                            )
                            // The location service type exists from API 29. Devices on 34 and
                            // later and on 29 to 33 go through the compat helpers, and older
                            // devices use the plain startForeground call.
                            val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                            } else {
                                0
                            }
                            when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> ForegroundCompat.startForegroundApi34(
                                    this@BackgroundRetentionService, 448, notification, foregroundServiceType
                                )
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ForegroundCompat.startForegroundApi29(
                                    this@BackgroundRetentionService, 448, notification, foregroundServiceType
                                )
                                else -> startForeground(448, notification)
                            }
                        }
                    } catch (e: Exception) {
                        // On failure the trigger is dropped, running is cleared so a later START
                        // can retry, and the service stops itself.
                        AppLogger.logger.log("failed to start foreground service: ${e.message}")
                        activeTriggers.remove(trigger)
                        running = false
                        stopSelf()
                        return START_NOT_STICKY
                    }

                    startTimeMillis = SystemClock.elapsedRealtime()

                    analyticsManager.track(
                        event = LocationUpdateHelperEvent(
                            locationUpdateType = LocationUpdateType.START,
                            serviceTrigger = trigger.triggerType,
                            delayMillis = 0
                        )
                    )

                    debugAlerts.checkArguments(this@BackgroundRetentionService, "starting execution: $trigger")

                    executionJob = CoroutineLauncher.launch(coroutineScope) {
                        // Ten passes with 5000 ms delays log for about 50 seconds before the job
                        // ends on its own. Foreground state stays in place until a STOP empties
                        // the trigger set.
                        for (i in 1..10) {
                            AppLogger.logger.log("foreground loop: $i")
                            CoroutineLauncher.delay(5000)
                        }
                    }
                }
            }
            "com.obleza.android.service.location.action.STOP" -> {
                // A STOP with an unknown or already removed trigger still reaches the empty-set
                // check below.
                if (activeTriggers.remove(trigger)) {
                    AppLogger.logger.log("removed trigger: $trigger, size: ${activeTriggers.size}")
                }
                if (activeTriggers.isEmpty()) {
                    // Example: a start at elapsed 10000 ms and a stop at 70000 ms give delayMillis
                    // 60000.
                    val delay = SystemClock.elapsedRealtime() - startTimeMillis
                    analyticsManager.track(
                        event = LocationUpdateHelperEvent(
                            locationUpdateType = LocationUpdateType.STOP,
                            serviceTrigger = trigger.triggerType,
                            delayMillis = delay
                        )
                    )

                    AppLogger.logger.log("no active triggers, stopping execution")
                    debugAlerts.checkArguments(this@BackgroundRetentionService, "stopping execution")

                    stopExecution()

                    return START_NOT_STICKY
                }

                AppLogger.logger.log("still have active triggers, not stopping execution")
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Clears running and cancels the loop before leaving the foreground. STOP_FOREGROUND_REMOVE on
     * N and later and stopForeground(true) on older versions both remove the notification, and
     * then the service stops itself.
     */
    private fun stopExecution() {
        running = false

        executionJob?.cancel()
        executionJob = null

        AppLogger.logger.log("stop fg")
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> stopForeground(STOP_FOREGROUND_REMOVE)
            else -> stopForeground(true)
        }
        stopSelf()
    }
}
