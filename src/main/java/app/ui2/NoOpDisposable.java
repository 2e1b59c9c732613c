/*
 * A Disposable whose dispose call has no effect, so calling it any number of times changes
 * nothing.
 */
package app.ui2;

import runtime.Disposable;

public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
