package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Stand-in for the native side (libnorsarix) of com.obleza.norsarix.app.LoginActivity. */
@Implements(className = "com.obleza.norsarix.app.LoginActivity", isInAndroidSdk = false)
public class ShadowLoginActivity extends ShadowActivity {
    /** The email last signed in (or signed up) on this device. */
    @Implementation
    protected String getLastUserLoggedIn() {
        return Server.lastEmail;
    }
}
