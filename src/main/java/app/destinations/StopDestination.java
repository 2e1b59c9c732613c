/*
 * Stateless destination with no fields, used through one shared static instance.
 */
package app.destinations;

public final class StopDestination implements Destination {
    public static final StopDestination instance = new StopDestination();
}
