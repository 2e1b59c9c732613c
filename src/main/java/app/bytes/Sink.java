/*
 * Declares a closeable, flushable byte destination that is fed from an okio.Buffer.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    okio.Timeout timeout();

    void write2(okio.Buffer source, long byteCount);
}
