/*
 * Describes a sink backed by a Buffer2 that also acts as a WritableByteChannel. Every write method
 * returns a BufferedSink, so calls can be chained.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer2 buffer();

    BufferedSink emit();

    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int i);

    BufferedSink writeRange(int i, byte[] bytes);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);
}
