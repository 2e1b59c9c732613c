/*
 * Exposes one shared INSTANCE and a clock value that is built lazily from a DefaultProviderSwitch
 * on first access.
 */
package app.location5;

import app.compat.DefaultProviderSwitch;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClockSource {
    public static final Lazy clock;
    public static final ClockSource INSTANCE = new ClockSource();

    static {
        clock = LazyKt.lazy(new DefaultProviderSwitch(21));
    }
}
