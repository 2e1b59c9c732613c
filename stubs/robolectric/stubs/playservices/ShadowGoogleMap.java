package stubs.playservices;

import android.location.Location;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map that Google Play services renders: no tiles, but the markers, circles and
 * polylines the app adds, its camera (moved by the app's camera updates), padding, map type,
 * location layer and listeners, so the app's own map code runs and can be observed.
 */
@Implements(GoogleMap.class)
public class ShadowGoogleMap {
    /** A viewport of this size (pixels) frames the bounds of newLatLngBounds. */
    static final int WIDTH = 1080, HEIGHT = 1920;

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private float maxZoom = 21;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private int paddingTop, paddingBottom;
    private boolean myLocationEnabled;
    private UiSettings uiSettings;
    private GoogleMap.OnMarkerClickListener markerClick;
    private GoogleMap.OnInfoWindowClickListener infoWindowClick;
    private GoogleMap.OnInfoWindowCloseListener infoWindowClose;
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;
    private GoogleMap.OnCameraMoveStartedListener moveStarted;
    private GoogleMap.OnCameraMoveListener move;
    private GoogleMap.OnCameraIdleListener idle;
    private GoogleMap.OnMyLocationChangeListener myLocation;
    private GoogleMap.OnMyLocationButtonClickListener myLocationButton;

    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    // ---- objects ----

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        // Only position, title, snippet, icon, alpha and z-index are copied from the options;
        // anchor, draggability, visibility and the rest are dropped, unlike Play services, which
        // applies them all.
        Marker marker = ReflectionHelpers.callConstructor(Marker.class, ReflectionHelpers.ClassParameter.from(com.google.android.gms.internal.maps.zzt.class, null));
        ShadowMarker shadow = Shadow.extract(marker);
        shadow.map = this;
        shadow.position = options.getPosition();
        shadow.title = options.getTitle();
        shadow.snippet = options.getSnippet();
        shadow.icon = options.getIcon();
        shadow.alpha = options.getAlpha();
        shadow.zIndex = options.getZIndex();
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        // Only points, width and colour carry over; other PolylineOptions such as pattern or
        // geodesic are dropped.
        Polyline polyline = ReflectionHelpers.callConstructor(Polyline.class, ReflectionHelpers.ClassParameter.from(com.google.android.gms.internal.maps.zzz.class, null));
        ShadowPolyline shadow = Shadow.extract(polyline);
        shadow.map = this;
        shadow.points = new ArrayList<>(options.getPoints());
        shadow.width = options.getWidth();
        shadow.color = options.getColor();
        polylines.add(polyline);
        return polyline;
    }

    @Implementation
    protected Circle addCircle(CircleOptions options) {
        // Only centre, radius and the two colours carry over; stroke width and other CircleOptions
        // are dropped.
        Circle circle = ReflectionHelpers.callConstructor(Circle.class, ReflectionHelpers.ClassParameter.from(com.google.android.gms.internal.maps.zzh.class, null));
        ShadowCircle shadow = Shadow.extract(circle);
        shadow.map = this;
        shadow.center = options.getCenter();
        shadow.radius = options.getRadius();
        shadow.fillColor = options.getFillColor();
        shadow.strokeColor = options.getStrokeColor();
        circles.add(circle);
        return circle;
    }

    void removed(Object object) {
        markers.remove(object);
        polylines.remove(object);
        circles.remove(object);
    }

    @Implementation
    protected void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Circle c : new ArrayList<>(circles)) c.remove();
    }

    // ---- camera ----

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    private void apply(CameraUpdate update, int reason) {
        CameraMove move = (CameraMove) ObjectWrapper.unwrap(update.zzb());
        if (moveStarted != null) moveStarted.onCameraMoveStarted(reason);
        camera = move.apply(camera, WIDTH, HEIGHT - paddingTop - paddingBottom, maxZoom);
        if (this.move != null) this.move.onCameraMove();
        if (idle != null) idle.onCameraIdle();
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        apply(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        apply(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    /**
     * The duration is ignored: the camera jumps at once and onFinish runs before this returns,
     * where Play services animates and calls it later; onCancel is never called.
     */
    @Implementation
    protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        apply(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) callback.onFinish();
    }

    /**
     * Does nothing, whereas Play services stops a running animation and cancels its callback; here
     * no animation is ever in progress.
     */
    @Implementation
    protected void stopAnimation() {
    }

    @Implementation
    protected void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    /**
     * Only the maximum comes back to 21; no minimum zoom preference is kept in this stub.
     */
    @Implementation
    protected void resetMinMaxZoomPreference() {
        maxZoom = 21;
    }

    /**
     * Left and right padding are ignored; top and bottom only shrink the height the camera frames.
     */
    @Implementation
    protected void setPadding(int left, int top, int right, int bottom) {
        paddingTop = top;
        paddingBottom = bottom;
    }

    /** The user drags the map to the target: a gesture, as the host reports it. */
    public void pan(LatLng target) {
        if (moveStarted != null) moveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        if (move != null) move.onCameraMove();
        if (idle != null) idle.onCameraIdle();
    }

    // ---- map type, location layer, settings ----

    @Implementation protected int getMapType() { return mapType; }
    @Implementation protected void setMapType(int type) { mapType = type; }
    @Implementation protected boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Only stored: Play services throws SecurityException when enabling without location
     * permission, which this stub never checks.
     */
    @Implementation protected void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = ReflectionHelpers.callConstructor(UiSettings.class, ReflectionHelpers.ClassParameter.from(IUiSettingsDelegate.class, null));
        }
        return uiSettings;
    }

    /** The host's location layer reports where the device is (only while it is enabled). */
    public void moveMyLocation(Location location) {
        if (myLocationEnabled && myLocation != null) myLocation.onMyLocationChange(location);
    }

    // ---- listeners and taps ----

    @Implementation protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener l) { markerClick = l; }
    @Implementation protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener l) { infoWindowClick = l; }
    @Implementation protected void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener l) { infoWindowClose = l; }
    @Implementation protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter a) { infoWindowAdapter = a; }
    @Implementation protected void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener l) { moveStarted = l; }
    @Implementation protected void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener l) { move = l; }
    @Implementation protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener l) { idle = l; }
    @Implementation protected void setOnMyLocationChangeListener(GoogleMap.OnMyLocationChangeListener l) { myLocation = l; }
    @Implementation protected void setOnMyLocationButtonClickListener(GoogleMap.OnMyLocationButtonClickListener l) { myLocationButton = l; }

    /**
     * The user taps the marker: the app's listener first; unless it consumes the tap, the host
     * centres on the marker and opens its info window. Answers the info window's content view
     * (from the app's adapter), or null for the default one.
     */
    public android.view.View tap(Marker marker) {
        if (markerClick == null || !markerClick.onMarkerClick(marker)) {
            camera = new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing);
            marker.showInfoWindow();
        }
        if (!marker.isInfoWindowShown() || infoWindowAdapter == null) return null;
        android.view.View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    /** The user taps the open info window of the marker. */
    public void tapInfoWindow(Marker marker) {
        if (infoWindowClick != null) infoWindowClick.onInfoWindowClick(marker);
    }

    void infoWindowClosed(Marker marker) {
        if (infoWindowClose != null) infoWindowClose.onInfoWindowClose(marker);
    }

    /** The markers whose title is the given one. */
    public List<Marker> markersTitled(String title) {
        List<Marker> result = new ArrayList<>();
        for (Marker m : markers) {
            if (title.equals(m.getTitle())) result.add(m);
        }
        return result;
    }
}
