/*
 * Gives access to a member list that lives in native code. create builds a CppProxy for an
 * Organization, and each query or setter on the proxy passes its stored nativeRef to a matching
 * native method. setOnChanged hands a Closure across to the native side. The proxy frees its
 * native object once, either through _djinni_private_destroy or when it is finalized.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Members {
    /**
     * Delegates to the static native create in CppProxy, which returns the proxy bound to this
     * organization.
     */
    public static Members create(Organization org) {
        return CppProxy.create(org);
    }

    public abstract MemberStatus getMemberStatus(Member member);

    public abstract ArrayList<MemberStatus> getMemberStatuses();

    public abstract ArrayList<Member> getMembers();

    public abstract DataStatus getStatus();

    public abstract void setFilterTerm(String term);

    public abstract void setOnChanged(Closure onChanged);

    public static final class CppProxy extends Members
    {
        /**
         * Guards nativeDestroy: getAndSet(true) lets only the first of several destroy calls
         * through, whether they are repeated or concurrent, including the one from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every forwarding method can pass nativeRef without
            // checking it again.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs the same once-only destroy when the collector finalizes the proxy. If destroy was
         * already called explicitly, this call does nothing.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public MemberStatus getMemberStatus(Member member)
        {
            return native_getMemberStatus(this.nativeRef, member);
        }
        private native MemberStatus native_getMemberStatus(long _nativeRef, Member member);

        @Override
        public ArrayList<MemberStatus> getMemberStatuses()
        {
            return native_getMemberStatuses(this.nativeRef);
        }
        private native ArrayList<MemberStatus> native_getMemberStatuses(long _nativeRef);

        @Override
        public ArrayList<Member> getMembers()
        {
            return native_getMembers(this.nativeRef);
        }
        private native ArrayList<Member> native_getMembers(long _nativeRef);

        @Override
        public DataStatus getStatus()
        {
            return native_getStatus(this.nativeRef);
        }
        private native DataStatus native_getStatus(long _nativeRef);

        @Override
        public void setFilterTerm(String term)
        {
            native_setFilterTerm(this.nativeRef, term);
        }
        private native void native_setFilterTerm(long _nativeRef, String term);

        @Override
        public void setOnChanged(Closure onChanged)
        {
            native_setOnChanged(this.nativeRef, onChanged);
        }
        private native void native_setOnChanged(long _nativeRef, Closure onChanged);

        /**
         * Implemented in native code. The public static Members.create forwards here.
         */
        public static native Members create(Organization org);
    }
}
