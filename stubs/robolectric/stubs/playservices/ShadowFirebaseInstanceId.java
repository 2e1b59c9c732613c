package stubs.playservices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.lang.reflect.Field;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for Firebase's instance-id service (com.google.firebase.iid.FirebaseInstanceId), the
 * push-token source of Firebase Cloud Messaging, which needs Google's servers: this installation
 * gets an id of its own and a push token made from it, at once and without a network.
 */
@Implements(className = "com.google.firebase.iid.FirebaseInstanceId", isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private static String id;

    @Resetter
    public static void reset() {
        instance = null;
        id = null;
    }

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        if (instance == null) {
            id = UUID.randomUUID().toString();
            instance = allocate();
        }
        return instance;
    }

    /** The instance, made without its constructor (which wants a configured FirebaseApp), with its shadow. */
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
        String token = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    @Implementation
    protected String getToken() {
        return "push-" + id;
    }
}
