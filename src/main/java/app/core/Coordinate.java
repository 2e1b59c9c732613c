/*
 * Immutable latitude/longitude pair with value equality.
 */
package app.core;

public final class Coordinate {
    public final double latitude;
    public final double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coordinate)) {
            return false;
        }
        Coordinate other = (Coordinate) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashCode.
        if (Double.compare(this.latitude, other.latitude) != 0) {
            return false;
        }
        return (Double.compare(this.longitude, other.longitude) == 0);
    }

    @Override
    public final int hashCode() {
        long l = Double.doubleToLongBits(this.latitude);
        // Folds the 64 bits into 32 as Double.hashCode does; e.g. -0.0 has bits
        // 0x8000000000000000, folding gives 0x8000000080000000, and the int cast yields
        // Integer.MIN_VALUE.
        l ^= l >>> 32L;
        int hash = (int)l;
        l = Double.doubleToLongBits(this.longitude);
        l ^= l >>> 32L;
        return hash * 31 + (int)l;
    }

    @Override
    public final String toString() {
        return "Coordinate(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
