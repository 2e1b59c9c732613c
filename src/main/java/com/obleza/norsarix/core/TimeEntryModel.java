/*
 * Wraps one time entry in a native model. create(TimeEntry) returns the model, and the getters
 * report the DataStatus, the entry, its notes and its reasons. A Closure given to setOnChanged
 * goes to native code, and isNone returns a native boolean. Delete takes the entry id as a
 * separate String and answers through a Completion whose failure type is a plain Error. The nested
 * CppProxy forwards each call with a nonzero native handle that is released at most once.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimeEntryModel {
    /**
     * Java does not compare timeEntryId with getTimeEntry().getId(), so the caller decides which
     * id is sent.
     */
    public abstract void Delete(String timeEntryId, Completion<Outcome<Outcome.Success, Error>> completion);

    public abstract DataStatus getStatus();

    /**
     * Each call asks native code; the proxy keeps no TimeEntry field and does not return the
     * object given to create.
     */
    public abstract TimeEntry getTimeEntry();

    public abstract ArrayList<TimeEntryNote> getTimeEntryNotes();

    public abstract ArrayList<TimeEntryReason> getTimeEntryReasons();

    public abstract boolean isNone();

    public abstract void setOnChanged(Closure closure);

    /**
     * Returns whatever the native CppProxy.create produces, with no null check on the argument or
     * the result.
     */
    public static TimeEntryModel create(TimeEntry timeEntry) {
        return CppProxy.create(timeEntry);
    }

    public static final class CppProxy extends TimeEntryModel {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_Delete(long nativeRef, String timeEntryId, Completion<Outcome<Outcome.Success, Error>> completion);

        private native DataStatus native_getStatus(long nativeRef);

        private native TimeEntry native_getTimeEntry(long nativeRef);

        private native ArrayList<TimeEntryNote> native_getTimeEntryNotes(long nativeRef);

        private native ArrayList<TimeEntryReason> native_getTimeEntryReasons(long nativeRef);

        private native boolean native_isNone(long nativeRef);

        private native void native_setOnChanged(long nativeRef, Closure closure);

        /**
         * A zero handle throws RuntimeException, so nativeRef is never zero in a constructed
         * proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public void Delete(String timeEntryId, Completion<Outcome<Outcome.Success, Error>> completion) {
            native_Delete(this.nativeRef, timeEntryId, completion);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public DataStatus getStatus() {
            return native_getStatus(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public TimeEntry getTimeEntry() {
            return native_getTimeEntry(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public ArrayList<TimeEntryNote> getTimeEntryNotes() {
            return native_getTimeEntryNotes(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public ArrayList<TimeEntryReason> getTimeEntryReasons() {
            return native_getTimeEntryReasons(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public boolean isNone() {
            return native_isNone(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryModel
        public void setOnChanged(Closure onChanged) {
            native_setOnChanged(this.nativeRef, onChanged);
        }

        public static native TimeEntryModel create(TimeEntry timeEntry);

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * With getAndSet(true), the first caller alone sees false and calls nativeDestroy; a later
         * call from finalize then does nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }
    }
}
