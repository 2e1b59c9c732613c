/*
 * Read handle on an Entry. Its close takes effect once and lowers the entry's open-snapshot count
 * under the cache's lock.
 */
package app.diskcache;

import java.io.Closeable;

import xq.m;

public final class Snapshot implements Closeable {
    public final DiskCache cache;
    public final Entry entry;
    public boolean closed;

    public Snapshot(DiskCache cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override // java.io.Closeable
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.cache;
        synchronized (diskCache) {
            int i = this.entry.lockingSourceCount - 1;
            this.entry.lockingSourceCount = i;
            // A zombie entry is removed only when its last snapshot closes: a count of 2 drops to
            // 1, then to 0, and then removeEntry runs.
            if (i == 0 && this.entry.zombie) {
                m lock = DiskCache.LOCK;
                diskCache.removeEntry(this.entry);
            }
        }
    }
}
