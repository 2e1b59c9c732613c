/*
 * Event that reports whether the provider is available. It is compared, hashed and printed by that
 * single flag.
 */
package app.tracking;

public final class TrackingAvailabilityEvent implements TrackingEvent {
    public final boolean isProviderAvailable;

    public TrackingAvailabilityEvent(boolean isProviderAvailable) {
        this.isProviderAvailable = isProviderAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackingAvailabilityEvent)) {
            return false;
        }
        return this.isProviderAvailable == ((TrackingAvailabilityEvent) other).isProviderAvailable;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode (1231 for true, 1237 for false), which keeps the result
        // consistent with equals.
        return this.isProviderAvailable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text shows the field name and its value, for example
        // TrackingAvailabilityEvent(isProviderAvailable=true).
        return "TrackingAvailabilityEvent(isProviderAvailable=" + this.isProviderAvailable + ")";
    }
}
