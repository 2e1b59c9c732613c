/*
 * Declares a callback that takes one boolean. Its CppProxy subclass forwards the flag to native
 * code together with a long handle. The proxy refuses a zero handle and frees the native side
 * once, on explicit destroy or on finalization, whichever comes first.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ClosureBool {
    public abstract void run(boolean flag);

    public static final class CppProxy extends ClosureBool {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag flips before nativeDestroy runs, so a later finalize skips the
            // release instead of repeating it.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void run(boolean flag) {
            // The flag is passed straight through; the proxy itself does not interpret it.
            native_run(this.nativeRef, flag);
        }
        private native void native_run(long _nativeRef, boolean flag);
    }
}
