/*
 * Its clients, unlike Play services', serve only transition updates; other calls throw.
 */
package stubs.playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Play services' activity recognition entry point: its client talks to {@link PlayServicesHost}. */
@Implements(ActivityRecognition.class)
public class ShadowActivityRecognition {
    @Implementation
    protected static ActivityRecognitionClient getClient(Context context) {
        return PlayServicesHost.activityRecognitionClient(context.getApplicationContext());
    }

    @Implementation
    protected static ActivityRecognitionClient getClient(Activity activity) {
        return PlayServicesHost.activityRecognitionClient(activity.getApplicationContext());
    }
}
