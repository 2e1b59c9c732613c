/*
 * Undoes a Firebase topic subscription for a narrow band of installed builds, and holds three
 * shared flows plus a late-set DefaultIntervals. cancelWrongPreviousSubscription reads the version
 * code and returns outside the band. Inside it, topicSubscriber must already be assigned before
 * the unsubscribe runs. Completion is only logged, so callers get no result back.
 */
package app.refresh

import android.content.Context
import android.os.Build
import app.ui2.EventTriggerQueue
import app.dispatch2.AppLogger
import app.settings2.DefaultIntervals
import app.settings2.RefreshInterval
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppRefreshTopicSubscriberWorker(val context: Context, val appWakeTriggerTracker: EventTriggerQueue) : AppRefreshScheduler {
    lateinit var topicSubscriber: DefaultIntervals

    /**
     * Replays the latest value to each new collector and buffers one more, so a late collector
     * still sees the last trigger.
     */
    val latestTriggerFlow = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
    /**
     * With 50 slots and DROP_OLDEST, emit never suspends; while collectors lag, a 51st pending
     * value evicts the oldest.
     */
    val dropOldestFlow = MutableSharedFlow<Any>(extraBufferCapacity = 50, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val subscriptionFlow = MutableSharedFlow<Any>(extraBufferCapacity = 50, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun cancelWrongPreviousSubscription(context: Context) {
        // longVersionCode exists only from API 28; older releases read the int versionCode and
        // widen it to Long.
        val v = if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }
        // The lower bound is inclusive and the upper exclusive: 63464 and 63520 proceed, while
        // 63463 and 63521 return at once.
        if (!(63464L <= v && v < 63521L)) return

        AppLogger.log("Cancelling wrong previous subscription")
        // Reading the property fails fast when the subscriber was never set.
        val subscriber = topicSubscriber
        val oneHour = RefreshInterval.HOUR_1
        val duration = DefaultIntervals.defaultInterval

        val topic = "appRefresh.1"
        val interval = oneHour
        // The request runs asynchronously, and the listener fires later whether or not it
        // succeeded.
        Firebase.messaging.unsubscribeFromTopic(topic).addOnCompleteListener { task ->
            AppLogger.log("Unsubscribe from $interval finished: ${task.isSuccessful}")
        }
    }
}
