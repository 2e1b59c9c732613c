/*
 * Declares a source of the FormsModel used to create an organization. The CppProxy builds its
 * result by calling native code with its long handle. The proxy refuses a zero handle and releases
 * the native side once.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CreateOrganizationForm {
    public abstract FormsModel form();

    public static final class CppProxy extends CreateOrganizationForm {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Only the first of an explicit destroy and finalize reaches nativeDestroy, because
            // getAndSet is atomic.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public FormsModel form() {
            // Each call asks native code again; the proxy does not cache the returned FormsModel.
            return native_form(this.nativeRef);
        }
        private native FormsModel native_form(long _nativeRef);
    }
}
