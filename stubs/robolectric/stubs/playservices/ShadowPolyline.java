package stubs.playservices;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services host's side of a Polyline (a route) on a {@link ShadowGoogleMap}. */
@Implements(Polyline.class)
public class ShadowPolyline {
    @RealObject
    private Polyline real;
    ShadowGoogleMap map;
    List<LatLng> points = new ArrayList<>();
    float width;
    int color;
    Object tag;

    /**
     * The delegate is ignored, unlike Play services, where Polyline forwards each call to it; the
     * state lives in these fields.
     */
    @Implementation protected void __constructor__(zzz delegate) { }

    @Implementation
    protected void remove() {
        if (map != null) map.removed(real);
        map = null;
    }

    @Implementation protected List<LatLng> getPoints() { return new ArrayList<>(points); }
    @Implementation protected void setPoints(List<LatLng> p) { points = new ArrayList<>(p); }
    @Implementation protected float getWidth() { return width; }
    @Implementation protected int getColor() { return color; }
    @Implementation protected Object getTag() { return tag; }
    @Implementation protected void setTag(Object t) { tag = t; }
    @Implementation public boolean equals(Object other) { return real == other; }
    @Implementation public int hashCode() { return System.identityHashCode(real); }
}
