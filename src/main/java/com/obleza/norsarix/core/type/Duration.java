package com.obleza.norsarix.core.type;

import java.util.Date;

/**
 * A length of time in whole seconds, as the core passes it (thresholds, worked time, limits).
 */
public final class Duration {
    private final long seconds;

    private Duration(long seconds) {
        this.seconds = seconds;
    }

    /** Time from start to end, negative when end comes first; parts of a second are dropped. */
    public static Duration between(Date start, Date end) {
        return new Duration((end.getTime() - start.getTime()) / 1000);
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public String toString() {
        return "Duration{seconds=" + seconds + "}";
    }
}
