/*
 * Stateless Marker2 offered as one shared INSTANCE, alongside DefaultMarker.
 */
package app.about.nav;

public final class NoneMarker implements Marker2 {
   public static final NoneMarker INSTANCE = new NoneMarker();
}
