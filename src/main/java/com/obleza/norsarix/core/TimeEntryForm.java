/*
 * Works with a native time entry form: form() returns a FormsModel, projects() returns a list of
 * OrganizationProjects, and Save and Delete report through a Completion instead of a return value.
 * Save fails with TimeEntryFormError, which can carry collisions and a TimeEntryConfirmOperation;
 * Delete fails with a plain Error. The nested CppProxy forwards each call with a nonzero native
 * handle that is released at most once.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimeEntryForm {
    /**
     * Takes the id as an argument rather than reading it from the form, and Java does not check it
     * for null or emptiness.
     */
    public abstract void Delete(String id, Completion<Outcome<Outcome.Success, Error>> completion);

    /**
     * The completion is passed to native code, and Java sets neither when it fires nor on which
     * thread it fires.
     */
    public abstract void Save(Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion);

    public abstract FormsModel form();

    public abstract ArrayList<OrganizationProjects> projects();

    public static final class CppProxy extends TimeEntryForm {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_Delete(long nativeRef, String id, Completion<Outcome<Outcome.Success, Error>> completion);

        private native void native_Save(long nativeRef, Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion);

        private native FormsModel native_form(long nativeRef);

        private native ArrayList<OrganizationProjects> native_projects(long nativeRef);

        /**
         * Private; a zero handle throws RuntimeException, so every proxy holds a nonzero
         * nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        @Override // com.obleza.norsarix.core.TimeEntryForm
        public void Delete(String id, Completion<Outcome<Outcome.Success, Error>> completion) {
            native_Delete(this.nativeRef, id, completion);
        }

        @Override // com.obleza.norsarix.core.TimeEntryForm
        public void Save(Completion<Outcome<Outcome.Success, TimeEntryFormError>> completion) {
            native_Save(this.nativeRef, completion);
        }

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.obleza.norsarix.core.TimeEntryForm
        public FormsModel form() {
            return native_form(this.nativeRef);
        }

        @Override // com.obleza.norsarix.core.TimeEntryForm
        public ArrayList<OrganizationProjects> projects() {
            return native_projects(this.nativeRef);
        }

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }
    }
}
