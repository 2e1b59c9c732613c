/*
 * Notification event carrying a single int payload, with equality and hashing based on that int
 * alone.
 */
package app.events;

import app.draratia.ProtoHelpers;

public final class CancelEvent implements NotificationEvent {
    public final int data;

    public CancelEvent(int i) {
        this.data = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelEvent)) {
            return false;
        }
        return this.data == ((CancelEvent) obj).data;
    }

    @Override
    public final int hashCode() {
        // Returning the int itself keeps the hash consistent with equals, which compares only
        // data.
        return this.data;
    }

    @Override
    public final String toString() {
        return ProtoHelpers.joinWithSeparator(this.data, "CancelEvent(data=", ")");
    }
}
