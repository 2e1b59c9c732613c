/*
 * Declares the callbacks that location-provider code calls to report moves, fence entries and
 * exits, resolved addresses and permission changes. CppProxy implements each public method by
 * calling a private native_ method of the same name, with the stored native pointer prepended to
 * the arguments. isGenerated is the only method that returns a value, and it comes straight from
 * native code. The proxy releases its native object at most once, either through an explicit
 * _djinni_private_destroy call or during finalization.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback target whose implementation is native. The Java side reports moves, fence entries and
 * exits, resolved addresses and permission changes by calling these methods.
 */
public abstract class LocationProviderEvents {
    /**
     * accuracy is passed through as a float, with no unit conversion on the Java side.
     */
    public abstract void signalMove(Date time, double latitude, double longitude, float accuracy);
    /**
     * Unlike signalMove, the float here is the fence radius, and target is a long that identifies
     * the fence.
     */
    public abstract void signalEnter(Date time, double latitude, double longitude, float radius, long target);
    public abstract void signalExit(Date time, double latitude, double longitude, float radius, long target);
    /**
     * Carries the address string that the coordinates resolved to; the Java side passes it to
     * native code without changing it.
     */
    public abstract void signalLocationResolved(double latitude, double longitude, String address);
    public abstract void signalPermissionsChanged();
    /**
     * Asks native code about a fence id and returns its boolean answer.
     */
    public abstract boolean isGenerated(long fence);
    public static final class CppProxy extends LocationProviderEvents {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * A zero pointer is rejected here, so each forwarding call below receives a pointer that
         * was non-zero when the proxy was built.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // Atomic test-and-set: only the first of destroy and finalize reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void signalMove(Date time, double latitude, double longitude, float accuracy) {
            // The Date object itself is handed to native code along with the raw coordinates.
            native_signalMove(this.nativeRef, time, latitude, longitude, accuracy);
        }
        private native void native_signalMove(long _nativeRef, Date time, double latitude, double longitude, float accuracy);
        @Override
        public void signalEnter(Date time, double latitude, double longitude, float radius, long target) {
            native_signalEnter(this.nativeRef, time, latitude, longitude, radius, target);
        }
        private native void native_signalEnter(long _nativeRef, Date time, double latitude, double longitude, float radius, long target);
        @Override
        public void signalExit(Date time, double latitude, double longitude, float radius, long target) {
            native_signalExit(this.nativeRef, time, latitude, longitude, radius, target);
        }
        private native void native_signalExit(long _nativeRef, Date time, double latitude, double longitude, float radius, long target);
        @Override
        public void signalLocationResolved(double latitude, double longitude, String address) {
            native_signalLocationResolved(this.nativeRef, latitude, longitude, address);
        }
        private native void native_signalLocationResolved(long _nativeRef, double latitude, double longitude, String address);
        @Override
        public void signalPermissionsChanged() {
            native_signalPermissionsChanged(this.nativeRef);
        }
        private native void native_signalPermissionsChanged(long _nativeRef);
        @Override
        public boolean isGenerated(long fence) {
            // No caching is done: each call crosses into native code again.
            return native_isGenerated(this.nativeRef, fence);
        }
        private native boolean native_isGenerated(long _nativeRef, long fence);
    }
}
