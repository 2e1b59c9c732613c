package stubs.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Stand-in for the activity manager's pending results (Activity.createPendingResult): sending one
 * delivers the result code and data, filled into the data it was made with, to the activity's
 * onActivityResult under the request code it was made for, on the main thread, as the system
 * does; a one-shot result is delivered once. Every other PendingIntent is Robolectric's.
 */
@Implements(PendingIntent.class)
public class ShadowPendingResult extends ShadowPendingIntent {
    private Activity activity;
    private int requestCode;
    private Intent data;
    private boolean oneShot, sent;

    static PendingIntent create(Activity activity, int requestCode, Intent data, int flags) {
        PendingIntent result = Shadow.newInstanceOf(PendingIntent.class);
        ShadowPendingResult shadow = Shadow.extract(result);
        shadow.activity = activity;
        shadow.requestCode = requestCode;
        shadow.data = data;
        shadow.oneShot = (flags & PendingIntent.FLAG_ONE_SHOT) != 0;
        return result;
    }

    @Override
    @Implementation
    protected void send(Context context, int code, Intent intent) throws PendingIntent.CanceledException {
        if (activity == null) {
            super.send(context, code, intent);
            return;
        }
        if (oneShot && sent) throw new PendingIntent.CanceledException();
        sent = true;
        Intent result = data == null ? intent : new Intent(data);
        if (data != null && intent != null) result.fillIn(intent, 0);
        new Handler(Looper.getMainLooper()).post(() -> Shadows.shadowOf(activity).callOnActivityResult(requestCode, code, result));
    }
}
