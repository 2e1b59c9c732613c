/*
 * Wraps a RandomAccessFile shared by readers handed out through reader. The ReentrantLock guards
 * the closed flag and openCount, while the object monitor guards direct file access in size and
 * close. close marks the handle closed but closes the file only when openCount is zero. After
 * close, reader and size throw IllegalStateException.
 */
package app.bytes;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed = false;
    /**
     * Counts the readers handed out by reader. While this count is nonzero, close leaves the file
     * open.
     */
    public int openCount = 0;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            // closed is set before openCount is checked, so new use is rejected even if the file
            // itself stays open.
            this.closed = true;
            // The file stays open while readers are still using it.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The file is closed outside the lock, under the same monitor that size uses to read the
        // length.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // close declares no checked exceptions, so an IOException is rethrown unchecked
                // through sneakyThrow.
                throw sneakyThrow(e);
            }
        }
    }

    public final FileHandleSource reader(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // The count is incremented under the lock after the closed check, so a handle that
            // close has marked closed never gains a reader.
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, position);
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        // The length is read under the object monitor, not the lock.
        synchronized (this) {
            return this.file.length();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
