/*
 * Wraps a Handle as a Destination; source is its only state and there is no behaviour.
 */
package app.navigation2;

import destinations.Destination;

import handles.Handle;

public final class ProfileHolder implements Destination {
    public final Handle source;

    public ProfileHolder(Handle source) {
        this.source = source;
    }
}
