/*
 * Receives motion callbacks: disabled monitoring, a set of MotionActivity values, and permission
 * changes. Its CppProxy forwards each signal to native code along with the stored nativeRef. The
 * proxy has no factory here and releases its native object only once, either through
 * _djinni_private_destroy or finalize, using the same AtomicBoolean guard.
 */
package com.obleza.norsarix.core;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MotionProviderEvents {
    public abstract void signalDisabledMonitoring();
    public abstract void signalMotion(EnumSet<MotionActivity> activity);
    public abstract void signalPermissionsChanged();
    public static final class CppProxy extends MotionProviderEvents {
        /**
         * Starts false. The first destroy call sets it, and any later call then skips
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so the signal methods never pass a zero nativeRef to
            // native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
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
        public void signalDisabledMonitoring() {
            native_signalDisabledMonitoring(this.nativeRef);
        }
        private native void native_signalDisabledMonitoring(long _nativeRef);
        @Override
        public void signalMotion(EnumSet<MotionActivity> activity) {
            // Passes the EnumSet through unchanged. Several activities can be signalled in one
            // call, and an empty set is forwarded as is.
            native_signalMotion(this.nativeRef, activity);
        }
        private native void native_signalMotion(long _nativeRef, EnumSet<MotionActivity> activity);
        @Override
        public void signalPermissionsChanged() {
            native_signalPermissionsChanged(this.nativeRef);
        }
        private native void native_signalPermissionsChanged(long _nativeRef);
    }
}
