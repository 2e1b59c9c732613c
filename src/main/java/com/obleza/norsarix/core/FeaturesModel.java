/*
 * Answers whether a named feature is supported: for the server, for an organization passed in, or
 * with no organization argument. It also lists an organization's feature names. create asks a
 * static native method for an instance, a CppProxy that keeps a native handle and forwards each
 * query with its arguments to native code, and setOnChange gives native code a Closure.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resolves which server and organization features are supported.
 */
public abstract class FeaturesModel {

    /**
     * Feature names as plain Strings that callers can pass to the query methods. Those methods
     * accept any String, so a misspelled name is not caught by the compiler.
     */
    public static final String PROJECTS = "projects";
    public static final String WORK_ORDERS = "work_orders";
    public static final String WORK_BREAKS = "work_breaks";
    public static final String LOCATION_TRACKING = "location_tracking";
    public static final String PASSIVE_LOCATION = "passive_location_tracking";
    public static final String ACTIVE_LOCATION = "active_location_tracking";
    public static final String SITE_TRACKING_RULES = "site_tracking_rules";
    public static final String RESTRICT_START_TO_SITE = "restrict_start_to_site";

    /**
     * Delegates to the static native CppProxy.create, so no instance is constructed in Java.
     */
    public static FeaturesModel create() {
        return CppProxy.create();
    }

    public abstract void setOnChange(Closure callback);

    public abstract boolean supportsServerFeature(String feature);

    /**
     * This check takes the organization explicitly, while supportsOrganizationFeature below takes
     * only the feature name.
     */
    public abstract boolean organizationSupportsFeature(Organization org, String featureName);

    public abstract boolean supportsOrganizationFeature(String featureName);

    /**
     * Returns the ArrayList produced by native code, the same list object the proxy received.
     */
    public abstract ArrayList<String> getOrganizationFeatures(Organization org);

    public static final class CppProxy extends FeaturesModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet means nativeDestroy runs once, whichever of an explicit destroy
            // or finalize comes first.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native FeaturesModel create();

        @Override
        public void setOnChange(Closure callback)
        {
            native_setOnChange(this.nativeRef, callback);
        }
        private native void native_setOnChange(long _nativeRef, Closure callback);

        @Override
        public boolean supportsServerFeature(String featureName)
        {
            return native_supportsServerFeature(this.nativeRef, featureName);
        }
        private native boolean native_supportsServerFeature(long _nativeRef, String featureName);

        @Override
        public boolean organizationSupportsFeature(Organization org, String featureName)
        {
            return native_organizationSupportsFeature(this.nativeRef, org, featureName);
        }
        private native boolean native_organizationSupportsFeature(long _nativeRef, Organization org, String featureName);

        @Override
        public boolean supportsOrganizationFeature(String featureName)
        {
            return native_supportsOrganizationFeature(this.nativeRef, featureName);
        }
        private native boolean native_supportsOrganizationFeature(long _nativeRef, String featureName);

        @Override
        public ArrayList<String> getOrganizationFeatures(Organization org)
        {
            return native_getOrganizationFeatures(this.nativeRef, org);
        }
        private native ArrayList<String> native_getOrganizationFeatures(long _nativeRef, Organization org);
    }
}
