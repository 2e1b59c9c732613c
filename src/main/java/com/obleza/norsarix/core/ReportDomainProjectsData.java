/*
 * Native-backed model that yields two project lists for an organization, the user's own and the
 * team's, plus a status, a search filter and an update callback. create returns a CppProxy whose
 * methods each pass its nativeRef to a native counterpart, so both lists and the filter state live
 * natively and every getter fetches afresh. The native object is released once, by explicit
 * destroy or by finalization.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Domain model with two sets of projects: the user's own projects and the team projects.
 */
public abstract class ReportDomainProjectsData {
    /** Factory */
    public static ReportDomainProjectsData create(Organization organization) {
        return CppProxy.create(organization);
    }

    public abstract DataStatus getStatus();

    /** Projects of the user */
    public abstract ArrayList<MemberProject> getMyProjects();

    /** Projects of the team */
    public abstract ArrayList<MemberProject> getTeamProjects();

    /**
     * One term is set for the whole model; whether it narrows one or both lists is decided on the
     * native side.
     */
    public abstract void setFilterTerm(String term);

    /**
     * One closure is passed per call; the native side decides whether a later call replaces an
     * earlier one.
     */
    public abstract void setOnUpdate(Closure closure);

    public static final class CppProxy extends ReportDomainProjectsData {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet makes release happen at most once, even if an explicit destroy and
            // finalize run at the same time.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ReportDomainProjectsData create(Organization organization);
        @Override
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);
        @Override
        public ArrayList<MemberProject> getMyProjects() {
            return native_getMyProjects(this.nativeRef);
        }
        private native ArrayList<MemberProject> native_getMyProjects(long _nativeRef);
        @Override
        public ArrayList<MemberProject> getTeamProjects() {
            return native_getTeamProjects(this.nativeRef);
        }
        private native ArrayList<MemberProject> native_getTeamProjects(long _nativeRef);
        @Override
        public void setFilterTerm(String term) {
            native_setFilterTerm(this.nativeRef, term);
        }
        private native void native_setFilterTerm(long _nativeRef, String term);
        @Override
        public void setOnUpdate(Closure closure) {
            native_setOnUpdate(this.nativeRef, closure);
        }
        private native void native_setOnUpdate(long _nativeRef, Closure closure);
    }
}
