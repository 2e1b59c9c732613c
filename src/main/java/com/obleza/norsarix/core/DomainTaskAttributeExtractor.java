/*
 * Reads attributes of one task, chosen by a DomainTaskAttribute key, either as text or as a Date.
 * create hands the task to a static native method, which returns a CppProxy wrapping a native
 * handle, and each getter forwards the key and that handle to native code.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used to extract attributes of a task.
 */
public abstract class DomainTaskAttributeExtractor {

    public abstract String getString(DomainTaskAttribute key);

    public abstract Date getDateTime(DomainTaskAttribute key);

    /**
     * Delegates to CppProxy.create, so the returned object is whatever the native create method
     * builds from the task. No instance is built in Java.
     */
    public static DomainTaskAttributeExtractor create(Task task) {
        return CppProxy.create(task);
    }

    public static final class CppProxy extends DomainTaskAttributeExtractor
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
            // The atomic getAndSet lets only the first of several destroy or finalize calls reach
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native DomainTaskAttributeExtractor create(Task task);

        @Override
        public String getString(DomainTaskAttribute key)
        {
            return native_getString(this.nativeRef, key);
        }
        private native String native_getString(long _nativeRef, DomainTaskAttribute key);

        @Override
        public Date getDateTime(DomainTaskAttribute key)
        {
            return native_getDateTime(this.nativeRef, key);
        }
        private native Date native_getDateTime(long _nativeRef, DomainTaskAttribute key);
    }
}
