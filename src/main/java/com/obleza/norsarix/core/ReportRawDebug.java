/*
 * Native-backed view over one data source and table, given to create, that returns raw data as a
 * String, reads and sets named parameters, converts a named value to a Date and exposes a
 * DateFilter. Every instance method sends the proxy's nativeRef to a matching native method, so
 * parameters set with setParameter live natively and are not stored in Java. print is static and
 * sends a message to native code without needing an instance.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/** Helper class to display raw data. For debugging purposes. */
public abstract class ReportRawDebug {
    public static ReportRawDebug create(String dataSource, String table) {
        return CppProxy.create(dataSource, table);
    }

    /**
     * Returns the chosen parameter set rendered as one String; getValueAsDateTime takes the same
     * enum alongside the value name.
     */
    public abstract String getParameters(ReportDebugSettingsEnum parameters);

    public abstract String getData();

    public abstract Date getValueAsDateTime(String valueName, ReportDebugSettingsEnum parameters);

    public abstract DateFilter getDateFilter();

    /**
     * Both name and value are plain Strings handed unchanged to native code, so no Java-side check
     * is made on them.
     */
    public abstract void setParameter(String name, String value);

    public static void print(String message) {
        CppProxy.print(message);
    }

    public static final class CppProxy extends ReportRawDebug {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // Zero is refused, so each proxy starts with a nonzero native handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // The atomic flag lets destroy run from user code and from finalize without freeing
            // the native object twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ReportRawDebug create(String dataSource, String table);
        @Override
        public String getParameters(ReportDebugSettingsEnum parameters) {
            return native_getParameters(this.nativeRef, parameters);
        }
        private native String native_getParameters(long _nativeRef, ReportDebugSettingsEnum parameters);
        @Override
        public String getData() {
            return native_getData(this.nativeRef);
        }
        private native String native_getData(long _nativeRef);
        @Override
        public Date getValueAsDateTime(String valueName, ReportDebugSettingsEnum parameters) {
            return native_getValueAsDateTime(this.nativeRef, valueName, parameters);
        }
        private native Date native_getValueAsDateTime(long _nativeRef, String valueName, ReportDebugSettingsEnum parameters);
        @Override
        public DateFilter getDateFilter() {
            return native_getDateFilter(this.nativeRef);
        }
        private native DateFilter native_getDateFilter(long _nativeRef);
        @Override
        public void setParameter(String name, String value) {
            native_setParameter(this.nativeRef, name, value);
        }
        private native void native_setParameter(long _nativeRef, String name, String value);
        public static native void print(String message);
    }
}
