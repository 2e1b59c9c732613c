/*
 * Immutable value that holds hours and minutes as longs, with equality and hashing based on both
 * fields.
 */
package app.time;

import app.lambdas.FragmentUtils;
import app.text.StringBuilders;

/**
 * Holder class for time components
 */
public final class TimeComponents {
    public final long hours;
    public final long minutes;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeComponents)) return false;
        TimeComponents other = (TimeComponents) o;
        // Compares both fields exactly; an object of any other type, including null, is never
        // equal.
        return this.hours == other.hours && this.minutes == other.minutes;
    }

    @Override
    public final int hashCode() {
        // Combines hours, then minutes, with factor 31 and a final multiply by 31; hours 1 and
        // minutes 2 give (1*31+2)*31 = 1023.
        return ((Long.hashCode(this.hours) * 31) + Long.hashCode(this.minutes)) * 31;
    }

    @Override
    public final String toString() {
        // Builds the text from a builder seeded with the hours and two label strings, then adds
        // the minutes and a closing suffix that always reads seconds=null.
        return FragmentUtils.buildLongString(this.minutes, ", seconds=null)", StringBuilders.newBuilder(this.hours, "TimeComponentsContainer(hours=", ", minutes="));
    }

    public TimeComponents(long hours, long minutes) {
        this.hours = hours;
        this.minutes = minutes;

    }

}
