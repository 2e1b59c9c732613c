/*
 * Defines a callback that receives a set of TrackingFeatures, with CppProxy as the Java face of a
 * callback implemented natively. On the proxy, invoke passes the EnumSet straight to native_invoke
 * with the stored handle. The proxy frees its native object at most once, through
 * _djinni_private_destroy or finalization.
 */
package com.obleza.norsarix.core;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

/** Callback that receives the required tracking features */
public abstract class RequiredFeaturesCallback
{
    /**
     * An EnumSet holds each TrackingFeatures value at most once, so duplicate features cannot
     * reach an implementation.
     */
    public abstract void invoke(EnumSet<TrackingFeatures> features);

    public static final class CppProxy extends RequiredFeaturesCallback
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
            boolean _djinni_private_original_value = this.destroyed.getAndSet(true);
            if (!_djinni_private_original_value)
                  nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void invoke(EnumSet<TrackingFeatures> features)
        {
            native_invoke(this.nativeRef, features);
        }
        private native void native_invoke(long _nativeRef, EnumSet<TrackingFeatures> features);
    }
}
