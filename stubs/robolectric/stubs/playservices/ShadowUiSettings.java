package stubs.playservices;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the Play services host's map controls (UiSettings of a {@link ShadowGoogleMap}). */
@Implements(UiSettings.class)
public class ShadowUiSettings {
    private boolean gestures = true, compass, rotate = true, toolbar, indoor, zoomControls, myLocationButton;

    @Implementation protected void __constructor__(IUiSettingsDelegate delegate) { }

    /**
     * Only the gesture flag and rotate change here; in Play services this also switches scroll,
     * zoom and tilt gestures, which this stub doesn't keep.
     */
    @Implementation protected void setAllGesturesEnabled(boolean b) { gestures = b; rotate = b; }
    @Implementation protected void setCompassEnabled(boolean b) { compass = b; }
    @Implementation protected void setRotateGesturesEnabled(boolean b) { rotate = b; }
    @Implementation protected void setMapToolbarEnabled(boolean b) { toolbar = b; }
    @Implementation protected void setIndoorLevelPickerEnabled(boolean b) { indoor = b; }
    @Implementation protected void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    @Implementation protected void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    @Implementation protected boolean isCompassEnabled() { return compass; }
    @Implementation protected boolean isRotateGesturesEnabled() { return rotate; }
    @Implementation protected boolean isZoomControlsEnabled() { return zoomControls; }
    @Implementation protected boolean isMyLocationButtonEnabled() { return myLocationButton; }
}
