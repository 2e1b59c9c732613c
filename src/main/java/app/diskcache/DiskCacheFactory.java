/*
 * Builds one DiskCache from the size limit, task runner, file system and directory, and also keeps
 * that file system.
 */
package app.diskcache;

import gr.w_2;

import app.bytes.c0_2;
import app.bytes.q_2;

public final class DiskCacheFactory {
    public final DiskCache cache;
    public final q_2 fileSystem;

    public DiskCacheFactory(long maxSize, w_2 taskRunner, q_2 fileSystem, c0_2 directory) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(maxSize, taskRunner, fileSystem, directory);
    }
}
