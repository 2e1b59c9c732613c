/*
 * Acts as a flow collector whose kind picks one of three behaviours, with the untyped owner,
 * target and scope fields cast per kind. Kind 0 counts values in a shared IntRef and passes them
 * upstream until the count reaches 1, then hands them to s_2.d. Kind 1 compares each motion event
 * with the last stored one to detect the end or restart of driving, starts or stops location work
 * on the DrivingRuleExecutor, and then stores the event. Any other kind reacts to screen events
 * once a list state holds more than one item.
 */
package app.flow5

import androidx.compose.runtime.MutableState
import app.activity.ActivityType
import app.activity.MotionEventData
import app.activity.TransitionType
import app.analytics3.DecisionCategory
import app.analytics3.EventProperty
import app.compose.util.UiHelpers
import app.event.ScreenEvent
import app.location4.DrivingRuleExecutor
import app.logging.AppLogger
import app.service.InjectedService
import app.ui2.SuspendBlock
import java.util.concurrent.TimeUnit
import app.flow5.s_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import n1.k1_2

/**
 * Each field's meaning depends on kind, so a kind paired with fields of the wrong types fails with
 * a ClassCastException on the first emit.
 */
class ActivityCollector(
    val owner: Any?,
    val kind: Int,
    val target: Any?,
    val scope: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val upstream = target as FlowCollector<Any?>
                val counter = owner as Ref.IntRef
                // The count is pre-incremented. A counter starting at -2 forwards two values
                // (reaching -1, then 0), and the third value, reaching 1, goes to s_2.d. A counter
                // starting at 0 sends the first value there.
                if (++counter.element < 1) {
                    upstream.emit(value)
                } else {
                    // Emits the value and aborts collection, scope is the ownership marker
                    s_2.d(upstream, value, scope)
                }
            }
            1 -> {
                val event = value as MotionEventData
                val driver = owner as DrivingRuleExecutor
                val lastEvent = target as Ref.ObjectRef<MotionEventData?>
                val previous = lastEvent.element
                val coroutineScope = scope as CoroutineScope
                val helper = driver.locationHelper
                val argumentChecks = driver.argumentChecks
                val context = driver.context
                val activity = event.type
                val transition = event.transition
                // End of driving is an ON_FOOT enter right after a stored VEHICLE or BICYCLE exit.
                // Before any event is stored, previous is null, so neither branch that reads
                // previous can match.
                if (
                    activity == ActivityType.ON_FOOT &&
                    transition == TransitionType.ENTER &&
                    (previous?.type == ActivityType.VEHICLE || previous?.type == ActivityType.BICYCLE) &&
                    previous?.transition == TransitionType.EXIT
                ) {
                    val analytics = driver.analyticsManager
                    AppLogger.log("on end driving detected")
                    // A running timer blocks the start and is recorded as IGNORED_TIMER.
                    // timerState must hold a Boolean or the cast throws.
                    if (driver.timerState.value as Boolean) {
                        AppLogger.log("timer is currently running ${driver.timerState.value} ")
                        argumentChecks.checkArguments(context, "Ignore")
                        analytics.tracker.track(
                            "end_driving_decision",
                            listOf(
                                EventProperty("result", DecisionCategory.IGNORED_TIMER.value)
                            ),
                        )
                    } else {
                        if (helper.canRequestLocation()) {
                            AppLogger.log("Driving starting location updates")
                            analytics.tracker.track(
                                "end_driving_decision",
                                listOf(
                                    EventProperty("result", DecisionCategory.START.value)
                                ),
                            )
                            UiHelpers.startBackgroundRetention(context, InjectedService.DRIVING)
                            argumentChecks.checkArguments(context, "Driving location updates start")
                            // Five minutes are passed as 300 seconds.
                            driver.startExecutor(TimeUnit.MINUTES.toSeconds(5L), coroutineScope)
                            helper.startLocationJob(20L, coroutineScope)
                            // The old job is cancelled before it is replaced, so only one job
                            // launched here stays active.
                            driver.locationJob?.cancel()
                            driver.locationJob =
                                coroutineScope.launch(block = SuspendBlock(15, driver, null))
                        } else {
                            AppLogger.log("Driving  - unable to start location updates")
                        }
                    }
                } else if (
                    (activity == ActivityType.VEHICLE || activity == ActivityType.BICYCLE) &&
                    transition == TransitionType.ENTER &&
                    helper.isJobActive()
                ) {
                    AppLogger.log("Detected start driving")
                    argumentChecks.checkArguments(context, "Drive again")
                    driver.stopLocationUpdates()
                }
                // This runs for every motion event, whichever branch matched.
                driver.onTimeout()
                // A STILL right after a driving event is not stored. The driving exit stays as
                // previous, so a later ON_FOOT enter still passes the end-of-driving check.
                if (
                    (previous?.type == ActivityType.VEHICLE || previous?.type == ActivityType.BICYCLE) &&
                    event.type == ActivityType.STILL
                ) {
                    AppLogger.log("ignoring still after driving")
                } else {
                    AppLogger.log("updating last event: $event")
                    lastEvent.element = event
                }
            }
            else -> {
                val event = value as ScreenEvent
                val holder = owner as MutableState<List<*>>
                // Only a list of two or more items sets target to true and passes the event
                // position to k1_2.j. Smaller lists leave both unchanged.
                if (holder.value.size > 1) {
                    (target as MutableState<Boolean>).value = true
                    (scope as k1_2).j(event.position)
                }
            }
        }
    }
}
