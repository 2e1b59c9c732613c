package stubs.playservices;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the Play services host behind CameraUpdateFactory: each update carries a
 * {@link CameraMove} that {@link ShadowGoogleMap} applies to its camera.
 */
@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    private static CameraUpdate update(CameraMove move) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class, ReflectionHelpers.ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
    }

    @Implementation
    protected static CameraUpdate zoomTo(float zoom) {
        CameraMove move = new CameraMove();
        move.zoom = zoom;
        return update(move);
    }

    @Implementation
    protected static CameraUpdate zoomBy(float amount) {
        CameraMove move = new CameraMove();
        move.zoomBy = amount;
        return update(move);
    }

    @Implementation
    protected static CameraUpdate newLatLng(LatLng target) {
        CameraMove move = new CameraMove();
        move.target = target;
        return update(move);
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        CameraMove move = new CameraMove();
        move.target = target;
        move.zoom = zoom;
        return update(move);
    }

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition position) {
        // Unlike the Maps library, which moves to the whole position given, only its target and
        // zoom are kept; the camera's current tilt and bearing stay.
        return newLatLngZoom(position.target, position.zoom);
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraMove move = new CameraMove();
        move.bounds = bounds;
        move.padding = padding;
        return update(move);
    }
}
