/*
 * Handle that throws IllegalStateException from checkNotReleased once released is true; volatile
 * makes that flag visible across threads.
 */
package app.pool;

public final class ReleasableHandle {
    public volatile boolean released;

    public void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
