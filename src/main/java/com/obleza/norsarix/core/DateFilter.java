/*
 * Selects a date filter in one of three ways: a day, a week number or a DateRange. It then reports
 * the effective time zone, week, range and range type, plus the range that is allowed. Each setter
 * returns a boolean from native code. The CppProxy forwards every call with its long handle and
 * frees that handle once.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DateFilter {
    /**
     * setDay, setWeek and setRange each return a boolean that is passed back from native code
     * unchanged.
     */
    public abstract boolean setDay(Date date);

    /**
     * The week is a plain int, and nothing on this side checks its range.
     */
    public abstract boolean setWeek(int week);

    public abstract boolean setRange(DateRange range);

    /**
     * The getters report the effective values, which native code works out from whichever setter
     * was used. A caller should read them back rather than assume its input was applied as given.
     */
    public abstract Timezone getEffectiveTimeZone();

    public abstract int getEffectiveWeek();

    public abstract DateRange getEffectiveDateRange();

    /**
     * The allowed range comes back as a separate DateRange from the effective one. This class does
     * not check that one lies inside the other.
     */
    public abstract DateRange getAllowedDateRange();

    /**
     * The returned DateRangeType is one of ANY, DAY or WEEK.
     */
    public abstract DateRangeType getRangeType();

    public static final class CppProxy extends DateFilter {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Only the first caller flips the flag and reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean setDay(Date date) {
            return native_setDay(this.nativeRef, date);
        }
        private native boolean native_setDay(long _nativeRef, Date date);

        @Override
        public boolean setWeek(int week) {
            // The int goes to native code unchanged, including negative or zero values.
            return native_setWeek(this.nativeRef, week);
        }
        private native boolean native_setWeek(long _nativeRef, int week);

        @Override
        public boolean setRange(DateRange range) {
            return native_setRange(this.nativeRef, range);
        }
        private native boolean native_setRange(long _nativeRef, DateRange range);

        @Override
        public Timezone getEffectiveTimeZone() {
            return native_getEffectiveTimeZone(this.nativeRef);
        }
        private native Timezone native_getEffectiveTimeZone(long _nativeRef);

        @Override
        public int getEffectiveWeek() {
            return native_getEffectiveWeek(this.nativeRef);
        }
        private native int native_getEffectiveWeek(long _nativeRef);

        @Override
        public DateRange getEffectiveDateRange() {
            return native_getEffectiveDateRange(this.nativeRef);
        }
        private native DateRange native_getEffectiveDateRange(long _nativeRef);

        @Override
        public DateRange getAllowedDateRange() {
            return native_getAllowedDateRange(this.nativeRef);
        }
        private native DateRange native_getAllowedDateRange(long _nativeRef);

        @Override
        public DateRangeType getRangeType() {
            return native_getRangeType(this.nativeRef);
        }
        private native DateRangeType native_getRangeType(long _nativeRef);
    }
}
