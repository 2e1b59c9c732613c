package stubs.playservices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for Firebase instance ids, which on a device come from Google's servers through Play
 * services: the instance id answers with the push token {@link PlayServicesHost} gave this device.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static FirebaseInstanceId instance;

    @Implementation
    protected static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = allocate();
        return instance;
    }

    /**
     * The instance, made without running its constructor (which reads a configured FirebaseApp before
     * any shadow can step in), then given its shadow.
     */
    private static FirebaseInstanceId allocate() {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            FirebaseInstanceId created = (FirebaseInstanceId) unsafe.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, FirebaseInstanceId.class);
            ReflectionHelpers.callInstanceMethod(created, "$$robo$init");
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        String token = PlayServicesHost.token();
        if (token == null) return Tasks.forException(new IllegalStateException("no push token yet"));
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return token.substring(0, 11);
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    @Resetter
    public static void reset() {
        instance = null;
        PlayServicesHost.reset();
    }
}
