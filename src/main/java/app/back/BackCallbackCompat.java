/*
 * Registers and removes back-gesture callbacks on an OnBackInvokedDispatcher. registerCallback
 * wraps a BackInvokedListener in a new OnBackInvokedCallback, registers it and returns it. Keep
 * that returned object and pass it to unregisterCallback later, because unregisterCallback casts
 * it back to OnBackInvokedCallback.
 */
package app.back;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.lambdas.SharedFactories;

import j$.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher dispatcherOf(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcherOwner, final BackInvokedListener backInvokedListener) {
        Objects.requireNonNull(backInvokedListener);
        OnBackInvokedCallback onBackInvokedCallback = new OnBackInvokedCallback() {
            @Override
            public final void onBackInvoked() {
                backInvokedListener.onBackInvoked();
            }
        };
        // The wrapper is registered with a fixed priority of 1000000 on the dispatcher that
        // SharedFactories derives from dispatcherOwner.
        SharedFactories.toBackDispatcher(dispatcherOwner).registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
        return onBackInvokedCallback;
    }

    public static void unregisterCallback(Object dispatcherOwner, Object callback) {
        SharedFactories.toBackDispatcher(dispatcherOwner).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
