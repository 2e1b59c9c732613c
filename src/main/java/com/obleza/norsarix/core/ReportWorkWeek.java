/*
 * Exposes a weekly work report whose data lives in a native object reached through CppProxy. A
 * caller gets an instance from createMyReport or createTeamReport with an Organization. It can
 * then pass member and project filters, register a Closure with setOnChanged, and read getStatus,
 * getSummary and the member or project summaries. Each Java override forwards to a private native
 * method with the stored nativeRef. All report state is therefore held natively, and Java keeps
 * only the handle and a destroyed flag.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores work report data for a week period:
 * - summary of work by project and team member
 * - separate summary for every day of the week
 */
public abstract class ReportWorkWeek
{
    public abstract Member filterMember();

    public abstract MemberProject filterProject();

    public abstract DateFilter getDateFilter();

    /** Summary data organized by team member */
    public abstract ArrayList<ReportMemberWeekSummary> getMemberSummaries();

    /** Summary data organized by project */
    public abstract ArrayList<ReportProjectWeekSummary> getProjectSummaries();

    public abstract DataStatus getStatus();

    public abstract ReportWork getSummary();

    public abstract void setFilterMember(Member filterMember);

    public abstract void setFilterProject(MemberProject filterProject);

    /**
     * Callback to be called when all or part of data changes
     */
    public abstract void setOnChanged(Closure onChanged);

    /** Create report model for currently signed user only */
    public static ReportWorkWeek createMyReport(Organization organization)
    {
        return CppProxy.createMyReport(organization);
    }

    /** Create report model for the whole team */
    public static ReportWorkWeek createTeamReport(Organization organization)
    {
        return CppProxy.createTeamReport(organization);
    }

    /**
     * Concrete subclass wrapping a native handle; each override passes nativeRef to its matching
     * native method and returns the result unchanged.
     */
    public static final class CppProxy extends ReportWorkWeek
    {
        /**
         * Handle to the native object; it is final and nonzero for the life of the proxy.
         */
        private final long nativeRef;
        /**
         * Guards release so that nativeDestroy runs at most once across explicit calls and
         * finalization.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private and not called from Java here, so proxies come from the
         * native create methods. A zero handle is refused with a RuntimeException before any field
         * is set.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet(true) returns the previous flag atomically. Only the first caller, whether an
         * explicit call or finalize, sees false and frees the native object; later calls do
         * nothing.
         */
        public void _djinni_private_destroy()
        {
            boolean _djinni_private_original_value = this.destroyed.getAndSet(true);
            if (!_djinni_private_original_value)
                  nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector reclaims the proxy, releasing the native object if no
         * explicit destroy came first.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Member filterMember()
        {
            return native_filterMember(this.nativeRef);
        }
        private native Member native_filterMember(long _nativeRef);

        @Override
        public MemberProject filterProject()
        {
            return native_filterProject(this.nativeRef);
        }
        private native MemberProject native_filterProject(long _nativeRef);

        @Override
        public DateFilter getDateFilter()
        {
            return native_getDateFilter(this.nativeRef);
        }
        private native DateFilter native_getDateFilter(long _nativeRef);

        @Override
        public ArrayList<ReportMemberWeekSummary> getMemberSummaries()
        {
            return native_getMemberSummaries(this.nativeRef);
        }
        private native ArrayList<ReportMemberWeekSummary> native_getMemberSummaries(long _nativeRef);

        @Override
        public ArrayList<ReportProjectWeekSummary> getProjectSummaries()
        {
            return native_getProjectSummaries(this.nativeRef);
        }
        private native ArrayList<ReportProjectWeekSummary> native_getProjectSummaries(long _nativeRef);

        @Override
        public DataStatus getStatus()
        {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);

        @Override
        public ReportWork getSummary()
        {
            return native_getSummary(this.nativeRef);
        }
        private native ReportWork native_getSummary(long _nativeRef);

        /**
         * Sends the filter to the native side; the Java object keeps no copy, and filterMember
         * queries native state rather than a Java field.
         */
        @Override
        public void setFilterMember(Member filterMember)
        {
            native_setFilterMember(this.nativeRef, filterMember);
        }
        private native void native_setFilterMember(long _nativeRef, Member filterMember);

        @Override
        public void setFilterProject(MemberProject filterProject)
        {
            native_setFilterProject(this.nativeRef, filterProject);
        }
        private native void native_setFilterProject(long _nativeRef, MemberProject filterProject);

        @Override
        public void setOnChanged(Closure onChanged)
        {
            native_setOnChanged(this.nativeRef, onChanged);
        }
        private native void native_setOnChanged(long _nativeRef, Closure onChanged);

        public static native ReportWorkWeek createMyReport(Organization organization);

        public static native ReportWorkWeek createTeamReport(Organization organization);
    }
}
