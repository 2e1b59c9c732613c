/*
 * Wraps a Handle as a Destination, exposing it through source with no other behaviour.
 */
package app.navigation2;

import destinations.Destination;

import handles.Handle;

public final class HistoryHolder implements Destination {
    public final Handle source;

    public HistoryHolder(Handle source) {
        this.source = source;
    }
}
