/*
 * Describes a source backed by a Buffer2 that also acts as a ReadableByteChannel. It offers typed
 * reads, lookahead and search over buffered bytes, and an InputStream view.
 */
package app.bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();

    long indexOfByteString(ByteString byteString);

    InputStream inputStream();

    byte readByte();

    ByteString readByteString(long byteCount);

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readInto(Buffer2 sink, long byteCount) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount);

    String readUtf8Line();

    boolean request(long byteCount);

    void require(long byteCount);

    /**
     * The choices for select arrive as a SegmentedByteString, which is a list of ByteString
     * segments.
     */
    int select(SegmentedByteString segmentedByteString);

    void skip(long byteCount);

    long readAll(BufferedSink bufferedSink);

    boolean rangeEquals(long offset, ByteString byteString);
}
