package stubs.playservices;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Play services host behind the Maps SDK's SupportMapFragment: these
 * machines have no Play services, so the map the fragment hands out comes from here, a
 * {@link ShadowGoogleMap} that keeps the markers, routes and camera moves the app makes.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    private GoogleMap map;

    /** The fragment's map (one per fragment, as the host gives it). */
    public GoogleMap getMap() {
        if (map == null) map = new GoogleMap((IGoogleMapDelegate) null);
        return map;
    }

    /** The host answers once the map is loaded: on the main thread, after the call. */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }
}
