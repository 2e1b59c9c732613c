/*
 * Keeps a set of closeables whose closeAll must run on the main thread.
 */
package app.viewmodel.hilt;

import android.os.Looper;

import threads.AuthMapper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {
    public final HashSet closeables;

    public CloseableRegistry() {
        super();
        this.closeables = new HashSet();
    }

    public final void closeAll() {
        // The main thread is read once from the main Looper and cached in the shared static
        // AuthMapper.mainThread, which later calls reuse.
        if (AuthMapper.mainThread == null) {
            AuthMapper.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != AuthMapper.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // After the thread check, an empty set returns normally.
        final Iterator iterator = this.closeables.iterator();
        // Any registered entry fails with a cast error.
        if (iterator.hasNext()) {
            final ClassCastException ex = new ClassCastException();
            throw ex;
        }
    }
}
