package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** System provides general services to the application and internal modules. */
public abstract class System {
    /** Fetches the primary device value. */
    public static boolean isPrimaryDevice() {
        // Every method here is static and delegates to a static native method. No System instance
        // is needed or normally created.
        return CppProxy.isPrimaryDevice();
    }

    /** Sets this device to be the primary device. */
    public static void makePrimaryDevice(Completion<Outcome<Outcome.Success, Outcome.Failure>> cb) {
        CppProxy.makePrimaryDevice(cb);
    }

    /** Executes a background task in the background. */
    public static void executeTask(BackgroundTask backgroundTask) {
        CppProxy.executeTask(backgroundTask);
    }

    /** Executes a background task in the background, with a completion. */
    public static Completion<Outcome.Success> executeTaskAsync(BackgroundTask backgroundTask, Completion<Outcome.Success> success) {
        // The returned Completion comes from the native call and need not be the same object as
        // success.
        return CppProxy.executeTaskAsync(backgroundTask, success);
    }

    public static final class CppProxy extends System
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so only native code can create a proxy. A zero handle is
         * refused.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet ensures the native object is released at most once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native boolean isPrimaryDevice();

        public static native void makePrimaryDevice(Completion<Outcome<Outcome.Success, Outcome.Failure>> cb);

        public static native void executeTask(BackgroundTask backgroundTask);

        public static native Completion<Outcome.Success> executeTaskAsync(BackgroundTask backgroundTask, Completion<Outcome.Success> success);
    }
}
