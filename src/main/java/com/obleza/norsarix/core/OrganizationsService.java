/*
 * Static entry points for organization checks. hasPermission and metadataForOrg each forward to a
 * static native method in CppProxy, which needs no handle. The nested proxy keeps the usual
 * guarded destroy but declares no instance methods of its own.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OrganizationsService {
    /**
     * Permission names to pass to hasPermission. The check itself is done in native code.
     */
    public static final String MEMBER_INVITE = "member_invite";
    public static final String PROJECT_CREATE = "project_create";
    public static boolean hasPermission(Organization org, String permission) {
        return CppProxy.hasPermission(org, permission);
    }
    public static OrganizationMetadata metadataForOrg(Organization org) {
        return CppProxy.metadataForOrg(org);
    }
    public static final class CppProxy extends OrganizationsService {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        /**
         * Static native methods need no nativeRef, so these work without any proxy instance.
         */
        public static native boolean hasPermission(Organization org, String permission);
        public static native OrganizationMetadata metadataForOrg(Organization org);
    }
}
