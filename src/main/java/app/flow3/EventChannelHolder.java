/*
 * Creates one EventChannel via FlowsKt.createChannel with arguments 0 and 300 and DROP_OLDEST
 * overflow, exposing it both directly and wrapped in a DataFlow.
 */
package app.flow3;

import app.channels.OverflowPolicy;
import app.flow5.DataFlow;
import app.flow5.EventChannel;
import app.flow5.FlowsKt;

public final class EventChannelHolder {
    public final EventChannel events;
    public final DataFlow eventFlow;

    public EventChannelHolder() {
        EventChannel createChannel = FlowsKt.createChannel(0, 300, OverflowPolicy.DROP_OLDEST);
        this.events = createChannel;
        this.eventFlow = new DataFlow(createChannel);
    }
}
