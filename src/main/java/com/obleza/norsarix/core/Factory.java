/*
 * Generic interface for anything that returns a Result when invoke is called. CppProxy implements
 * it by passing its native handle to a native method and returning what comes back, uncast and
 * unchecked in Java.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Produces a result on demand.
 */
public interface Factory<Result> {

    Result invoke();

    /**
     * Package-private, unlike the other proxies in this package, so code outside the package
     * cannot refer to this class by name.
     */
    static final class CppProxy<Result> implements Factory<Result>
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Result invoke()
        {
            return native_invoke(this.nativeRef);
        }
        private native Result native_invoke(long _nativeRef);
    }
}
