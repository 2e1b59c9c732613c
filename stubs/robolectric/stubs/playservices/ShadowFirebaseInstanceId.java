package stubs.playservices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.iid.Metadata;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase instance ids, which on a device come from Google's servers through Play
 * services: the instance id answers with the push token {@link PlayServicesHost} gave this device.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    private static FirebaseInstanceId instance;

    @Implementation
    @SuppressWarnings("rawtypes")
    protected void __constructor__(FirebaseApp app, Metadata metadata, Executor tasks, Executor files, Provider userAgent,
            Provider heartBeat, FirebaseInstallationsApi installations) {
    }

    /**
     * Unlike Firebase, which needs the default FirebaseApp to be initialized, this builds one
     * shared instance from null arguments on first use.
     */
    @Implementation
    protected static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseInstanceId.class,
                    ClassParameter.from(FirebaseApp.class, null), ClassParameter.from(Metadata.class, null),
                    ClassParameter.from(Executor.class, null), ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Provider.class, null), ClassParameter.from(Provider.class, null),
                    ClassParameter.from(FirebaseInstallationsApi.class, null));
        }
        return instance;
    }

    /**
     * Answers an already-completed task without any server call; the id is just the token's first
     * 11 characters.
     */
    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        String token = PlayServicesHost.token();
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
        PlayServicesHost.reset();
    }
}
