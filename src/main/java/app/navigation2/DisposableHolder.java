/*
 * Wraps a Handle as a Destination that can also be released; release hands the handle's target to
 * HandleRegistry.dispose.
 */
package app.navigation2;

import destinations.Destination;

import handles.Handle;
import handles.HandleRegistry;

import lifecycle.Releasable;

public final class DisposableHolder implements Destination, Releasable {
    public final Handle source;

    public DisposableHolder(Handle source) {
        this.source = source;
    }

    @Override
    public final void release() {
        HandleRegistry.dispose(source.target);
    }
}
