/*
 * Declares a callback that receives a timestamp, a project, a task and a ConfirmTimeResultCallback
 * for the answer. The CppProxy forwards all four values, plus its long handle, to native code. It
 * rejects a zero handle and frees the native side once, on explicit destroy or finalization.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConfirmTimeCallback {
    /**
     * The answer goes back through the result callback rather than a return value. An
     * implementation can therefore reply later, after the invoke call has returned.
     */
    public abstract void invoke(Date timestamp, Project project, Task task, ConfirmTimeResultCallback result);

    public static final class CppProxy extends ConfirmTimeCallback {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag ensures nativeDestroy runs once, even if destroy and finalize
            // overlap.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void invoke(Date timestamp, Project project, Task task, ConfirmTimeResultCallback result) {
            // Arguments are passed in declaration order after nativeRef; none of them is checked
            // or copied here.
            native_invoke(this.nativeRef, timestamp, project, task, result);
        }
        private native void native_invoke(long _nativeRef, Date timestamp, Project project, Task task, ConfirmTimeResultCallback result);
    }
}
