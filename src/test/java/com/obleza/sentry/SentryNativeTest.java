/*
 * Checks under Robolectric that once SentryNative.init has run with a DSN in the app's manifest
 * metadata, a captured event is not dropped. Sentry answers SentryId.EMPTY_ID when it is disabled
 * or an event is discarded, so a real id shows the event was kept.
 */
package com.obleza.sentry;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.protocol.SentryId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SentryNativeTest {
    @Test
    public void crashEventsGoThroughTheNativeFilterAndAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        // A crash server on this machine (nothing listens there): Sentry is on only with a DSN.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The DSN has to be in place before init runs, since without one Sentry stays off.
        metaData.putString("io.sentry.dsn", "http://key@localhost:9/1");
        SentryNative.init(app);
        try {
            SentryId id = Sentry.captureEvent(new SentryEvent());
            assertNotEquals(SentryId.EMPTY_ID, id);
        } finally {
            // Closing in finally shuts down Sentry's global state even when the assertion fails,
            // so it does not carry into other tests.
            Sentry.close();
        }
    }
}
