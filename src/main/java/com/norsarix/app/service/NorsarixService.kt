/*
 * Mirrors the tracker's state as an ongoing Android notification and keeps the process alive while
 * a client is bound. A collector started in onCreate maps each Tracker state into a
 * NotificationState held in trackerState, while binding and unbinding flip keepAliveFlag and hold
 * or release a partial wake lock. A second collector combines both flows, builds notifications
 * through buildNotification and moves the service into or out of the foreground. It switches
 * between id 444 for the tracker notification and 445 for a substitute shown while bound.
 * Notification buttons and dismissal send actions back through onStartCommand, which starts or
 * stops tracking or stops the service.
 */
package com.norsarix.app.service

import analytics.AnalyticsManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.text.format.DateUtils
import com.google.protobuf.h1_2
import com.obleza.Norsarix.R
import events.logTrackingToggled
import g3.j0_2
import g3.t0_2
import injection.InjectingService
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import navigation.IntentProvider
import theme.Palette
import theme.PaletteResolver
import trackerapi.BreakTrackable
import trackerapi.Idle
import trackerapi.OnBreak
import trackerapi.ProjectTrackable
import trackerapi.TaskTrackable
import trackerapi.Tracker
import trackerapi.Working

class NorsarixService : InjectingService() {
    /**
     * Each subtype fixes its notificationId: 444 for tracker states and 445 for the substitute.
     * isForeground decides whether that notification should hold the service in the foreground. In
     * the tracker subtypes, since and timer are filled exclusively: a running timer sets since and
     * a paused one sets timer.
     */
    sealed class NotificationState(
        val notificationId: Int,
        open val isForeground: Boolean,
    ) {
        open val title: String? = null

        /**
         * Wall-clock milliseconds used as the chronometer base: the start time for Work and the
         * countdown end for Break.
         */
        open val since: Long? = null

        /**
         * Seconds shown as static text when the timer is paused, and may be negative.
         */
        open val timer: Long? = null

        /**
         * isForeground equals isTracking, so a paused work timer no longer keeps the service in
         * the foreground.
         */
        data class Work(
            val isTracking: Boolean,
            override val title: String,
            val hasBreak: Boolean,
            val isProject: Boolean,
            val canTrack: Boolean,
            override val since: Long?,
            override val timer: Long?,
        ) : NotificationState(444, isTracking)

        data class Break(
            val isTracking: Boolean,
            override val title: String,
            override val since: Long?,
            override val timer: Long?,
            val isOvertime: Boolean,
        ) : NotificationState(444, isTracking)

        /**
         * The parent always receives true, but isForeground is overridden by the constructor
         * value, which defaults to true.
         */
        data class NonTracked(
            override val title: String,
            override val isForeground: Boolean = true,
        ) : NotificationState(445, true)
    }

    /**
     * A data class, so distinctUntilChanged below compares pairs by value and skips rebuilding
     * identical notifications.
     */
    data class CombinedNotificationState(
        val substitute: NotificationState? = null,
        val tracker: NotificationState? = null,
    )

    /**
     * SupervisorJob keeps one failing collector from cancelling the other; the scope is cancelled
     * in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private lateinit var wakeLock: PowerManager.WakeLock

    /**
     * Null means no tracker notification is wanted, for example when Idle or when a stopped timer
     * had nothing shown before.
     */
    private val trackerState = MutableStateFlow<NotificationState?>(null)
    /**
     * True between onBind or onRebind and onUnbind, and drives whether the substitute notification
     * is shown.
     */
    private val keepAliveFlag = MutableStateFlow(false)

    /**
     * Becomes true on the first startForeground call, so stopSelf only happens after the service
     * has actually been in the foreground.
     */
    private var startedForeground: Boolean = false
    /**
     * Id of the notification currently holding the foreground, or null when the service is in the
     * background; compared on each update to detach the old one.
     */
    private var foregroundId: Int? = null

    /**
     * Kept as a lazy delegate so the manager is only created on first use.
     */
    private val notificationManagerLazy = lazy { j0_2(this) }
    private val notificationManager by notificationManagerLazy

    @Inject
    lateinit var paletteResolver: PaletteResolver

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var palette: Palette

    @Inject
    lateinit var tracker: Tracker

    /**
     * Binding holds the wake lock and turns on the keep-alive substitute until onUnbind.
     */
    override fun onBind(intent: Intent): IBinder {
        wakeLock.acquire()
        keepAliveFlag.value = true
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Binder("KeepAlive")
        } else {
            Binder()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Picks the dark or light palette from the current night-mode bits; onStartCommand
        // re-resolves it so later notifications follow theme changes.
        palette = paletteResolver.resolve(
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES,
        )
        wakeLock =
            (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "TimeTracker::NorsarixService",
            )
        // Without reference counting, one release in onUnbind or onDestroy undoes any number of
        // acquires from onBind and onRebind.
        wakeLock.setReferenceCounted(false)
        scope.launch {
            tracker.state.collect { s ->
                when (s) {
                    is OnBreak -> {
                        // Reuse the millisecond part of the previous start time
                        val previousUnix = trackerState.value?.since?.mod(1000L)
                        val calendar = Calendar.getInstance()
                        // A break counts down, so since lies in the future: with 300 seconds left
                        // it becomes now plus five minutes, the end the countdown chronometer runs
                        // toward.
                        calendar.add(Calendar.SECOND, s.timer.seconds.toInt())
                        if (previousUnix != null) {
                            calendar.set(Calendar.MILLISECOND, previousUnix.toInt())
                        }
                        val unix = calendar.timeInMillis
                        // Retries compareAndSet until no concurrent writer changed trackerState
                        // between the read and the write.
                        while (true) {
                            val previous = trackerState.value
                            // A stopped break with no notification already shown leaves
                            // trackerState null instead of creating a background notification.
                            if (!s.timer.isRunning && previous == null) {
                                if (trackerState.compareAndSet(previous, null)) {
                                    break
                                }
                            } else {
                                if (trackerState.compareAndSet(
                                        previous,
                                        NotificationState.Break(
                                            s.timer.isRunning,
                                            (s.trackable as BreakTrackable).name,
                                            if (s.timer.isRunning) unix else null,
                                            if (s.timer.isRunning) null else s.timer.seconds,
                                            s.isOvertime,
                                        ),
                                    )
                                ) {
                                    break
                                }
                                continue
                            }
                        }
                    }
                    is Working -> {
                        // Reuse the millisecond part of the previous start time
                        val previousUnix = trackerState.value?.since?.mod(1000L)
                        val calendar = Calendar.getInstance()
                        // Work counts up, so since is now minus the elapsed seconds: 90 elapsed
                        // seconds puts the start 90 seconds in the past.
                        calendar.add(Calendar.SECOND, -s.timer.seconds.toInt())
                        if (previousUnix != null) {
                            calendar.set(Calendar.MILLISECOND, previousUnix.toInt())
                        }
                        val unix = calendar.timeInMillis
                        while (true) {
                            val previous = trackerState.value
                            if (!s.timer.isRunning && previous == null) {
                                if (trackerState.compareAndSet(previous, null)) {
                                    break
                                }
                            } else {
                                // The title falls back from the task name to the project name,
                                // then the timer details name, then an empty string.
                                if (trackerState.compareAndSet(
                                        previous,
                                        NotificationState.Work(
                                            s.timer.isRunning,
                                            (
                                                s.trackable as? TaskTrackable
                                                )?.task?.name
                                                ?: (s.trackable as? ProjectTrackable)?.project?.name
                                                ?: s.timer.details.name
                                                ?: "",
                                            s.hasBreak,
                                            s.trackable is ProjectTrackable,
                                            s.timer.canTrack,
                                            if (s.timer.isRunning) unix else null,
                                            if (s.timer.isRunning) null else s.timer.seconds,
                                        ),
                                    )
                                ) {
                                    break
                                }
                                continue
                            }
                        }
                    }
                    is Idle -> {
                        // Idle always clears the tracker notification, whatever it held before.
                        while (true) {
                            val previous = trackerState.value
                            if (trackerState.compareAndSet(previous, null)) {
                                break
                            }
                        }
                    }
                }
            }
        }
        scope.launch {
            // Re-emits whenever either the bound flag or the tracker state changes, pairing an
            // optional substitute with the tracker state.
            keepAliveFlag.combine(trackerState) { keepAlive, trackerState ->
                CombinedNotificationState(
                    // While bound, show a substitute notification unless the tracker is already in the foreground
                    if (!keepAlive || (trackerState != null && trackerState.isForeground)) {
                        null
                    } else {
                        NotificationState.NonTracked(
                            getString(R.string.service_notification_running),
                        )
                    },
                    trackerState,
                )
            }.distinctUntilChanged().collect { (substitute, tracker) ->
                val isForeground = substitute != null || (tracker != null && tracker.isForeground)
                val sNotification = substitute?.let(::buildNotification)
                val tNotification = tracker?.let(::buildNotification)
                when {
                    // With nothing to show, foreground is dropped and its notification removed.
                    // The first emission (false, null) lands here before startedForeground is set,
                    // so the service does not stop itself at startup.
                    sNotification == null && tNotification == null -> {
                        stopForegroundCompat(true)
                        foregroundId = null
                        if (startedForeground) {
                            stopSelf()
                        }
                    }

                    else -> {
                        // The substitute takes precedence over the tracker for both id and
                        // notification.
                        val id = substitute?.notificationId ?: (tracker?.notificationId ?: 444)
                        val notification = sNotification ?: tNotification!!

                        var becameBackground = false
                        // When the foreground moves to another id, the old one is detached.
                        // Leaving 445 removes the substitute, while leaving 444 keeps the tracker
                        // notification and marks it for reposting.
                        if (foregroundId != null && id != foregroundId) {
                            when (foregroundId) {
                                445 -> stopForegroundCompat(true)

                                444 -> {
                                    becameBackground = true
                                    stopForegroundCompat(false)
                                }
                            }
                        }

                        // Calling startForeground again with the same id refreshes the
                        // notification while staying in the foreground.
                        if (isForeground) {
                            startedForeground = true
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                startForeground(
                                    id,
                                    notification,
                                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST,
                                )
                            } else {
                                startForeground(id, notification)
                            }
                        } else {
                            // Going to the background releases whatever foreground was held, using
                            // the same removal rule as above.
                            when (foregroundId) {
                                445 -> stopForegroundCompat(true)

                                444 -> {
                                    becameBackground = true
                                    stopForegroundCompat(false)
                                }
                            }

                            // A background tracker notification is always reposted below, since it
                            // is not shown by startForeground.
                            if (id == 444) {
                                becameBackground = true
                            }
                        }

                        foregroundId = if (isForeground) id else null

                        // The tracker notification is passed to notificationManager.b under id
                        // 444, so it stays visible after leaving the foreground.
                        if (becameBackground) {
                            tNotification?.let { notification ->
                                notificationManager.b(444, notification, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removal uses stopForeground(true); detaching goes through t0_2.a(this, 2) on N and later,
     * and stopForeground(false) before that.
     */
    @Suppress("DEPRECATION")
    private fun stopForegroundCompat(remove: Boolean) {
        when {
            remove -> stopForeground(true)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> t0_2.a(this, 2)

            else -> stopForeground(false)
        }
    }

    /**
     * Releases the wake lock, stops both collectors and passes both ids, 444 and 445, to cancel so
     * no notification outlives the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        wakeLock.release()
        scope.cancel(null)
        with(notificationManager) {
            b_4.cancel(null, 444)
            b_4.cancel(null, 445)
        }
    }

    /**
     * Reached because onUnbind returns true, and restores the same keep-alive state as onBind.
     */
    override fun onRebind(intent: Intent?) {
        wakeLock.acquire()
        keepAliveFlag.value = true
    }

    /**
     * Receives the actions sent by the notification buttons and the delete intent built in
     * buildNotification.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Logger.i("Service command: ${intent?.action}")

        val isDark =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        palette = paletteResolver.resolve(isDark)

        when (intent?.action) {
            "tracker-start" -> {
                // Analytics are logged only when start reports success, using the trackable read
                // again after starting.
                if (
                    tracker.start(
                        tracker.state.value.trackable,
                    )
                ) {
                    val project = tracker.state.value.trackable
                    logTrackingToggled(
                        project,
                        true,
                        analyticsManager,
                    )
                }
            }

            "tracker-stop" ->
                if (tracker.stop(tracker.state.value.trackable)) {
                    val project = tracker.state.value.trackable
                    logTrackingToggled(
                        project,
                        false,
                        analyticsManager,
                    )
                }

            "service-stop" -> if (foregroundId == null) {
                // Dismissing the notification only stops the service when nothing holds the
                // foreground, so a running tracker cannot be swiped away into a stop.
                stopForeground(true)
                with(notificationManager) {
                    b_4.cancel(null, 444)
                    b_4.cancel(null, 445)
                }
                stopSelf()
            }
        }

        // The system does not recreate the service with a null intent after killing it.
        return START_NOT_STICKY
    }

    /**
     * Returning true makes later binds go through onRebind instead of onBind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        wakeLock.release()
        keepAliveFlag.value = false
        return true
    }

    /**
     * Builds one notification from a NotificationState. Common settings come first, then the
     * subtype chooses the color, the action button and the content text.
     */
    private fun buildNotification(state: NotificationState): Notification {
        val appIntent = intentProvider.launchIntent()
        // Brings an existing app task to the front instead of stacking a new activity on top of
        // it.
        appIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT means every build reuses and updates the same
        // activity PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE
                    else -> 0
                },
        )
        val builder = g3.a0_2(
            this,
            "norsarix-general",
        ).apply {
            b.clear()
            f = g3.a0_2.c(state.title)
            e(2, state.isForeground)
            j = if (state.notificationId == 444) 0 else -1
            z = true
            w =
                if (state.notificationId == 444) {
                    1
                } else {
                    2
                }
            r = Notification.CATEGORY_SERVICE
            x = false
            o = true
            e(8, true)
            y.icon = R.drawable.ic_notification_logo
            g = pendingIntent
            // Swiping the notification away sends service-stop back to onStartCommand.
            y.deleteIntent = createActionPendingIntent("service-stop")

            // The chronometer only runs for a foreground state with a start time, meaning a
            // running timer.
            val timerRunning = state.since != null && state.isForeground
            k = timerRunning
            l = timerRunning
            if (state.since != null && state.isForeground) {
                y.`when` = state.since!!
            }
            // A paused timer shows fixed text, with the sign kept outside the formatting: -75
            // seconds becomes "-01:15".
            if (state.timer != null && !state.isForeground) {
                n =
                    g3.a0_2.c(
                        DateUtils.formatElapsedTime(
                            abs(state.timer!!),
                        ).let { timer ->
                            if (state.timer!! < 0) "-$timer" else timer
                        },
                    )
            }
            // A running break counts down toward since, so the chronometer is told to count down
            // through the extras bundle.
            if (state is NotificationState.Break && state.isForeground) {
                s = s ?: Bundle()
                s.putBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN, true)
            }
        }

        val text = when (state) {
            is NotificationState.Work -> {
                // The tracking flag is passed to d for work and break states, and false for the
                // substitute.
                builder.d(state.isTracking)
                if (state.isTracking) {
                    builder.t = h1_2.n(palette.workColor())
                    builder.a(
                        R.drawable.ic_stop_round_24,
                        getString(R.string.service_notification_button_stop_tracking),
                        createActionPendingIntent("tracker-stop"),
                    )
                    getString(
                        if (state.isProject) {
                            R.string.service_notification_tracking_work_project
                        } else {
                            R.string.service_notification_tracking_work_task
                        },
                    )
                } else {
                    builder.t = Color.TRANSPARENT
                    // A paused work timer only offers a start button when the timer allows
                    // tracking.
                    if (state.canTrack) {
                        builder.a(
                            R.drawable.ic_play_arrow_round_24,
                            getString(R.string.service_notification_button_start_tracking),
                            createActionPendingIntent("tracker-start"),
                        )
                    }
                    getString(R.string.service_notification_tracking_stopped)
                }
            }

            is NotificationState.Break -> {
                builder.d(state.isTracking)
                // Overtime breaks use the overtime color and text instead of the break ones.
                if (state.isTracking) {
                    builder.t =
                        if (state.isOvertime) {
                            h1_2.n(
                                palette.overtimeColor(),
                            )
                        } else {
                            h1_2.n(palette.breakColor())
                        }
                    builder.a(
                        R.drawable.ic_stop_round_24,
                        getString(R.string.service_notification_button_stop_tracking),
                        createActionPendingIntent("tracker-stop"),
                    )
                    if (state.isOvertime) {
                        getString(R.string.service_notification_tracking_break_overtime)
                    } else {
                        getString(R.string.service_notification_tracking_break)
                    }
                } else {
                    // Unlike work, a paused break always offers the start button.
                    builder.a(
                        R.drawable.ic_play_arrow_round_24,
                        getString(R.string.service_notification_button_start_tracking),
                        createActionPendingIntent("tracker-start"),
                    )
                    getString(R.string.service_notification_tracking_stopped)
                }
            }

            is NotificationState.NonTracked -> {
                builder.d(false)
                // Before N the substitute shows the app name as its text, and from N on it has
                // none.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    getString(R.string.app_name)
                } else {
                    null
                }
            }
        }

        builder.e = g3.a0_2.c(text)

        return builder.b()
    }

    /**
     * All actions share request code 0, but intents with different actions are not equal, so each
     * action keeps its own PendingIntent.
     */
    private fun createActionPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, NorsarixService::class.java).also { it.action = action }
        return PendingIntent.getService(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE
                    else -> 0
                },
        )
    }
}
