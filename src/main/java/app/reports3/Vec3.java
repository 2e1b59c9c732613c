/*
 * Immutable three-component double vector whose coordinates are fixed at construction.
 */
package app.reports3;

public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
