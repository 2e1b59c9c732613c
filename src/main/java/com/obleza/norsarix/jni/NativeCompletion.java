/*
 * A Completion whose onComplete runs in native code, with handle release inherited from
 * NativeObject.
 */
package com.obleza.norsarix.jni;

import com.obleza.norsarix.support.Completion;

public class NativeCompletion<T> extends NativeObject implements  Completion<T> {
    @Override
    public native void onComplete(T result);
}
