/*
 * Declares one accessor that returns a FormsModel, and CppProxy forwards it to native code through
 * the stored nativeRef. CppProxy has a private constructor and no factory exists here, so code in
 * this file never creates one. The handle is released at most once, through
 * _djinni_private_destroy or finalize, guarded by an atomic flag.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseForm {
    public abstract FormsModel form();

    public static final class CppProxy extends BaseForm {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native FormsModel native_form(long nativeRef);

        private CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException, so every proxy holds a non-zero
            // nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes only the first caller see false, so an explicit destroy followed by
            // finalize makes one nativeDestroy call.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.obleza.norsarix.core.BaseForm
        public FormsModel form() {
            // Each call goes to native_form; Java does no caching, so repeated calls can return
            // different FormsModel objects.
            return native_form(this.nativeRef);
        }
    }
}
