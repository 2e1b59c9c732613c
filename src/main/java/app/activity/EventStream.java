/*
 * Keeps a buffered event channel for producers and exposes it to consumers through a DataFlow
 * wrapper.
 */
package app.activity;

import app.flow5.DataFlow;
import app.flow5.EventChannel;
import app.flow5.FlowsKt;

import overflow.OverflowPolicy;

public final class EventStream {

    /**
     * Created with the arguments 0, 100 and DROP_OLDEST.
     */
    public final EventChannel mutableEvents = FlowsKt.createEventChannel(0, 100, OverflowPolicy.DROP_OLDEST);

    public final DataFlow events = new DataFlow(mutableEvents);

    public EventStream(){
    }
}
