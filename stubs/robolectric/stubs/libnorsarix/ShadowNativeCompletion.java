package stubs.libnorsarix;

import com.obleza.norsarix.jni.NativeCompletion;

import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.jni.NativeCompletion: a
 * completion the native core hands to Java; onComplete runs the core's continuation, once, unless
 * the object was released first.
 */
@Implements(NativeCompletion.class)
public class ShadowNativeCompletion extends ShadowNativeObject {
    private Consumer<Object> continuation;

    /** A completion that runs the continuation with the result. */
    @SuppressWarnings("unchecked")
    public static <T> NativeCompletion<T> create(Consumer<T> continuation) {
        NativeCompletion<T> completion = attach(new NativeCompletion<T>());
        ShadowNativeCompletion shadow = Shadow.extract(completion);
        shadow.continuation = (Consumer<Object>) continuation;
        return completion;
    }

    @Implementation
    protected void onComplete(Object result) {
        Consumer<Object> c = continuation;
        continuation = null;
        if (c != null && !deleted) c.accept(result);
    }
}
