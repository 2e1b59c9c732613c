package stubs.libnorsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native side (libnorsarix) of
 * com.obleza.norsarix.support.motion.UserMotionProvider: the core asks for the user's motion when
 * an organisation of the signed-in user uses motion tracking (feature "motion_tracking"), starts
 * and stops the provider's monitoring accordingly (at its start, at sign-in, as permission
 * changes), and keeps each activity mask the provider signals in {@link Server}.
 */
@Implements(className = "com.obleza.norsarix.support.motion.UserMotionProvider", isInAndroidSdk = false)
public class ShadowUserMotionProvider {
    @RealObject private Object provider;

    /** A new process: the provider's permission flag as the class starts it. */
    @Resetter
    public static void reset() {
        try {
            Class<?> type = Class.forName("com.obleza.norsarix.support.motion.UserMotionProvider", false,
                    ShadowUserMotionProvider.class.getClassLoader());
            ReflectionHelpers.setStaticField(type, "needsPermission", false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void nativeCreate() {
        monitor(provider);
    }

    /** Starts the provider's monitoring when the signed-in user needs it (at the core's start and at sign-in). */
    static void monitor(Object provider) {
        if (provider != null && ReflectionHelpers.<Boolean>callInstanceMethod(provider, "requiresActivity")) {
            ReflectionHelpers.callInstanceMethod(provider, "monitorActivity", ClassParameter.from(boolean.class, true));
        }
    }

    @Implementation
    protected boolean requiresActivity() {
        if (Server.signedIn == null) return false;
        for (Server.Organization o : Server.organizationsOf(Server.signedIn)) {
            if (o.features.contains("motion_tracking")) return true;
        }
        return false;
    }

    /** Starts or stops the provider's monitoring; false when it could not start. */
    @Implementation
    protected boolean monitorActivity(boolean enabled) {
        if (!enabled) {
            ReflectionHelpers.callInstanceMethod(provider, "disableMotionMonitoring");
            return true;
        }
        return ReflectionHelpers.callInstanceMethod(provider, "enableMotionMonitoring");
    }

    @Implementation
    protected void signalActivityMask(int mask) {
        Server.activityMasks.add(mask);
    }

    @Implementation
    protected void signalPermissionChanged(boolean mayUse) {
        if (requiresActivity()) monitorActivity(mayUse);
    }
}
