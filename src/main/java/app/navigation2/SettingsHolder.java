/*
 * Wraps a Handle as a Destination, holding it in source and doing nothing else.
 */
package app.navigation2;

import destinations.Destination;

import handles.Handle;

public final class SettingsHolder implements Destination {
    public final Handle source;

    public SettingsHolder(Handle source) {
        this.source = source;
    }
}
