/*
 * Declares one operation, scheduling a BackgroundTask no earlier than a given Date, and CppProxy
 * forwards it to native code with its stored nativeRef. CppProxy has a private constructor and
 * this class has no factory, so code in this file never creates one. Its handle is released at
 * most once, through _djinni_private_destroy or finalize.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundSchedulingService {
    public abstract void scheduleBackgroundTask(BackgroundTask task, Date earliestBeginDate);

    public static final class CppProxy extends BackgroundSchedulingService {
        /**
         * Set by the first destroy call, so a later finalize does not call nativeDestroy a second
         * time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_scheduleBackgroundTask(long nativeRef, BackgroundTask backgroundTask, Date date);

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so every proxy holds a non-zero nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.obleza.norsarix.core.BackgroundSchedulingService
        public void scheduleBackgroundTask(BackgroundTask task, Date earliestBeginDate) {
            native_scheduleBackgroundTask(this.nativeRef, task, earliestBeginDate);
        }
    }
}
