/*
 * Groups static helpers for formatting durations and date-times and for decoding date, time and
 * time-zone text; each public static method forwards its arguments to a same-named static native
 * method on CppProxy. The three decode methods return nothing, so any outcome of decoding stays on
 * the native side. CppProxy also carries the native-handle release logic, though nothing in Java
 * creates one.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.type.Duration;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper methods to format and parse date and time.
 */
public abstract class RegionFormats {
    public static String formatDuration(Duration duration, DurationFormat format) {
        return CppProxy.formatDuration(duration, format);
    }

    /**
     * Takes the same arguments as formatDuration but calls its own native method, so the two may
     * format the same duration differently.
     */
    public static String formatDurationZeroPlaceholder(Duration duration, DurationFormat format) {
        return CppProxy.formatDurationZeroPlaceholder(duration, format);
    }

    /**
     * The pattern string is passed unchanged to native code together with the Date, so its syntax
     * is defined there.
     */
    public static String formatDateTime(Date date, String format) {
        return CppProxy.formatDateTime(date, format);
    }

    /**
     * Test function returning a date-time.
     */
    public static Date testDateTime() {
        return CppProxy.testDateTime();
    }

    public static void decodeTimeZone(String input) {
        CppProxy.decodeTimeZone(input);
    }

    public static void decodeTime(String input) {
        CppProxy.decodeTime(input);
    }

    public static void decodeDate(String input) {
        CppProxy.decodeDate(input);
    }

    public static final class CppProxy extends RegionFormats {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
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
        public static native void decodeDate(String input);
        public static native void decodeTime(String input);
        public static native void decodeTimeZone(String input);
        public static native String formatDateTime(Date date, String format);
        public static native String formatDuration(Duration duration, DurationFormat format);
        public static native String formatDurationZeroPlaceholder(Duration duration, DurationFormat format);
        public static native Date testDateTime();
    }
}
