/*
 * Notification sink with two calls: present a Notification, and cancel one by int identifier. Its
 * CppProxy forwards both to native code with the stored nativeRef. Nothing in this file calls the
 * private constructor.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NotificationService {
    public abstract void cancelNotification(int identifier);
    public abstract void presentNotification(Notification notification);
    public static final class CppProxy extends NotificationService {
        /**
         * Makes release idempotent: only the call that flips it from false reaches nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet returns the old flag, so finalize after an explicit destroy does nothing more.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void cancelNotification(int identifier) {
            native_cancelNotification(this.nativeRef, identifier);
        }
        private native void native_cancelNotification(long _nativeRef, int identifier);
        @Override
        public void presentNotification(Notification notification) {
            native_presentNotification(this.nativeRef, notification);
        }
        private native void native_presentNotification(long _nativeRef, Notification notification);
    }
}
