package app.bytes;

import java.io.Closeable;

/**
 * A readable byte stream: read fills the given buffer, bounded by byteCount.
 */
public interface Source extends Closeable {
    Timeout timeout();

    long read(Buffer2 sink, long byteCount);
}
