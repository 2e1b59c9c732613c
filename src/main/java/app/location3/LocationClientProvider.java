/*
 * Produces, on each invoke, one of three objects picked by the variant fixed at construction: the
 * fused location provider client for the context, a broadcast PendingIntent aimed at
 * LocationUpdatesBroadcastReceiver, or the result of ImageHelper.createLoaderConfig. Any variant
 * other than 0 or 1 takes the last branch.
 */
package app.location3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.LocationServices;
import com.obleza.android.service.location.provider.LocationUpdatesBroadcastReceiver;

import app.imageutil.ImageHelper;

public final class LocationClientProvider implements fo.a_2 {

    public final int variant;
    public final Context context;

    public LocationClientProvider(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LocationServices.getFusedLocationProviderClient(this.context);
            case 1:
                Intent intent = new Intent(this.context, LocationUpdatesBroadcastReceiver.class);
                intent.setAction("com.obleza.android.service.location.provider.ACTION_LOCATION_UPDATE");
                // From API 31 a PendingIntent must state its mutability; 33554432 is
                // PendingIntent.FLAG_MUTABLE, which lets the location service add its results to
                // the intent. Older releases get no extra flag.
                int flags = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
                // The context, request code 0 and action are the same on every call, so with
                // FLAG_UPDATE_CURRENT repeated calls match one PendingIntent and refresh its
                // extras.
                return PendingIntent.getBroadcast(this.context, 0, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                return ImageHelper.createLoaderConfig(this.context);
        }
    }
}
