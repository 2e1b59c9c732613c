package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * <p>A line ends with "\n" or "\r\n". Reaching the end of the stream throws an
 * {@link EOFException}. Only US-ASCII is accepted as the charset.
 */
public final class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;

    public byte[] buf;
    public int pos;
    public int limit;

    public LineReader(FileInputStream stream, Charset charset) {
        if (stream == null || charset == null) {
            throw new NullPointerException();
        }
        // The byte-wise search for '\n' and '\r' needs one byte per character, so other charsets
        // are rejected.
        if (!charset.equals(FileUtils.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    /**
     * Closes the reader by closing the underlying {@link InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        // Locking on the stream keeps close and readLine from interleaving; a null buf marks the
        // reader closed, so a second close does nothing.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            if (pos >= limit) {
                // Refills from index 0 only once every buffered byte has been consumed.
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                limit = result;
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != limit; ++i) {
                if (buf[i] == '\n') {
                    // A '\r' is stripped only if it lies inside this line, after pos.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Room for the bytes already buffered plus 80 more.
            LineBuffer out = new LineBuffer(this, (limit - pos) + 80);
            while (true) {
                out.write(buf, pos, limit - pos);
                // Mark the buffered data as consumed before reading more.
                limit = -1;
                // If this read throws, limit stays -1, so pos >= limit and the next call refills
                // rather than rereading bytes already copied to out.
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    // An unterminated last line is dropped; only EOFException reaches the caller.
                    throw new EOFException();
                }
                pos = 0;
                limit = result;
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != limit; ++i) {
                    if (buf[i] == '\n') {
                        // When '\n' is the first new byte, nothing is left to copy; any '\r'
                        // before it is already in out.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
