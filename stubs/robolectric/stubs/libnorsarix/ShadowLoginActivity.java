package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side (libnorsarix) of com.obleza.norsarix.app.LoginActivity. */
@Implements(className = "com.obleza.norsarix.app.LoginActivity", isInAndroidSdk = false)
public class ShadowLoginActivity {
    /** The email last signed in (or signed up) on this device. */
    @Implementation
    protected String getLastUserLoggedIn() {
        return Server.lastEmail;
    }
}
