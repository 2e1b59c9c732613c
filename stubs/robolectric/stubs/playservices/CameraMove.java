package stubs.playservices;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Part of the Maps host stand-in: what a CameraUpdate asks of the camera (a target, a zoom, or
 * bounds to frame with padding), applied by {@link ShadowGoogleMap}.
 */
final class CameraMove {
    LatLng target;
    Float zoom;
    float zoomBy;
    LatLngBounds bounds;
    int padding;

    CameraPosition apply(CameraPosition camera, int width, int height, float maxZoom) {
        LatLng newTarget = target != null ? target : camera.target;
        float newZoom = zoom != null ? zoom : camera.zoom + zoomBy;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            // At zoom z the world is 256 * 2^z pixels wide.
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-9);
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-9);
            double zx = Math.log((width - 2.0 * padding) * 360 / (256 * lngSpan)) / Math.log(2);
            double zy = Math.log((height - 2.0 * padding) * 180 / (256 * latSpan)) / Math.log(2);
            newZoom = (float) Math.min(zx, zy);
        }
        newZoom = Math.max(2, Math.min(newZoom, maxZoom));
        return new CameraPosition(newTarget, newZoom, camera.tilt, camera.bearing);
    }
}
