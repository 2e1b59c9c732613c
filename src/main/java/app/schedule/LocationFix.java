/*
 * Immutable snapshot of a core Location's latitude, longitude and accuracy as floats, with value
 * equality, a hash and a string form. The three floats are read once in the constructor, so later
 * changes to the Location do not reach this object.
 */
package app.schedule;

import app.lambdas.FragmentUtils;
import com.obleza.norsarix.core.Location;
import x3.ComposeUpdater;

public final class LocationFix {
    public final float latitude;
    public final float longitude;
    public final float accuracy;

    public LocationFix(Location location) {
        float latitude = location.getLatitude();
        float longitude = location.getLongitude();
        float accuracy = location.getAccuracy();
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocationFix)) {
            return false;
        }
        LocationFix other = (LocationFix) object;
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, agreeing with
        // hashCode's use of raw float bits.
        if (Float.compare(this.latitude, other.latitude) != 0) {
            return false;
        }
        if (Float.compare(this.longitude, other.longitude) != 0) {
            return false;
        }
        return Float.compare(this.accuracy, other.accuracy) == 0;
    }

    public final int hashCode() {
        // The latitude bits times 31 are passed with the longitude to ComposeUpdater.combineHash,
        // and the accuracy bits are added to that result.
        return Float.floatToIntBits(this.accuracy) + ComposeUpdater.combineHash(this.longitude, Float.floatToIntBits(this.latitude) * 31, 31);
    }

    public final String toString() {
        // The text starts with "Location(" rather than the class name;
        // FragmentUtils.buildFloatString receives the accuracy, the closing ")" and the builder
        // and supplies the returned string.
        StringBuilder sb = new StringBuilder("Location(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", accuracy=");
        return FragmentUtils.buildFloatString(this.accuracy, ")", sb);
    }
}
