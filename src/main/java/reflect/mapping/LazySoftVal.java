/*
 * Lazily computed value held through a SoftReference. The value is rebuilt by the initializer
 * whenever the reference is missing or has been cleared, and a computed null is cached as a
 * sentinel so it is not recomputed. No locking is used, so concurrent callers may each run the
 * initializer.
 */
package reflect.mapping;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class LazySoftVal implements Function0 {
    public final Function0 initializer;
    // stored in place of a computed null value
    public static final LazySoftValSentinel sentinel = new LazySoftValSentinel();
    /**
     * Volatile so every thread reads the latest reference.
     */
    public volatile SoftReference<Object> softValue;

    public LazySoftVal(Object initialValue, Function0 initializer) {
        if (initializer == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
        }
        this.softValue = null;
        this.initializer = initializer;
        // A null initial value leaves the reference empty, so the first invoke computes.
        if (initialValue != null) {
            this.softValue = new SoftReference<>(initialValue);
        }
    }

    @Override
    public final Object invoke() {
        Object cached;
        Object result;
        SoftReference softReference = this.softValue;
        // A cleared soft reference also reads as null here, which forces recomputation.
        if (softReference == null || (cached = softReference.get()) == null) {
            Object computed = this.initializer.invoke();
            this.softValue = new SoftReference(computed == null ? sentinel : computed);
            result = computed;
        } else {
            // If the cache holds the sentinel, a stored null is returned without running the
            // initializer again.
            if (cached != sentinel) {
                return cached;
            }
            result = null;
        }
        return result;
    }
}
