/*
 * Wraps a native operation that reports through a Completion instead of a return value.
 * TimeEntryFormError carries one as proceed, and invoke delivers the same Outcome of Success or
 * TimeEntryFormError type that held it. A caller therefore handles this result exactly like the
 * one that carried the operation, and an error result can hold another proceed.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimeEntryConfirmOperation {
    public abstract void invoke(Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion);

    /**
     * Has no Java factory; the private constructor refuses a zero handle, and destroy calls
     * nativeDestroy at most once.
     */
    public static final class CppProxy extends TimeEntryConfirmOperation {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_invoke(long nativeRef, Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion);

        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        @Override // com.obleza.norsarix.core.TimeEntryConfirmOperation
        public void invoke(Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion) {
            native_invoke(this.nativeRef, completion);
        }

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }
    }
}
