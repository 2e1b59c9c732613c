/*
 * Java face of a native live model listing members with their latest locations: create() returns a
 * CppProxy, and each instance method passes the proxy's nativeRef and its arguments to a matching
 * native method. Filters, status and the location list therefore live on the native side, with no
 * Java fields caching them. A Closure given to setOnChanged is handed over to that native object
 * too. The native object is freed once, by _djinni_private_destroy or by finalization.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live model of the most recent locations of members.
 */
public abstract class RecentLocations {
    /**
     * Live model that contains the list of members and their most recent locations.
     */
    public static RecentLocations create() {
        return CppProxy.create();
    }

    public abstract void setFilterOrganization(Organization organization);

    public abstract void setFilterMember(Member member);

    public abstract Member getFilterMember();

    public abstract void setFilterTerm(String term);

    /**
     * Requests the recent location of a single member.
     */
    public abstract void requestLocation(Member member);

    public abstract DataStatus getStatus();

    public abstract ArrayList<MemberLocationData> getLocationData();

    public abstract void setOnChanged(Closure action);

    public static final class CppProxy extends RecentLocations {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // Nothing in Java calls this private constructor; a zero handle means no native object
            // and is refused with a RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet(true) returns the old flag atomically, so only the first of several calls,
            // even from different threads or from finalize, reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native RecentLocations create();

        @Override
        public void setFilterOrganization(Organization organization) {
            native_setFilterOrganization(this.nativeRef, organization);
        }
        private native void native_setFilterOrganization(long _nativeRef, Organization organization);

        @Override
        public void setFilterMember(Member member) {
            native_setFilterMember(this.nativeRef, member);
        }
        private native void native_setFilterMember(long _nativeRef, Member member);

        @Override
        public Member getFilterMember() {
            return native_getFilterMember(this.nativeRef);
        }
        private native Member native_getFilterMember(long _nativeRef);

        @Override
        public void setFilterTerm(String term) {
            native_setFilterTerm(this.nativeRef, term);
        }
        private native void native_setFilterTerm(long _nativeRef, String term);

        @Override
        public void requestLocation(Member member) {
            native_requestLocation(this.nativeRef, member);
        }
        private native void native_requestLocation(long _nativeRef, Member member);

        @Override
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);

        @Override
        public ArrayList<MemberLocationData> getLocationData() {
            return native_getLocationData(this.nativeRef);
        }
        private native ArrayList<MemberLocationData> native_getLocationData(long _nativeRef);

        @Override
        public void setOnChanged(Closure action) {
            // The closure is passed on to native code; the Java side keeps no field referring to
            // it.
            native_setOnChanged(this.nativeRef, action);
        }
        private native void native_setOnChanged(long _nativeRef, Closure action);
    }
}
