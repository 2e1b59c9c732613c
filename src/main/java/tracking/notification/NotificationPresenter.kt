/*
 * Turns a CombinedNotificationState into a single Android notification under id 444, then posts or
 * cancels it. buildAndStore takes the substitute state over the tracker, builds the notification
 * with NotificationCompat on the "timetrack-general" channel, records the combined state, and
 * posts only when POST_NOTIFICATIONS is granted. The colour palette is picked once, from the night
 * mode at the first build, and then reused. Both public methods are synchronized on the instance,
 * so building, posting and cancelling do not interleave.
 */
package tracking.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.text.format.DateUtils
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obleza.Norsarix.R
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.abs
import logging.AppLogger
import app.theme.ColorPalette
import theme.ResolverImpl

internal class NotificationPresenter @Inject constructor(
    private val context: Context, private val paletteResolver: ResolverImpl
) {
    /**
     * Lazy, so the manager is only obtained on first use.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }
    /**
     * Set on the first build from the night mode at that moment; later theme changes do not switch
     * it, because isInitialized then stays true.
     */
    private lateinit var palette: ColorPalette
    /**
     * Holds the last state given to buildAndStore, stored whether or not a notification was
     * posted.
     */
    private val lastNotificationState = AtomicReference<CombinedNotificationState?>(null)

    @Synchronized
    fun cancelNotification() {
        AppLogger.log(message = "cancelling notification")
        // Uses the same id 444 that buildAndStore posts under, so this removes that notification.
        notificationManager.cancel(444)
    }

    private fun buildNotification(
        state: TrackingState,
        contentIntent: PendingIntent?,
        actionIntent: PendingIntent?,
        deleteIntent: PendingIntent?
    ): Notification {
        val context = context
        // The night flag is read by masking uiMode with UI_MODE_NIGHT_MASK and comparing the
        // result to UI_MODE_NIGHT_YES.
        if (!::palette.isInitialized) {
            val isDark =
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            palette = if (isDark) paletteResolver.darkPalette else paletteResolver.lightPalette
        }
        val builder = NotificationCompat.Builder(context, "timetrack-general")
            .apply {
                clearActions()
                setContentText(state.title)
                // Foreground states make the notification ongoing, so the user cannot swipe it
                // away; other states can be dismissed and then fire the delete intent.
                setOngoing(state.isForeground)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSilent(true)
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                setAllowSystemGeneratedContextualActions(false)
                setLocalOnly(true)
                setOnlyAlertOnce(true)


                val icon = R.drawable.ic_notification_logo

                setSmallIcon(icon)
                setContentIntent(contentIntent)
                setDeleteIntent(deleteIntent)

                // Chronometer count-down is only set from Android N; below it the chronometer is
                // switched off and the timer falls back to sub text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The chronometer needs both a start time and a foreground state. Counting
                    // down toward since (breaks only), since = now + 300000 ms shows 05:00 ticking down.
                    val showChronometer = state.since != null && state.isForeground
                    setUsesChronometer(showChronometer)
                    setChronometerCountDown(showChronometer && state is BreakState)
                    // The when time is only set for foreground states, the same ones that run the
                    // chronometer.
                    state.since?.takeIf { state.isForeground }?.let {
                        setWhen(it)
                    }
                } else {
                    setUsesChronometer(false)
                }

                // Without a running chronometer the timer is shown as static sub text
                state.timer?.let { timerValue ->
                    if (!state.isForeground || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // The timer is in seconds; for example, -65 becomes abs 65, then "01:05",
                        // then "-01:05".
                        val text = DateUtils.formatElapsedTime(abs(timerValue))
                            .let { if (timerValue < 0) "-$it" else it }
                        setSubText(text)
                    }
                }

                // The extra repeats the count-down flag for foreground breaks on Android N and
                // later, next to setChronometerCountDown.
                val showCountdownExtra = (state is BreakState && state.isForeground)
                if (showCountdownExtra && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    extras.putBoolean("android.chronometerCountDown", true)
                }

                // The when expression gives the content title and also sets colour and actions per
                // state type.
                val message = when (state) {
                    is WorkState -> {
                        setColorized(state.isTracking)
                        if (state.isTracking) {
                            setColor(palette.primary.toArgb())
                            if (actionIntent != null) {
                                val stopTitle = context.getString(R.string.service_notification_button_stop_tracking)

                                val action = NotificationCompat.Action(
                                    R.drawable.ic_stop_round_24, stopTitle, actionIntent
                                )
                                // The action goes straight into the builder's action list; there
                                // is at most one, since clearActions ran above.
                                mActions.add(action)
                            }
                            context.getString(
                                if (state.isProject) R.string.service_notification_tracking_work_project
                                else R.string.service_notification_tracking_work_task
                            )
                        } else {
                            setColor(Color.TRANSPARENT)
                            context.getString(R.string.service_notification_tracking_stopped)
                        }
                    }

                    is BreakState -> {
                        setColorized(state.isTracking)
                        if (state.isTracking) {
                            // Overtime breaks use the warning colour and overtime text; other
                            // running breaks use the danger colour.
                            val baseExplanation = if (state.isOvertime) {
                                setColor(palette.warning.toArgb())
                                context.getString(R.string.service_notification_tracking_break_overtime)
                            } else {
                                setColor(palette.danger.toArgb())
                                context.getString(R.string.service_notification_tracking_break)
                            }
                            if (actionIntent != null) {
                                val stopTitle = context.getString(R.string.service_notification_button_stop_tracking)
                                val action = NotificationCompat.Action(
                                    R.drawable.ic_stop_round_24, stopTitle, actionIntent
                                )
                                mActions.add(action)
                            }
                            baseExplanation
                        } else {
                            context.getString(R.string.service_notification_tracking_stopped)
                        }
                    }

                    is NonTrackedState -> {
                        // On Android N and later the title is null, so only the content text
                        // shows; older versions show the app name.
                        setColorized(false)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            context.getString(R.string.app_name)
                        } else {
                            null
                        }
                    }
                }

                // A null message clears the title.
                setContentTitle(message)
            }
        return builder.build()
    }

    @Synchronized
    fun buildAndStore(notificationState: CombinedNotificationState) {
        // As with isTracking, the substitute takes precedence over the tracker.
        val state = notificationState.substitute ?: notificationState.tracker
        val notification =
            state?.let { buildNotification(it, notificationState.contentIntent, notificationState.actionIntent, notificationState.deleteIntent) }
        lastNotificationState.set(notificationState)

        // The notification is null only when both states are null, which also makes isTracking
        // false, so this cancels whenever there is nothing to show.
        if (!notificationState.isTracking && notification == null) {
            notificationManager.cancel(444)
        }

        // Without the POST_NOTIFICATIONS grant nothing is posted, though the state above has
        // already been stored.
        if (notification != null && ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(444, notification)
        }
    }
}
