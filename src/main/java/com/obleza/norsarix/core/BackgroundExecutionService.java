/*
 * Declares two operations that return a Completion<Outcome.Success>, with CppProxy forwarding both
 * to native methods through its stored nativeRef. CppProxy has a private constructor and this
 * class has no factory method, so code in this file never builds one. The proxy releases its
 * handle at most once, through _djinni_private_destroy or finalize.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundExecutionService {
    public abstract Completion<Outcome.Success> beginBackgroundExecution(String taskName);

    public abstract Completion<Outcome.Success> beginCriticalExecution(String taskName, Completion<Outcome.Success> completion);

    public static final class CppProxy extends BackgroundExecutionService {
        /**
         * The first _djinni_private_destroy call sets this flag, so nativeDestroy runs at most
         * once across explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native Completion<Outcome.Success> native_beginBackgroundExecution(long nativeRef, String taskName);

        private native Completion<Outcome.Success> native_beginCriticalExecution(long nativeRef, String taskName, Completion<Outcome.Success> completion);

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so every existing proxy holds a non-zero nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the old value atomically, so only the first of any number of
            // callers reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // com.obleza.norsarix.core.BackgroundExecutionService
        public Completion<Outcome.Success> beginBackgroundExecution(String taskName) {
            // The Completion returned by native code is passed back unchanged; Java neither wraps
            // it nor checks it for null.
            return native_beginBackgroundExecution(this.nativeRef, taskName);
        }

        /**
         * The override names this parameter onExpired while the abstract method calls it
         * completion; both are the same argument, forwarded unchanged with taskName.
         */
        @Override // com.obleza.norsarix.core.BackgroundExecutionService
        public Completion<Outcome.Success> beginCriticalExecution(String taskName, Completion<Outcome.Success> onExpired) {
            return native_beginCriticalExecution(this.nativeRef, taskName, onExpired);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
