/*
 * In case 0 the receiver is a LocationWrapper. When arg is true and its timer is running, it
 * raises a debug alert and stops location updates. Any other case treats the receiver as a
 * RemoteRefreshController and subscribes to the periodic refresh Firebase Messaging topic when arg
 * is true, or unsubscribes when it is false.
 */
package app.location4

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import app.feature.AppLogger
import app.refresh.RemoteRefreshController
import app.remote.RemoteTopics

class TopicRefreshCoroutine(
  private val caseIndex: Int,
  private val receiver: Any,
) {

  suspend fun run(arg: Boolean) {
    if (caseIndex != 0) {
      val controller = receiver as RemoteRefreshController
      if (arg) {
        AppLogger.instance.log("Starting periodic remote refresh")
        // Fails fast when the subscriber was never injected
        controller.injector.topicSubscriber
        val topic = RemoteTopics.periodicRefresh
        // run does not wait for the returned Task. The outcome is reported later through
        // onSubscribeComplete on the topic object.
        Firebase.messaging.subscribeToTopic(topic.name)
          .addOnCompleteListener { task -> topic.onSubscribeComplete(task) }
      } else {
        AppLogger.instance.log("Stopping periodic remote refresh")
        // Fails fast when the subscriber was never injected
        controller.injector.topicSubscriber
        val topic = RemoteTopics.periodicRefresh
        // As with subscribing, the result arrives asynchronously in onUnsubscribeComplete.
        Firebase.messaging.unsubscribeFromTopic(topic.name)
          .addOnCompleteListener { task -> topic.onUnsubscribeComplete(task) }
      }
      return
    }

    val tracker = receiver as LocationWrapper
    // A false arg does nothing here, even when the timer is running.
    if (tracker.timer.isRunning() && arg) {
      AppLogger.instance.log("Timer is running, stopping location updates")
      tracker.debugAlerts.checkArguments(tracker.context, "Timer started, stop updates")
      tracker.stopLocationUpdates()
    }
  }
}
