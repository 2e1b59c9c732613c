/*
 * Byte collector that LineReader fills when a line runs past one buffer read; toString decodes the
 * gathered bytes with that reader's charset.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader lineReader;

    public LineBuffer(LineReader lineReader, int initialCapacity) {
        super(initialCapacity);
        this.lineReader = lineReader;
    }

    /** Returns the collected bytes as text, without a trailing '\r'. */
    @Override public String toString() {
        int length = count;
        // The CR of a CRLF pair can be the last byte of one read while its LF arrives in the next,
        // so it must be dropped here; collected bytes "ab\r" yield "ab".
        if (length > 0 && buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(buf, 0, length, lineReader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from an existing Charset object, so decoding by it should not fail.
            throw new AssertionError(e);
        }
    }
}
