/*
 * A ResultReceiver that takes the integer stored under the "result" key of each result bundle and
 * hands it, with the result code, to a native handler. The native side is torn down on
 * finalization.
 */
package com.obleza.norsarix.jni;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class NorsarixResultReceiver extends ResultReceiver {
    public NorsarixResultReceiver(Handler handler) {
        super(handler);
    }
    native public void onReceiveResult(int resultCode, int result);
    @Override protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Bundle.getInt yields 0 when the key is absent.
        onReceiveResult(resultCode, resultData.getInt("result"));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        deinit();
    }
    native public void deinit();

    private long __jniImpl;
}
