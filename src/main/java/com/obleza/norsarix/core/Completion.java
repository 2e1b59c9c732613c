/*
 * Declares a generic one-shot result callback. The nested CppProxy implements it by handing the
 * result object and a long native handle to native code. The proxy rejects a zero handle and
 * releases the native side once, through _djinni_private_destroy or finalization.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public interface Completion<Result> {
    void invoke(Result success);

    final class CppProxy<Result> implements Completion<Result> {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag makes repeated calls harmless; only the first one reaches
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void invoke(Result success) {
            // Generics are erased at runtime, so the native call receives the result as a plain
            // object reference, whatever Result is.
            native_invoke(this.nativeRef, success);
        }
        private native void native_invoke(long _nativeRef, Result success);
    }
}
