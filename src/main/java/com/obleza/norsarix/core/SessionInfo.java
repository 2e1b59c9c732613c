/*
 * Defines the session contract (base URL, memberships, preferred organization, logged-in user,
 * offline flag, last update time and organization URLs), and CppProxy implements all of it by
 * forwarding to native code. Each override passes the stored nativeRef to a matching private
 * native method and returns that result unchanged, so no session state is held on the Java side.
 * The proxy's constructor is private and nothing in this file calls it. The native object is
 * released once, either through _djinni_private_destroy or, failing that, from finalize.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers program against this abstract type, and CppProxy is the implementation supplied here.
 */
public abstract class SessionInfo {
    /** Base URL */
    public abstract String getBaseURL();

    /** Set of memberships */
    public abstract ArrayList<Membership> memberships();

    /** Set preferred organization */
    public abstract boolean setPreferredOrganization(Organization org);

    /** Get preferred organization */
    public abstract Organization getPreferredOrganization();

    /** Set on change closure */
    public abstract void setOnChange(Closure cl);

    /** Finds the Membership for the given organization. */
    public abstract Membership membership(Organization org);

    /** Checks if any membership is active */
    public abstract boolean noActiveMemberships();

    /** User info */
    public abstract UserInfo loggedInUserInfo();

    /** Logged in member */
    public abstract Member loggedInMember();

    /** Offline Mode */
    public abstract boolean isOfflineMode();

    /** Last update time */
    public abstract Date lastUpdateTime();

    /** Organization's API URL */
    public abstract String getOrganizationURL(Organization org);

    /** Organization's membersURL */
    public abstract String getMembersURL(Organization org);

    /**
     * Takes no arguments and returns nothing, so the caller gets no result or confirmation back
     * from this call.
     */
    public abstract void ScheduleRefresh();

    /**
     * Every override is a one-line hop to native code, so the behaviour of each method, including
     * what it does with a null Organization, is decided entirely on the native side.
     */
    public static final class CppProxy extends SessionInfo
    {
        /**
         * Handle to the native session object that every call passes along; it is final and
         * checked to be non-zero at construction.
         */
        private final long nativeRef;
        /**
         * Records whether the native object was already released, so that an explicit destroy
         * followed by finalize frees it only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would point at no native object, so it is rejected before any method
            // could pass it on.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the previous value atomically, so only the first caller sees
            // false and calls nativeDestroy, even if several threads race; later calls do nothing.
            // None of the other methods check this flag, so they must not be called after destroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Runs the same guarded release when the proxy is garbage-collected, so the native
            // object is freed even if no one destroyed it explicitly, and then continues the
            // normal finalize chain.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getBaseURL()
        {
            return native_getBaseURL(this.nativeRef);
        }
        private native String native_getBaseURL(long _nativeRef);

        @Override
        public ArrayList<Membership> memberships()
        {
            // The list object comes straight from the native call; this method adds no copying or
            // filtering.
            return native_memberships(this.nativeRef);
        }
        private native ArrayList<Membership> native_memberships(long _nativeRef);

        @Override
        public boolean setPreferredOrganization(Organization org)
        {
            // The boolean reports the native side's answer to whether the preferred organization
            // was set.
            return native_setPreferredOrganization(this.nativeRef, org);
        }
        private native boolean native_setPreferredOrganization(long _nativeRef, Organization org);

        @Override
        public Organization getPreferredOrganization()
        {
            return native_getPreferredOrganization(this.nativeRef);
        }
        private native Organization native_getPreferredOrganization(long _nativeRef);

        @Override
        public void setOnChange(Closure cl)
        {
            // Hands the closure to native code, which holds it from then on; this Java proxy keeps
            // no reference to it.
            native_setOnChange(this.nativeRef, cl);
        }
        private native void native_setOnChange(long _nativeRef, Closure cl);

        @Override
        public Membership membership(Organization org)
        {
            return native_membership(this.nativeRef, org);
        }
        private native Membership native_membership(long _nativeRef, Organization org);

        @Override
        public boolean noActiveMemberships()
        {
            return native_noActiveMemberships(this.nativeRef);
        }
        private native boolean native_noActiveMemberships(long _nativeRef);

        @Override
        public UserInfo loggedInUserInfo()
        {
            return native_loggedInUserInfo(this.nativeRef);
        }
        private native UserInfo native_loggedInUserInfo(long _nativeRef);

        @Override
        public Member loggedInMember()
        {
            return native_loggedInMember(this.nativeRef);
        }
        private native Member native_loggedInMember(long _nativeRef);

        @Override
        public boolean isOfflineMode()
        {
            return native_isOfflineMode(this.nativeRef);
        }
        private native boolean native_isOfflineMode(long _nativeRef);

        @Override
        public Date lastUpdateTime()
        {
            // The Date is produced by the native call and returned as is.
            return native_lastUpdateTime(this.nativeRef);
        }
        private native Date native_lastUpdateTime(long _nativeRef);

        @Override
        public String getOrganizationURL(Organization org)
        {
            return native_getOrganizationURL(this.nativeRef, org);
        }
        private native String native_getOrganizationURL(long _nativeRef, Organization org);

        @Override
        public String getMembersURL(Organization org)
        {
            return native_getMembersURL(this.nativeRef, org);
        }
        private native String native_getMembersURL(long _nativeRef, Organization org);

        @Override
        public void ScheduleRefresh()
        {
            native_ScheduleRefresh(this.nativeRef);
        }
        private native void native_ScheduleRefresh(long _nativeRef);
    }
}
