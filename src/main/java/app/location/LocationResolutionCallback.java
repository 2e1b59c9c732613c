package app.location;

import android.location.Address;

import app.ui2.UiEffects;

import com.obleza.norsarix.core.LocationReceiver;
import com.obleza.norsarix.core.LocationResolution;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Turns a geocoded address into a LocationResolution for the owner's receiver.
 */
public final class LocationResolutionCallback implements Function1<Address, Unit> {
    public final LocationTrackingController owner;
    public final double latitude;
    public final double longitude;

    public LocationResolutionCallback(LocationTrackingController owner, double latitude, double longitude) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Unit invoke(Address address) {
        LocationTrackingController owner = this.owner;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // If get returns null, the result is dropped and nothing is sent.
        LocationReceiver receiver = (LocationReceiver) owner.receiver.get();
        if (receiver != null) {
            String address1;
            // A null address skips formatting and goes straight to the coordinate fallback.
            if (address != null) {
                address1 = UiEffects.formatAddress(address);
            } else {
                address1 = null;
            }
            // Fall back to the raw coordinates when no address text is available.
            if (address1 == null) {
                // For example, 51.5 and -0.12 give the text "(51.5, -0.12)".
                address1 = "(" + latitude + ", " + longitude + ")";
            }
            receiver.sendLocationResolution(new LocationResolution(latitude, longitude, address1));
        }
        return Unit.INSTANCE;
    }
}
