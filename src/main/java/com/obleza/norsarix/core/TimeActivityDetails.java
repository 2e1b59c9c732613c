/*
 * Exposes an activity report for an Organization through an abstract API whose nested CppProxy
 * forwards each call, with a nonzero long handle, to native methods. createMy and createTeam are
 * static factories; both take an Organization and return the instance produced by the matching
 * native method. Callers narrow the data with setFilterMember and setFilterProject, register a
 * Closure with setOnChanged, and read the status, date filter, summary and per-activity summaries
 * through the getters. The proxy stores no report data, so each getter is a fresh native query.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimeActivityDetails {
    /**
     * Each call goes to native code again, because the proxy caches nothing, so two calls can
     * return different list objects.
     */
    public abstract ArrayList<ActivitySummary> getActivitySummaries();

    public abstract DateFilter getDateFilter();

    public abstract DataStatus getStatus();

    public abstract ReportWorkSummary getSummary();

    /**
     * setFilterMember and setFilterProject pass their argument through as is; Java neither stores
     * it nor rejects null.
     */
    public abstract void setFilterMember(Member member);

    public abstract void setFilterProject(MemberProject memberProject);

    /**
     * The Closure is handed to native code unchanged, and no Java field keeps it.
     */
    public abstract void setOnChanged(Closure closure);

    /**
     * createMy and createTeam differ only in which native factory they call; neither checks the
     * Organization or the result for null.
     */
    public static TimeActivityDetails createMy(Organization organization) {
        return CppProxy.createMy(organization);
    }

    public static TimeActivityDetails createTeam(Organization organization) {
        return CppProxy.createTeam(organization);
    }

    public static final class CppProxy extends TimeActivityDetails {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native ArrayList<ActivitySummary> native_getActivitySummaries(long nativeRef);

        private native DateFilter native_getDateFilter(long nativeRef);

        private native DataStatus native_getStatus(long nativeRef);

        private native ReportWorkSummary native_getSummary(long nativeRef);

        private native void native_setFilterMember(long nativeRef, Member member);

        private native void native_setFilterProject(long nativeRef, MemberProject memberProject);

        private native void native_setOnChanged(long nativeRef, Closure closure);

        /**
         * A zero handle throws RuntimeException, so nativeRef is never zero in a constructed
         * proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public ArrayList<ActivitySummary> getActivitySummaries() {
            return native_getActivitySummaries(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public DateFilter getDateFilter() {
            return native_getDateFilter(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public ReportWorkSummary getSummary() {
            return native_getSummary(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public void setFilterMember(Member member) {
            native_setFilterMember(this.nativeRef, member);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public void setFilterProject(MemberProject project) {
            native_setFilterProject(this.nativeRef, project);
        }

        @Override // com.obleza.norsarix.core.TimeActivityDetails
        public void setOnChanged(Closure onChanged) {
            native_setOnChanged(this.nativeRef, onChanged);
        }

        public static native TimeActivityDetails createMy(Organization organization);

        public static native TimeActivityDetails createTeam(Organization organization);

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The destroyed flag lets nativeDestroy see the handle at most once, whether it is reached
         * directly or from finalize.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        private native void nativeDestroy(long nativeRef);
    }
}
