/*
 * Wraps a Handle as a Destination, kept in the source field only.
 */
package app.navigation2;

import destinations.Destination;

import handles.Handle;

public final class ReportHolder implements Destination {
    public final Handle source;

    public ReportHolder(Handle source) {
        this.source = source;
    }
}
