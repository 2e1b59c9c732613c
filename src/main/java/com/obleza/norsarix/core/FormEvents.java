/*
 * Declares callbacks through which a form reports its state: overall validity, a single invalid
 * field with a text, busy state, field and field-set changes, commit or delete success, and
 * errors. CppProxy implements every callback by forwarding its arguments and its native handle to
 * a private native method, so each call made on the proxy from Java is delivered to native code.
 * The proxy keeps no state besides the handle and a released flag.
 */
package com.obleza.norsarix.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callbacks reporting form state changes.
 */
public abstract class FormEvents {

    /**
     * Reports one field as failing, with a text. valid below reports the state of the whole form
     * as a single boolean instead.
     */
    public abstract void invalid(FormField field, String reason);

    public abstract void valid(boolean isValid);

    /**
     * Takes a boolean, so one method reports both the start and the end of processing.
     */
    public abstract void processing(boolean isProcessing);

    public abstract void changed(FormField field);

    public abstract void commitSuccess();

    public abstract void deleteSuccess();

    public abstract void error(Error error);

    public abstract void fieldsChanged();

    /**
     * Each override passes nativeRef first, then its arguments unchanged, and returns nothing, so
     * the Java caller gets no result back from any call.
     */
    public static final class CppProxy extends FormEvents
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
            // getAndSet lets only the first caller of destroy or finalize reach nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void invalid(FormField field, String errorText)
        {
            native_invalid(this.nativeRef, field, errorText);
        }
        private native void native_invalid(long _nativeRef, FormField field, String errorText);

        @Override
        public void valid(boolean isValid)
        {
            native_valid(this.nativeRef, isValid);
        }
        private native void native_valid(long _nativeRef, boolean isValid);

        @Override
        public void processing(boolean isProcessing)
        {
            native_processing(this.nativeRef, isProcessing);
        }
        private native void native_processing(long _nativeRef, boolean isProcessing);

        @Override
        public void changed(FormField field)
        {
            native_changed(this.nativeRef, field);
        }
        private native void native_changed(long _nativeRef, FormField field);

        @Override
        public void commitSuccess()
        {
            native_commitSuccess(this.nativeRef);
        }
        private native void native_commitSuccess(long _nativeRef);

        @Override
        public void deleteSuccess()
        {
            native_deleteSuccess(this.nativeRef);
        }
        private native void native_deleteSuccess(long _nativeRef);

        @Override
        public void error(Error err)
        {
            native_error(this.nativeRef, err);
        }
        private native void native_error(long _nativeRef, Error err);

        @Override
        public void fieldsChanged()
        {
            native_fieldsChanged(this.nativeRef);
        }
        private native void native_fieldsChanged(long _nativeRef);
    }
}
