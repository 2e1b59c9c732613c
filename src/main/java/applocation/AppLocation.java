/*
 * An immutable value holding a time, latitude, longitude and horizontal accuracy, with value-based
 * equality, hashing and a readable toString. withTime makes a copy with only the time replaced,
 * and the three-argument constructor sets time to 0.
 */
package applocation;

import app.inject2.HashUtils;
import app.lambdas.FragmentUtils;

public final class AppLocation {
    public final long time;
    public final double latitude;
    public final double longitude;
    public final float hAccuracy;

    public AppLocation(long time, double latitude, double longitude, float hAccuracy) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hAccuracy = hAccuracy;
    }

    /**
     * A static copy helper that carries over the receiver's latitude, longitude and hAccuracy. A
     * null receiver throws NullPointerException.
     */
    public static AppLocation withTime(AppLocation $this$copy, long time) {
        double latitude = $this$copy.latitude;
        double longitude = $this$copy.longitude;
        float hAccuracy = $this$copy.hAccuracy;
        return new AppLocation(time, latitude, longitude, hAccuracy);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppLocation)) return false;
        AppLocation appLocation = (AppLocation) o;
        if (time != appLocation.time) return false;
        // Unlike ==, Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as unequal
        // to -0.0. This keeps equals consistent with the bit-based hashCode.
        if (Double.compare(latitude, appLocation.latitude) != 0) return false;
        if (Double.compare(longitude, appLocation.longitude) != 0) return false;
        return Float.compare(hAccuracy, appLocation.hAccuracy) == 0;
    }

    @Override
    public final int hashCode() {
        long timeValue = time;
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Each 64-bit value is folded to an int by xoring its two halves. The parts are then
        // combined as ((time*31 + lat)*31 + lon)*31 + the accuracy bits.
        return Float.floatToIntBits(hAccuracy) + (((((int) (timeValue ^ (timeValue >>> 32))) * 31) + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31 + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils.labeledBuilder(time, "AppLocation(time=", ", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", hAccuracy=");
        return FragmentUtils.buildFloatString(hAccuracy, ")", builder);
    }

    public AppLocation(double latitude, double longitude, float hAccuracy) {
        this(0L, latitude, longitude, hAccuracy);
    }
}
