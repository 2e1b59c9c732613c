/*
 * Puts an abstract Java API in front of a native activities model. create hands the member to the
 * static native CppProxy.create, and each overridden method of CppProxy passes its stored
 * nativeRef to a matching private native method. Callers read the ActivityDaySummary, DateFilter,
 * filter Member and DataStatus, change the member or organization filter, and pass a Closure to
 * setOnChanged. The proxy releases its native handle at most once, through _djinni_private_destroy
 * or finalize, whichever runs first.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivitiesModel {
    public abstract ActivityDaySummary daySummary();

    public abstract DateFilter getDateFilter();

    public abstract Member getFilterMember();

    public abstract DataStatus getStatus();

    public abstract void setFilterMember(Member member);

    public abstract void setFilterOrganization(Organization organization);

    public abstract void setOnChanged(Closure closure);

    /**
     * Passes mMe on unchanged, null included; Java caches nothing, so every call reaches the
     * native factory again.
     */
    public static ActivitiesModel create(Member mMe) {
        return CppProxy.create(mMe);
    }

    public static final class CppProxy extends ActivitiesModel {
        /**
         * The first _djinni_private_destroy call sets this flag, whether user code or finalize
         * makes that call, so nativeDestroy runs at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native ActivityDaySummary native_daySummary(long nativeRef);

        private native DateFilter native_getDateFilter(long nativeRef);

        private native Member native_getFilterMember(long nativeRef);

        private native DataStatus native_getStatus(long nativeRef);

        private native void native_setFilterMember(long nativeRef, Member member);

        private native void native_setFilterOrganization(long nativeRef, Organization organization);

        private native void native_setOnChanged(long nativeRef, Closure closure);

        public static native ActivitiesModel create(Member mMe);

        private CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException, so every constructed proxy holds a
            // non-zero nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the old value atomically, so only the first caller sees false; an
            // explicit destroy followed by finalize makes one nativeDestroy call, not two.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public ActivityDaySummary daySummary() {
            return native_daySummary(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // If the handle was already released, the flag makes this call do nothing before the
            // superclass finalizer runs.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public DateFilter getDateFilter() {
            return native_getDateFilter(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public Member getFilterMember() {
            return native_getFilterMember(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public void setFilterMember(Member value) {
            // The Java side checks nothing before forwarding, so a null Member reaches
            // native_setFilterMember as is.
            native_setFilterMember(this.nativeRef, value);
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public void setFilterOrganization(Organization value) {
            native_setFilterOrganization(this.nativeRef, value);
        }

        @Override // com.obleza.norsarix.core.ActivitiesModel
        public void setOnChanged(Closure value) {
            native_setOnChanged(this.nativeRef, value);
        }
    }
}
