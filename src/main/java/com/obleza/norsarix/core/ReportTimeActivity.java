/*
 * Native-backed report of tracked time for an organization, made either for the team or for the
 * current user by its two factories. Callers read a DateFilter, a status, grouped rows and a
 * ReportWorkSummary, set a ReportResultGrouping and list the supported ones; createDetails turns a
 * group and one of its items into a TimeActivityDetails. Every instance method passes the proxy's
 * nativeRef to a native counterpart, so grouping, data and status all live natively. The native
 * object is released once, by explicit destroy or finalization.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReportTimeActivity {
    /** Report for the team */
    public static ReportTimeActivity createTeamReport(Organization organization) {
        return CppProxy.createTeamReport(organization);
    }

    /** Report for the current user */
    public static ReportTimeActivity createMyReport(Organization organization) {
        return CppProxy.createMyReport(organization);
    }

    public abstract DateFilter getDateFilter();

    public abstract DataStatus getStatus();

    public abstract ReportResultGrouping getGrouping();

    /**
     * Takes any of the three ReportResultGrouping values; the Java side does not check it against
     * getSupportedGroups, so that check, if any, is native.
     */
    public abstract void setGrouping(ReportResultGrouping grouping);

    public abstract ArrayList<ReportResultGrouping> getSupportedGroups();

    /**
     * Rows come back already grouped as ReportTimeActivityGroup entries; nothing is cached in
     * Java, so reading again after changing the grouping fetches the current rows.
     */
    public abstract ArrayList<ReportTimeActivityGroup> getGroupedData();

    /**
     * The closure goes straight to native code under this report's handle.
     */
    public abstract void setOnChanged(Closure changed);

    /**
     * Creates details for an item of a group.
     */
    public abstract TimeActivityDetails createDetails(ReportTimeActivityGroup group, ReportTimeActivityItem item);

    public abstract ReportWorkSummary getSummary();

    public static final class CppProxy extends ReportTimeActivity {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // A zero native handle is refused at construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // Only the first caller of getAndSet sees false, so nativeDestroy runs at most once
            // across explicit calls and finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ReportTimeActivity createTeamReport(Organization organization);
        public static native ReportTimeActivity createMyReport(Organization organization);
        @Override
        public DateFilter getDateFilter() {
            return native_getDateFilter(this.nativeRef);
        }
        private native DateFilter native_getDateFilter(long _nativeRef);
        @Override
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);
        @Override
        public ReportResultGrouping getGrouping() {
            return native_getGrouping(this.nativeRef);
        }
        private native ReportResultGrouping native_getGrouping(long _nativeRef);
        @Override
        public void setGrouping(ReportResultGrouping grouping) {
            native_setGrouping(this.nativeRef, grouping);
        }
        private native void native_setGrouping(long _nativeRef, ReportResultGrouping grouping);
        @Override
        public ArrayList<ReportResultGrouping> getSupportedGroups() {
            return native_getSupportedGroups(this.nativeRef);
        }
        private native ArrayList<ReportResultGrouping> native_getSupportedGroups(long _nativeRef);
        @Override
        public ArrayList<ReportTimeActivityGroup> getGroupedData() {
            return native_getGroupedData(this.nativeRef);
        }
        private native ArrayList<ReportTimeActivityGroup> native_getGroupedData(long _nativeRef);
        @Override
        public void setOnChanged(Closure changed) {
            native_setOnChanged(this.nativeRef, changed);
        }
        private native void native_setOnChanged(long _nativeRef, Closure changed);
        @Override
        public TimeActivityDetails createDetails(ReportTimeActivityGroup group, ReportTimeActivityItem item) {
            // The group and item are passed as given; an item paired with a group it does not
            // belong to is left for native code to handle.
            return native_createDetails(this.nativeRef, group, item);
        }
        private native TimeActivityDetails native_createDetails(long _nativeRef, ReportTimeActivityGroup group, ReportTimeActivityItem item);
        @Override
        public ReportWorkSummary getSummary() {
            return native_getSummary(this.nativeRef);
        }
        private native ReportWorkSummary native_getSummary(long _nativeRef);
    }
}
