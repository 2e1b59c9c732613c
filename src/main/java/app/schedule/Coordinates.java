/*
 * Immutable latitude and longitude pair of doubles with value equality, a matching hash and a
 * readable string form.
 */
package app.schedule;

public final class Coordinates {
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (!(that instanceof Coordinates)) {
                return false;
            } else {
                Coordinates other = (Coordinates) that;
                // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which agrees with
                // hashCode working on the raw bit patterns.
                if (Double.compare(this.latitude, other.latitude) != 0) {
                    return false;
                } else {
                    return Double.compare(this.longitude, other.longitude) == 0;
                }
            }
        }
    }

    public final int hashCode() {
        long xLat = Double.doubleToLongBits(this.latitude);
        // Folds each 64-bit pattern into 32 bits by XORing its high and low halves; the latitude
        // fold is multiplied by 31 before the longitude fold is added, so swapping the two values
        // usually changes the hash.
        int result = (int) (xLat ^ xLat >>> 32);
        long xLng = Double.doubleToLongBits(this.longitude);
        result = result * 31 + (int) (xLng ^ xLng >>> 32);
        return result;
    }

    public final String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }
}
