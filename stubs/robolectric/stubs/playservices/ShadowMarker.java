package stubs.playservices;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Stand-in for the Play services host's side of a Marker on a {@link ShadowGoogleMap}. */
@Implements(Marker.class)
public class ShadowMarker {
    @RealObject
    private Marker real;
    ShadowGoogleMap map;
    LatLng position;
    String title, snippet;
    BitmapDescriptor icon;
    float alpha = 1, zIndex, anchorU = 0.5f, anchorV = 1;
    Object tag;
    boolean infoWindowShown;

    /**
     * The delegate is ignored, unlike Play services, where Marker forwards each call to it; these
     * fields hold the state.
     */
    @Implementation protected void __constructor__(zzt delegate) { }

    @Implementation
    protected void remove() {
        hideInfoWindow();
        if (map != null) map.removed(real);
        map = null;
    }

    /** Whether the marker is still on its map. */
    public boolean isOnMap() {
        return map != null;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Implementation protected LatLng getPosition() { return position; }
    @Implementation protected void setPosition(LatLng p) { position = p; }
    @Implementation protected String getTitle() { return title; }
    @Implementation protected void setTitle(String t) { title = t; }
    @Implementation protected String getSnippet() { return snippet; }
    @Implementation protected void setSnippet(String s) { snippet = s; }
    @Implementation protected void setIcon(BitmapDescriptor i) { icon = i; }
    @Implementation protected float getAlpha() { return alpha; }
    @Implementation protected void setAlpha(float a) { alpha = a; }
    @Implementation protected float getZIndex() { return zIndex; }
    @Implementation protected void setZIndex(float z) { zIndex = z; }
    @Implementation protected void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    @Implementation protected Object getTag() { return tag; }
    @Implementation protected void setTag(Object t) { tag = t; }
    /**
     * Draws nothing: it only marks the window open, and only while the marker is on a map.
     */
    @Implementation protected void showInfoWindow() { infoWindowShown = map != null; }
    @Implementation protected boolean isInfoWindowShown() { return infoWindowShown; }

    @Implementation
    protected void hideInfoWindow() {
        if (!infoWindowShown) return;
        infoWindowShown = false;
        if (map != null) map.infoWindowClosed(real);
    }

    @Implementation public boolean equals(Object other) { return real == other; }
    @Implementation public int hashCode() { return System.identityHashCode(real); }
}
