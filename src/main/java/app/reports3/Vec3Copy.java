/*
 * Vec3 subtype adding nothing; its constructor passes all three coordinates to Vec3.
 */
package app.reports3;

public final class Vec3Copy extends Vec3 {
    public Vec3Copy(double x, double y, double z) {
        super(x, y, z);
    }
}
