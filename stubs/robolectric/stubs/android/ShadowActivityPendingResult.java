package stubs.android;

import android.app.PendingIntent;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the part of Android's activity manager that serves Activity.createPendingResult
 * (Robolectric's host answers it with null): the activity gets a pending result that delivers to
 * its own onActivityResult ({@link ShadowPendingResult}). Robolectric's ShadowActivity does the rest.
 */
@Implements(android.app.Activity.class)
public class ShadowActivityPendingResult extends ShadowActivity {
    @Implementation
    protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        return ShadowPendingResult.create(realActivity, requestCode, data, flags);
    }
}
