/*
 * Declares a callback that takes no arguments. Its CppProxy subclass forwards run to native code
 * through a long handle. The proxy releases that handle at most once, either through an explicit
 * _djinni_private_destroy call or when it is finalized.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Closure {
    public abstract void run();

    public static final class CppProxy extends Closure {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected when the proxy is built, so every proxy that exists holds
            // a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet turns a second or concurrent call into a no-op, so nativeDestroy runs once
            // per handle.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void run() {
            native_run(this.nativeRef);
        }
        private native void native_run(long _nativeRef);
    }
}
