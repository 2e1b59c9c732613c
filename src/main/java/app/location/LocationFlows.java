package app.location;

import app.flow5.EventChannel;
import app.flow5.FlowsKt;
import app.flow5.MutableStateFlow;

/**
 * Holds the location event flow and the location state flow.
 */
public final class LocationFlows {
    public final EventChannel eventFlow;
    public final MutableStateFlow stateFlow;

    public LocationFlows() {
        this.eventFlow = FlowsKt.sharedFlow(0, 1, null, 4);
        // State starts as null, so readers must handle no value yet.
        this.stateFlow = FlowsKt.stateFlow(null);
    }
}
