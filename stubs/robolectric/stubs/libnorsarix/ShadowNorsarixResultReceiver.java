package stubs.libnorsarix;

import android.os.Handler;

import com.obleza.norsarix.jni.NorsarixResultReceiver;

import java.util.function.BiConsumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.jni.NorsarixResultReceiver: the
 * receiver the core passes with an alert (NorsarixService.notifyUI); the user's answer
 * (resultCode, result) goes to the core's handler until deinit.
 */
@Implements(NorsarixResultReceiver.class)
public class ShadowNorsarixResultReceiver {
    private BiConsumer<Integer, Integer> handler;

    public static NorsarixResultReceiver create(Handler looper, BiConsumer<Integer, Integer> handler) {
        NorsarixResultReceiver receiver = new NorsarixResultReceiver(looper);
        ShadowNorsarixResultReceiver shadow = Shadow.extract(receiver);
        shadow.handler = handler;
        return receiver;
    }

    @Implementation
    protected void onReceiveResult(int resultCode, int result) {
        if (handler != null) handler.accept(resultCode, result);
    }

    @Implementation
    protected void deinit() {
        handler = null;
    }
}
