/*
 * Stateless Marker2 kept as one shared INSTANCE for reuse.
 */
package app.about.nav;

public final class DefaultMarker implements Marker2 {
   public static final DefaultMarker INSTANCE = new DefaultMarker();
}
