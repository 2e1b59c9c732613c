/*
 * Holds one cache key's state: two clean files and two temporary dirty files named from the key,
 * their lengths, the readable and zombie flags, any current editor, and a count of open snapshots.
 * newSnapshot hands out a Snapshot and raises that count, and Snapshot.close lowers it again.
 */
package app.diskcache;

import java.io.IOException;
import java.util.ArrayList;

import app.bytes.c0_2;

public final class Entry {
    public Editor currentEditor;
    public final DiskCache cache;
    public final String key;
    public boolean readable;
    public int lockingSourceCount;
    public boolean zombie;
    public final long[] lengths = new long[2];
    public final ArrayList cleanFiles = new ArrayList(2);
    public final ArrayList dirtyFiles = new ArrayList(2);

    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // For key "abc" the loop yields clean "abc.0" and "abc.1" and dirty "abc.0.tmp" and
        // "abc.1.tmp"; setLength cuts the builder back to "abc." on each pass.
        StringBuilder sbAppend = new StringBuilder(key).append('.');
        int length = sbAppend.length();
        for (int i = 0; i < 2; i++) {
            sbAppend.append(i);
            this.cleanFiles.add(this.cache.directory.d(sbAppend.toString()));
            sbAppend.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.d(sbAppend.toString()));
            sbAppend.setLength(length);
        }
    }

    public final Snapshot newSnapshot() {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            DiskCache diskCache = this.cache;
            c0_2 path = (c0_2) arrayList.get(i);
            // If K returns false for any clean file, the entry is removed and null is returned,
            // also when removeEntry throws.
            if (!diskCache.fileSystem.K(path)) {
                try {
                    // removeEntry may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    diskCache.removeEntry(this);
                    return null;
                } catch (IOException unused) {
                    return null;
                }
            }
            i++;
        }
        this.lockingSourceCount++;
        return new Snapshot(this.cache, this);
    }
}
