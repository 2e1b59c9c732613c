/*
 * Base for Java objects backed by a native handle, which is freed on release or finalization.
 */
package com.obleza.norsarix.jni;

public class NativeObject {
    private long __jniImpl = 0;
    private boolean __jniOwned = false;
    protected native void delete();

    public void release() {
        // Owned handles are left to their owner. Either way the handle is zeroed, so a second
        // release does nothing.
        if(__jniImpl != 0 && !__jniOwned) {
            delete();
        }
        __jniImpl = 0;
    }
    protected void finalize() {
        release();
    }
}
