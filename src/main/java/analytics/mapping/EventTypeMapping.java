/*
 * Builds, once at class load, an int array indexed by EventType ordinal in which Track maps to 1,
 * Screen to 2, and every other constant stays 0.
 */
package analytics.mapping;

import com.segment.analytics.kotlin.core.EventType;

// Lookup table from EventType constants to switch case indices.
public abstract class EventTypeMapping {
    public static final int[] $SwitchMap$com$segment$analytics$kotlin$core$EventType;

    static {
        int[] mapping = new int[EventType.values().length];
        try {
            // If the constant is absent at run time, the NoSuchFieldError is swallowed and that
            // slot keeps 0.
            mapping[EventType.Track.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventType.Screen.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$segment$analytics$kotlin$core$EventType = mapping;
    }
}
