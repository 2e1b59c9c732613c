/*
 * Java side of a natively implemented forms model. CppProxy wraps a native pointer, which must be
 * non-zero, and releases it at most once, either through an explicit _djinni_private_destroy call
 * or during finalization.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fields of a form, handed out by the form() method of each form object.
 */
public abstract class FormsModel {

    public static final class CppProxy extends FormsModel {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so a repeated call or a race with finalize
            // can't free the native object twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
