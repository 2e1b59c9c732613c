package com.obleza.norsarix.core;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports a data set's status and lets callers start a refresh. The queries cover errors,
 * invalidation, the DataState value, syncing and two timestamps. forceRefresh and refresh return a
 * boolean, and populate reports later through a Completion. The CppProxy forwards every call to a
 * private native method with its long handle and frees that handle once, through
 * _djinni_private_destroy or finalization.
 */
public abstract class DataStatus {
    /**
     * hasSyncError and hasInternalDataError are separate queries, so both can be true, or both
     * false, at the same time.
     */
    public abstract boolean hasSyncError();

    public abstract boolean hasInternalDataError();

    public abstract boolean isInvalidated();

    public abstract DataState getState();

    /**
     * forceRefresh and refresh both return a boolean from native code. This class does not define
     * what true means beyond passing it back.
     */
    public abstract boolean forceRefresh();

    public abstract boolean refresh();

    /**
     * Unlike the two refresh methods, populate returns nothing. Its outcome arrives later through
     * the Completion typed to Outcome.Success.
     */
    public abstract void populate(Completion<Outcome.Success> completion);

    public abstract boolean isSyncing();

    /**
     * lastUpdated and lastChanged are two separate Date values; this layer does not order or
     * compare them.
     */
    public abstract Date lastUpdated();

    public abstract Date lastChanged();

    public static final class CppProxy extends DataStatus {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag makes nativeDestroy run once, even if destroy and finalize race.
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long _nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean hasSyncError() {
            return native_hasSyncError(this.nativeRef);
        }
        private native boolean native_hasSyncError(long _nativeRef);

        @Override
        public boolean hasInternalDataError() {
            return native_hasInternalDataError(this.nativeRef);
        }
        private native boolean native_hasInternalDataError(long _nativeRef);

        @Override
        public boolean isInvalidated() {
            return native_isInvalidated(this.nativeRef);
        }
        private native boolean native_isInvalidated(long _nativeRef);

        @Override
        public DataState getState() {
            // The DataState enum value comes straight from native code; the proxy keeps no copy of
            // it.
            return native_getState(this.nativeRef);
        }
        private native DataState native_getState(long _nativeRef);

        @Override
        public boolean forceRefresh() {
            return native_forceRefresh(this.nativeRef);
        }
        private native boolean native_forceRefresh(long _nativeRef);

        @Override
        public boolean refresh() {
            return native_refresh(this.nativeRef);
        }
        private native boolean native_refresh(long _nativeRef);

        @Override
        public void populate(Completion<Outcome.Success> completion) {
            // The completion object goes to native code as a reference; the call returns before
            // any result is delivered.
            native_populate(this.nativeRef, completion);
        }
        private native void native_populate(long _nativeRef, Completion<Outcome.Success> completion);

        @Override
        public boolean isSyncing() {
            return native_isSyncing(this.nativeRef);
        }
        private native boolean native_isSyncing(long _nativeRef);

        @Override
        public Date lastUpdated() {
            // A new query is made on each call; the Date is not cached here.
            return native_lastUpdated(this.nativeRef);
        }
        private native Date native_lastUpdated(long _nativeRef);

        @Override
        public Date lastChanged() {
            return native_lastChanged(this.nativeRef);
        }
        private native Date native_lastChanged(long _nativeRef);
    }
}
