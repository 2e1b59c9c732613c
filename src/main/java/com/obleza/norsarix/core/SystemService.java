/*
 * Describes the core service surface: the session, URL authentication and signing, error
 * reporting, domain data, tracking and form creation. The static instance() method reaches
 * CppProxy's static native instance(), so the object returned always comes from native code. Each
 * CppProxy override sends its arguments, along with the stored nativeRef, to a private native
 * counterpart and returns whatever that call yields. The native object behind a proxy is released
 * once, through _djinni_private_destroy, or from finalize as a fallback.
 */
package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers obtain the object through instance() and never construct it themselves; CppProxy's
 * constructor is private.
 */
public abstract class SystemService {
    /** Current single instance */
    public static SystemService instance() {
        // Static and abstract cannot be combined, so this static method goes straight to the
        // native static method on CppProxy.
        return CppProxy.instance();
    }

    /** Current session information */
    public abstract SessionInfo sessionInfo();

    /** Appends appropriate authentication query parameters for given URL */
    public abstract String AuthenticatedUrl(String url);

    /** Produces a signed UrlRequest for a given URL */
    public abstract UrlRequest signedUrlRequest(String url);

    /** Authenticate the given URL asynchronously */
    public abstract void AuthenticateUrl(String url, Completion<String> completion);

    /** Produces an UrlRequest for signed API requests */
    public abstract UrlRequest signedApiRequest(String path, String query);

    /** Sends the error report asynchronously */
    public abstract void SendErrorReport(String content, Completion<Boolean> completion);

    /** Sends the error report asynchronously of a specific type */
    public abstract void SendErrorReportOfType(ErrorReportType type, String content, Completion<Boolean> completion);

    /** Sends the error report synchronously */
    public abstract boolean ReportError(String content);

    /** Creates a domain model which can be used to access a user's organization/project data */
    public abstract DomainDataModel createDomainDataModel();

    /** Returns the tracker service for this current user */
    public abstract TrackerService trackerService();

    /**
     * Returns a form object for a new organization, without creating the organization directly.
     */
    public abstract CreateOrganizationForm createOrganization();

    /**
     * The Organization argument tells the native side which organization the new project form is
     * for.
     */
    public abstract CreateProjectForm createProject(Organization organization);

    /**
     * The start Date is the only input; unlike createTimeEntryForMember, it names no member.
     */
    public abstract TimeEntryForm createTimeEntry(Date start);

    /**
     * Same as createTimeEntry, but the entry is tied to the given member.
     */
    public abstract TimeEntryForm createTimeEntryForMember(Member member, Date start);

    /**
     * Returns a form that starts from an existing entry rather than a blank one.
     */
    public abstract TimeEntryForm editTimeEntry(TimeEntry entry);

    /**
     * Follows the same handle-and-destroy pattern as the other native proxies: every instance
     * method is a single call that passes nativeRef.
     */
    public static final class CppProxy extends SystemService
    {
        /**
         * Handle to the native service object; it is final and never zero once the constructor has
         * run.
         */
        private final long nativeRef;
        /**
         * Ensures nativeDestroy runs at most once per proxy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Stops a proxy from being built around a null native handle, which every later call
            // would otherwise pass along.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object behind the given handle; it is reached only through the guarded
         * _djinni_private_destroy.
         */
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first call flips the flag from false to true and releases the native object,
            // while any later call, including the one from finalize, sees true and skips. Other
            // methods do not check this flag, so they must not be used after destroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Ensures a proxy that was never destroyed explicitly still frees its native object
            // when it is collected.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public  SessionInfo sessionInfo()
        {
            // Each call asks native code for the SessionInfo, so the returned object is whatever
            // the native side supplies at that moment.
            return native_sessionInfo(this.nativeRef);
        }
        private native  SessionInfo native_sessionInfo(long _nativeRef);

        @Override
        public String AuthenticatedUrl(String url)
        {
            // The synchronous form returns the augmented URL string directly; AuthenticateUrl
            // below delivers a String through a Completion instead.
            return native_AuthenticatedUrl(this.nativeRef, url);
        }
        private native String native_AuthenticatedUrl(long _nativeRef, String url);

        @Override
        public UrlRequest signedUrlRequest(String url)
        {
            // Takes a whole URL, whereas signedApiRequest takes path and query as separate
            // strings.
            return native_signedUrlRequest(this.nativeRef, url);
        }
        private native UrlRequest native_signedUrlRequest(long _nativeRef, String url);

        @Override
        public void AuthenticateUrl(String url, Completion<String> completion)
        {
            native_AuthenticateUrl(this.nativeRef, url, completion);
        }
        private native void native_AuthenticateUrl(long _nativeRef, String url, Completion<String> completion);

        @Override
        public UrlRequest signedApiRequest(String path, String query)
        {
            return native_signedApiRequest(this.nativeRef, path, query);
        }
        private native UrlRequest native_signedApiRequest(long _nativeRef, String path, String query);

        @Override
        public void SendErrorReport(String content, Completion<Boolean> completion)
        {
            // Returns immediately, and the outcome arrives later as a Boolean through the
            // completion.
            native_SendErrorReport(this.nativeRef, content, completion);
        }
        private native void native_SendErrorReport(long _nativeRef, String content, Completion<Boolean> completion);

        @Override
        public void SendErrorReportOfType(ErrorReportType type, String content, Completion<Boolean> completion)
        {
            // Same as SendErrorReport, but the ErrorReportType is also passed to native code.
            native_SendErrorReportOfType(this.nativeRef, type, content, completion);
        }
        private native void native_SendErrorReportOfType(long _nativeRef, ErrorReportType type, String content, Completion<Boolean> completion);

        @Override
        public boolean ReportError(String content)
        {
            // The blocking counterpart of SendErrorReport: the caller waits for the boolean
            // outcome.
            return native_ReportError(this.nativeRef, content);
        }
        private native boolean native_ReportError(long _nativeRef, String content);

        @Override
        public  DomainDataModel createDomainDataModel()
        {
            // Returns whatever DomainDataModel the native call produces; this proxy does no
            // caching.
            return native_createDomainDataModel(this.nativeRef);
        }
        private native  DomainDataModel native_createDomainDataModel(long _nativeRef);

        @Override
        public  TrackerService trackerService()
        {
            // The TrackerService is fetched from native code on every call.
            return native_trackerService(this.nativeRef);
        }
        private native  TrackerService native_trackerService(long _nativeRef);

        @Override
        public CreateOrganizationForm createOrganization()
        {
            return native_createOrganization(this.nativeRef);
        }
        private native CreateOrganizationForm native_createOrganization(long _nativeRef);

        @Override
        public CreateProjectForm createProject(Organization organization)
        {
            return native_createProject(this.nativeRef, organization);
        }
        private native CreateProjectForm native_createProject(long _nativeRef, Organization organization);

        @Override
        public TimeEntryForm createTimeEntry(Date start)
        {
            // The Date passed in is handed unchanged to native code.
            return native_createTimeEntry(this.nativeRef, start);
        }
        private native TimeEntryForm native_createTimeEntry(long _nativeRef, Date start);

        @Override
        public TimeEntryForm createTimeEntryForMember(Member member, Date start)
        {
            return native_createTimeEntryForMember(this.nativeRef, member, start);
        }
        private native TimeEntryForm native_createTimeEntryForMember(long _nativeRef, Member member, Date start);

        @Override
        public TimeEntryForm editTimeEntry(TimeEntry entry)
        {
            return native_editTimeEntry(this.nativeRef, entry);
        }
        private native TimeEntryForm native_editTimeEntry(long _nativeRef, TimeEntry entry);

        /**
         * Static, so it needs no nativeRef; this is the only way in which the abstract instance()
         * gets an object.
         */
        public static native  SystemService instance();
    }
}
