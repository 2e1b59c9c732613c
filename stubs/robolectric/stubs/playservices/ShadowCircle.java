package stubs.playservices;

import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Stand-in for the Play services host's side of a Circle on a {@link ShadowGoogleMap}. */
@Implements(Circle.class)
public class ShadowCircle {
    @RealObject
    private Circle real;
    ShadowGoogleMap map;
    LatLng center;
    double radius;
    int fillColor, strokeColor;
    Object tag;

    /**
     * The delegate is ignored here, unlike Play services, where Circle forwards each call to it;
     * these fields hold the state instead.
     */
    @Implementation protected void __constructor__(zzh delegate) { }

    @Implementation
    protected void remove() {
        if (map != null) map.removed(real);
        map = null;
    }

    @Implementation protected LatLng getCenter() { return center; }
    @Implementation protected double getRadius() { return radius; }
    @Implementation protected int getFillColor() { return fillColor; }
    @Implementation protected Object getTag() { return tag; }
    @Implementation protected void setTag(Object t) { tag = t; }
    @Implementation public boolean equals(Object other) { return real == other; }
    @Implementation public int hashCode() { return System.identityHashCode(real); }
}
