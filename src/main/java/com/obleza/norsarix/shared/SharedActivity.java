/*
 * Activity base that ties its lifecycle to a native peer held in __jniImpl: nativeCreate runs
 * before super.onCreate, nativeDidLoad runs on the first onStart only, and nativeDestroy runs
 * after super.onDestroy.
 */
package com.obleza.norsarix.shared;

import android.os.Bundle;

import com.obleza.norsarix.support.NorsarixActivity;
import com.obleza.norsarix.support.JController;

public abstract class SharedActivity extends NorsarixActivity implements JController {
    // Pointer to the native peer, managed by native code
    private long __jniImpl;
    /**
     * Keeps later restarts from calling nativeDidLoad again.
     */
    private boolean didLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        nativeCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!didLoad) {
            didLoad = true;
            nativeDidLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeDestroy();
    }

    protected abstract void nativeCreate();
    private native void nativeDidLoad();
    private native void nativeDestroy();

}
