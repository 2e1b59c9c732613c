/*
 * Lazy value computed on first read by initializer and published into field d with a
 * compare-and-set. Threads that race may each run initializer, but only the first value stored
 * wins, and later reads return that value. The thread that wins also drops its reference to
 * initializer. UninitializedMarker marks a d that is not set yet.
 */
package app.coroutines.util;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "d");
    public volatile Function0 initializer;
    // Holds the value; the updater above finds this field by the name "d".
    public volatile Object d = UninitializedMarker.instance;

    @Override
    public Object getValue() {
        Object result = d;
        UninitializedMarker marker = UninitializedMarker.instance;
        if (result != marker) {
            return result;
        }
        Function0 calledInitializer = initializer;
        // When initializer is null, nothing is computed and d is returned as it stands.
        if (calledInitializer != null) {
            Object newValue = calledInitializer.invoke();
            AtomicReferenceFieldUpdater updater = valueUpdater;
            // Retry while no other thread has published a value yet.
            do {
                if (updater.compareAndSet(this, marker, newValue)) {
                    initializer = null;
                    return newValue;
                }
            } while (updater.get(this) == marker);
        }

        return d;
    }

    @Override
    public String toString() {
        // Checks d directly, so toString never runs the initializer.
        if (d != UninitializedMarker.instance) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
