/*
 * Gives access to a site list held in native code, with setters for a filter Member and a filter
 * Organization, and getFilterMember to read the member back. create returns a CppProxy from native
 * code. Each method passes the stored nativeRef to its native counterpart, and a Closure given to
 * setOnChanged is handed to native code unchanged. The native object is released only once, either
 * explicitly or on finalization.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MembersSites {
    public static MembersSites create() {
        return MembersSites.CppProxy.create();
    }
    public abstract Member getFilterMember();
    public abstract ArrayList<Site> getSites();
    public abstract DataStatus getStatus();
    public abstract void setFilterMember(Member member);
    public abstract void setFilterOrganization(Organization org);
    public abstract void setOnChanged(Closure onChanged);
    public static final class CppProxy extends MembersSites {
        /**
         * Becomes true on the first destroy call. After that, nativeDestroy is never invoked again
         * for this handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // Refuses a zero handle, so every later native call receives a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag, so two racing callers cannot both reach
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Reuses the once-only destroy at collection time, so calling _djinni_private_destroy
         * earlier makes this step a no-op.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public Member getFilterMember() {
            return native_getFilterMember(this.nativeRef);
        }
        private native Member native_getFilterMember(long _nativeRef);
        @Override
        public ArrayList<Site> getSites() {
            return native_getSites(this.nativeRef);
        }
        private native ArrayList<Site> native_getSites(long _nativeRef);
        @Override
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);
        @Override
        public void setFilterMember(Member member) {
            native_setFilterMember(this.nativeRef, member);
        }
        private native void native_setFilterMember(long _nativeRef, Member member);
        @Override
        public void setFilterOrganization(Organization org) {
            native_setFilterOrganization(this.nativeRef, org);
        }
        private native void native_setFilterOrganization(long _nativeRef, Organization org);
        @Override
        public void setOnChanged(Closure onChanged) {
            native_setOnChanged(this.nativeRef, onChanged);
        }
        private native void native_setOnChanged(long _nativeRef, Closure onChanged);
        /**
         * Native factory behind MembersSites.create. It takes no arguments, unlike Members.create.
         */
        public static native MembersSites create();
    }
}
