/*
 * Exposes one shared constant, the default interval, set to Interval.HOUR_4.
 */
package app.settings2;

public final class DefaultIntervals {
    public static final Interval defaultInterval = Interval.HOUR_4;
}
