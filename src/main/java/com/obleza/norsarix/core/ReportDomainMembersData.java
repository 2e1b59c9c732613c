/*
 * Wraps a native model of an organization's members that can be narrowed by a search term.
 * create(organization) returns a native-backed CppProxy; setFilterTerm, getStatus, getMembers and
 * setOnUpdate each forward to the native object by its nativeRef, so the filtered list and status
 * are held natively and read fresh on each call. getLoggedInMember is static and needs no
 * instance.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Domain model that enables filtering members by a search term */
public abstract class ReportDomainMembersData {
    /**
     * The organization is fixed at creation; this interface has no setter to change it later.
     */
    public static ReportDomainMembersData create(Organization organization) {
        return CppProxy.create(organization);
    }

    public abstract void setFilterTerm(String term);

    public abstract DataStatus getStatus();

    public abstract ArrayList<Member> getMembers();

    public abstract void setOnUpdate(Closure closure);

    /** the member that is the logged in user */
    public static Member getLoggedInMember() {
        return CppProxy.getLoggedInMember();
    }

    public static final class CppProxy extends ReportDomainMembersData {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so every proxy points at a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // Only the first call flips the flag and frees the native object; later calls,
            // including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ReportDomainMembersData create(Organization organization);
        @Override
        public void setFilterTerm(String term) {
            native_setFilterTerm(this.nativeRef, term);
        }
        private native void native_setFilterTerm(long _nativeRef, String term);
        @Override
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);
        @Override
        public ArrayList<Member> getMembers() {
            return native_getMembers(this.nativeRef);
        }
        private native ArrayList<Member> native_getMembers(long _nativeRef);
        @Override
        public void setOnUpdate(Closure closure) {
            native_setOnUpdate(this.nativeRef, closure);
        }
        private native void native_setOnUpdate(long _nativeRef, Closure closure);
        public static native Member getLoggedInMember();
    }
}
