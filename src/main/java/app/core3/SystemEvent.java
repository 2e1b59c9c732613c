/*
 * Immutable pair of a system event type and the system state it was seen in. Both fields are
 * compared with ==, so two events are equal only when they hold the same type object and the same
 * state object.
 */
package app.core3;

import com.obleza.norsarix.core.SystemState;

public final class SystemEvent {
    public final SystemEventType event;
    public final SystemState state;

    public SystemEvent(SystemEventType systemEventType, SystemState systemState) {
        this.event = systemEventType;
        this.state = systemState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemEvent)) {
            return false;
        }
        SystemEvent systemEvent = (SystemEvent) obj;
        return this.event == systemEvent.event && this.state == systemEvent.state;
    }

    @Override
    public final int hashCode() {
        // hash = 31 * event.hashCode() + state.hashCode(); a null field throws
        // NullPointerException here, unlike in toString.
        return this.state.hashCode() + (this.event.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SystemEvent(event=" + this.event + ", state=" + this.state + ")";
    }
}
