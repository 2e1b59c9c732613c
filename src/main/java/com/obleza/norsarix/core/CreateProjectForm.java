/*
 * Declares a source of the FormsModel used to create a project, plus a constant field name for the
 * organization. The CppProxy fetches the form from native code with its long handle and frees that
 * handle once.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CreateProjectForm {
    /**
     * A static final String constant is inlined into callers when they compile. Callers built
     * against the old value keep it until they are recompiled.
     */
    public static final String ORGANIZATION_FIELD = "organization_id";

    public abstract FormsModel form();

    public static final class CppProxy extends CreateProjectForm {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Once the flag is set, later calls, including the one from finalize, do nothing.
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
            // The form is fetched from native code on every call, not stored in the proxy.
            return native_form(this.nativeRef);
        }
        private native FormsModel native_form(long _nativeRef);
    }
}
