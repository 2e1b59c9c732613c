/*
 * Loads Sentry's native libraries and starts the Sentry Android SDK with a filter that asks native
 * code whether each event should be sent. Calling load() or init() first runs the static
 * initializer, so the libraries are loaded before beforeSend is ever invoked.
 */
package com.obleza.sentry;

import android.content.Context;

import androidx.annotation.Keep;

import io.sentry.android.core.SentryAndroid;
import io.sentry.core.SentryEvent;

@Keep
public class SentryNative {

    static {
        System.loadLibrary("sentry");
        System.loadLibrary("sentry-android");
    }

    public static void load() {
        // calling this triggers the static initializer that loads the native libraries
    }


    static native boolean beforeSend(SentryEvent sentryEvent);

    public static void init(Context context) {
        SentryAndroid.init(context, options -> {
            options.setDebug(false);
            options.setBeforeSend((event, hint) -> {
                boolean active =  beforeSend(event);
                if(!active) event = null;    // Drop
                return event;
            });
        });

    }

}
