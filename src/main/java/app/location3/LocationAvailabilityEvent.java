/*
 * Immutable value carrying one availability flag; equality, hash code and text form all follow
 * that single field, so two events with the same flag are interchangeable.
 */
package app.location3;

public final class LocationAvailabilityEvent implements LocationAvailability2 {

    public final boolean isAvailable;

    public LocationAvailabilityEvent(boolean z) {
        this.isAvailable = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationAvailabilityEvent)) {
            return false;
        }
        return this.isAvailable == ((LocationAvailabilityEvent) obj).isAvailable;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode returns, which keeps hashing consistent with
        // equals.
        return this.isAvailable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "LocationAvailabilityEvent(isAvailable=" + this.isAvailable + ")";
    }
}
