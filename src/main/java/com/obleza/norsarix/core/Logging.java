package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Logging hands the app's log lines to the core's log. */
public abstract class Logging {
    /** level is the core's log level, category names the source of the message. */
    public static void log(int level, String category, String message) {
        CppProxy.log(level, category, message);
    }

    public static final class CppProxy extends Logging
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void log(int level, String category, String message);
    }
}
