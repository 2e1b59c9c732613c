package stubs.libnorsarix;

import com.obleza.norsarix.jni.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.jni.NativeObject: a Java object
 * with a native peer. The peer's state lives in the shadow of the object; {@link #attach} gives the
 * object its peer handle and delete drops it.
 */
@Implements(NativeObject.class)
public class ShadowNativeObject {
    private static long nextHandle = 1;

    @RealObject private NativeObject realObject;
    boolean deleted;

    /** Gives the object a native peer (owned by Java, so release() deletes it). */
    public static <T extends NativeObject> T attach(T object) {
        ReflectionHelpers.setField(NativeObject.class, object, "__jniImpl", nextHandle++);
        return object;
    }

    @Implementation
    protected void delete() {
        deleted = true;
    }
}
