/*
 * Exposes one static call, metadataForProject, that hands a Project to native code through JNI and
 * returns the ProjectMetadata produced there. The CppProxy subclass wraps a native pointer and
 * releases it once, by an explicit destroy call or when the object is finalized.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ProjectsService {
    /**
     * Get metadata for project.
     */
    public static ProjectMetadata metadataForProject(Project project) {
        return CppProxy.metadataForProject(project);
    }

    public static final class CppProxy extends ProjectsService {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) {
            // A zero pointer is rejected, so no proxy ever wraps a missing native object.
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
        public static native ProjectMetadata metadataForProject(Project project);
    }
}
