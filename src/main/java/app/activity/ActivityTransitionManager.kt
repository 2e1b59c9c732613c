/*
 * Watches device activity transitions once activity recognition permission is granted, turns each
 * one into an Activity event and keeps a motion flag in step. The permission flow controls the
 * subscription. Each time it emits true, a new transition callback flow replaces the old one.
 * Every mapped event also updates motionActive as a side effect.
 */
package app.activity

import android.content.Context
import app.permissions.PermissionStateProvider
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import gr.c2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.concurrent.atomic.AtomicBoolean

internal class ActivityTransitionManager(
    private val permissionStateObserver: PermissionStateProvider,
    private val motionEventsHandler: EventStream,
    private val context: Context
) : TransitionSource {

    var pendingCallback: c2_2? = null

    private val activityClient: ActivityRecognitionClient = ActivityRecognition.getClient(context)
    private val motionActive = MutableStateFlow(false)

    private val started = AtomicBoolean(false)
    /**
     * Ten subscriptions: enter and exit for each of walking, running, cycling, in vehicle and
     * still.
     */
    private val transitions = listOf(
            buildTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
            buildTransition(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
            buildTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
            buildTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
            buildTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
            buildTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
            buildTransition(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
            buildTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
            buildTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
            buildTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT)
    )

    /**
     * This flow is created on first access, and because it is cold it registers nothing until
     * something collects it.
     */
    private val activityFlow by lazy {
        permissionStateObserver.activityRecognitionAllowedFlow
            .filter { it }
            .flatMapLatest {
                createActivityTransitionCallbackFlow { transitions }
            }
            .map {
                val activityEvent = Activity(it.activityType, it.transitionType.toPlainTransition())
                // Runs on every event and overwrites motionActive with whether the latest event
                // started motion.
                motionActive.value = activityEvent.isMotionStarted
                activityEvent
            }
    }

    companion object {
        /**
         * Builds one transition request from a DetectedActivity type and an enter or exit code.
         */
        fun buildTransition(
            activityType: Int,
            transitionType: Int,
        ): ActivityTransition = ActivityTransition.Builder()
            .setActivityType(activityType)
            .setActivityTransition(transitionType)
            .build()
    }
}
