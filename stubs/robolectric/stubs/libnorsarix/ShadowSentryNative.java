package stubs.libnorsarix;

import com.obleza.sentry.SentryNative;

import io.sentry.core.SentryEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native filter that com.obleza.sentry.SentryNative loads with the Sentry native
 * libraries (libsentry, libsentry-android; their System.loadLibrary is a no-op under Robolectric):
 * every crash event may be sent.
 */
@Implements(SentryNative.class)
public class ShadowSentryNative {
    @Implementation
    protected static boolean beforeSend(SentryEvent sentryEvent) {
        return true;
    }
}
