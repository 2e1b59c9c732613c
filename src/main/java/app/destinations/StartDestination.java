/*
 * Stateless destination with no fields, used through one shared static instance.
 */
package app.destinations;

public final class StartDestination implements Destination {
    public static final StartDestination instance = new StartDestination();
}
