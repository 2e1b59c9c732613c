/*
 * Route argument carrying one long timestamp, stored without any checks.
 */
package app.routes2;

public final class TimestampArgs implements RouteArgs {
    public final long timestamp;

    public TimestampArgs(long timestamp) {
        this.timestamp = timestamp;
    }
}
