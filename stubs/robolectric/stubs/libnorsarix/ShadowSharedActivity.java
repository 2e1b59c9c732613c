package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.shared.SharedActivity: the
 * native peer's load and release. A screen's own shadow keeps its peer state in its fields (it
 * extends this class and overrides {@link #didLoad()}); nativeDestroy drops the peer handle.
 */
@Implements(className = "com.obleza.norsarix.shared.SharedActivity", isInAndroidSdk = false)
public class ShadowSharedActivity extends ShadowActivity {
    @RealObject protected Object realActivity;

    @Implementation
    protected void nativeDidLoad() {
        didLoad();
    }

    @Implementation
    protected void nativeDestroy() {
        ReflectionHelpers.setField(realActivity, "__jniImpl", 0L);
    }

    /** What the peer does once the screen has loaded. */
    protected void didLoad() {
    }
}
