/*
 * Turns a timeout failure into a log line and an emitted NotificationKind.UNKNOWN; the throwable
 * itself is never inspected.
 */
package app.belvevio

import app.notification.events.NotificationKind
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class TimeoutReporter : ErrorReporter<NotificationKind, Throwable> {
    override suspend fun invoke(collector: FlowCollector<NotificationKind>, value: Throwable) {
        AppLogger.instance.log("timeout occurred")

        collector.emit(NotificationKind.UNKNOWN)
    }
}
