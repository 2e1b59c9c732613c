package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A byte destination that can be flushed, closed and bound to a timeout.
 */
public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write2(Buffer2 source, long byteCount);
}
