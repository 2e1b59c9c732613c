package stubs.playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Play services' location entry point: its clients talk to {@link PlayServicesHost}. */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    /**
     * Each overload asks PlayServicesHost for its client, passing the application context, instead
     * of binding to Play services.
     */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return PlayServicesHost.fusedLocationClient(context.getApplicationContext());
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return PlayServicesHost.fusedLocationClient(activity.getApplicationContext());
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return PlayServicesHost.geofencingClient(context.getApplicationContext());
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Activity activity) {
        return PlayServicesHost.geofencingClient(activity.getApplicationContext());
    }
}
