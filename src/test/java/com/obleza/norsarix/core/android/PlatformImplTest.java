/*
 * Checks on Robolectric's main looper, advanced by hand, that PlatformImpl.dispatchOnInterval
 * takes its period in seconds. It calls back with its own token once per period, first at the full
 * period and not before, and stops after cancelInterval.
 */
package com.obleza.norsarix.core.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The core's timers: PlatformImpl.dispatchOnInterval ticks on the main looper until cancelInterval. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformImplTest {

    @Test
    public void intervalTicksWithItsTokenEachPeriodUntilCancelled() {
        PlatformImpl platform = new PlatformImpl(RuntimeEnvironment.getApplication());
        List<Integer> ticks = new ArrayList<>();
        int token = platform.dispatchOnInterval(2.0, ticks::add);

        // At 1999 ms nothing has fired. One more millisecond reaches 2000 ms for the first tick,
        // and two more seconds bring the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, ticks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(token, token), ticks);

        // After cancelling, ten idle seconds, or five periods, add no ticks.
        platform.cancelInterval(token);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, ticks.size());
    }
}
