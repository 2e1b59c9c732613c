/*
 * Shared, stateless flow collector that logs each NotificationUpdate it receives as a refresh
 * status line and completes at once with Unit.
 */
package app.belvevio;

import app.coroutines.Continuation;
import kotlin.Unit;
import app.flow5.FlowCollector;
import app.logging.AppLogger;
import app.notification.events.NotificationUpdate;

public final class RefreshStatusLogger implements FlowCollector {
    public static final RefreshStatusLogger INSTANCE = new RefreshStatusLogger();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the flow emits only NotificationUpdate values; any other type throws
        // ClassCastException here.
        NotificationUpdate notificationUpdate = (NotificationUpdate) obj;
        AppLogger.logger.log("refresh status " + notificationUpdate);
        return Unit.INSTANCE;
    }
}
