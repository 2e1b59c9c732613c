/*
 * Declares a closeable byte source that reads into an okio.Buffer.
 */
package app.bytes;

import java.io.Closeable;

public interface Source extends Closeable {
    okio.Timeout timeout();

    long read(okio.Buffer sink, long byteCount);
}
