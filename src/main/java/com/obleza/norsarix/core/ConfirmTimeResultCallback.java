/*
 * Declares the reply callback for a time confirmation: two booleans, confirm and dismiss, plus a
 * project and a task. The CppProxy forwards them with its long handle to native code and frees
 * that handle at most once.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConfirmTimeResultCallback {
    /**
     * confirm and dismiss are independent booleans, so all four combinations reach native code
     * exactly as passed. The project and task are sent back alongside them.
     */
    public abstract void invoke(boolean confirm, boolean dismiss, Project project, Task task);

    public static final class CppProxy extends ConfirmTimeResultCallback {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // A repeated or concurrent call sees the flag already set and skips nativeDestroy.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void invoke(boolean confirm, boolean dismiss, Project project, Task task) {
            // The booleans and objects go through unchanged; this layer does not reconcile confirm
            // with dismiss.
            native_invoke(this.nativeRef, confirm, dismiss, project, task);
        }
        private native void native_invoke(long _nativeRef, boolean confirm, boolean dismiss, Project project, Task task);
    }
}
