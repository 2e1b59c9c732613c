/*
 * Immutable pair of two long values, hours and minutes, compared field by field.
 */
package app.compose.screens;

import app.inject2.HashUtils;

import app.lambdas.FragmentUtils;

public final class TimePair {
    public final long hours;
    public final long minutes;

    public TimePair(long j, long j2) {
        this.hours = j;
        this.minutes = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimePair)) {
            return false;
        }
        TimePair timePair = (TimePair) obj;
        if (this.hours != timePair.hours) {
            return false;
        }
        if (this.minutes != timePair.minutes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.hours;
        long j2 = this.minutes;
        // Each long is folded to an int by XORing its halves, as Long.hashCode does. For example,
        // hours 2 and minutes 30 give 2*31+30 = 92.
        return (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    public final String toString() {
        // The text is built from the literal prefix and separator strings through helpers, then
        // the minutes and the closing parenthesis are appended.
        StringBuilder builder = HashUtils.appendLongBetween(this.hours, "TimePair(hours=", ", minutes=");
        return FragmentUtils.buildLongString(this.minutes, ")", builder);
    }
}
