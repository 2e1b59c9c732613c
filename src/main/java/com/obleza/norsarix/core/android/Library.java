/*
 * Declares the native bridge. The static native methods of CppProxy are the calls that CoreBridge
 * forwards to. A CppProxy instance owns a nonzero native handle and releases it no more than once.
 */
package com.obleza.norsarix.core.android;

import com.obleza.norsarix.core.Completion;
import com.obleza.norsarix.core.Config;

import java.util.concurrent.atomic.AtomicBoolean;

interface Library {

    static final class CppProxy implements Library
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every instance holds a native object that can be
            // released.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet means nativeDestroy runs no more than once. This holds when destroy is
            // called directly, then again from finalize, or from two threads at the same time.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void regsiterPushToken(String type, String token);

        public static native void deliverClientMessage(String clientMessage);

        public static native void setApplicationState(ApplicationState state);

        public static native void setPlatform(Platform platform);

        public static native void coreInitialize(Completion<Config> completion);

        public static native boolean coreInitialized();

        public static native void coreShutdown();

        public static native void coreStart();

        public static native boolean coreStarted();
    }
}
