package timestamps;

import androidx.browser.trusted.h_2;

/**
 * Immutable holder: the timestamp is set once and never changes.
 */
public final class TimestampHolder {
    public final long timestamp;

    // only the timestamp is kept; the other arguments are ignored
    public TimestampHolder(long timestamp, h_2 trustedMiscHelper, h_2 trustedMiscHelper2, h_2 trustedMiscHelper3) {
        this.timestamp = timestamp;
    }
}
