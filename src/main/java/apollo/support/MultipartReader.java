/*
 * Reads a multipart body from a BufferedSource by looking for boundary byte patterns. The
 * constructor builds "--boundary" and "\r\n--boundary" from the boundary text, plus a set holding
 * the closing marker, CRLF, "--", space and tab. available tells how many buffered bytes belong to
 * the current part before the next "\r\n--boundary". close works only once and then closes the
 * source.
 */
package apollo.support;

import app.bytes.Buffer2;
import app.bytes.BufferedSource;
import app.bytes.ByteString;
import app.bytes.ByteStrings;
import app.bytes.SegmentedByteString;

import app.util.AppHelper;

import net.AndroidApiCompat;

import java.io.Closeable;
import java.io.IOException;

public final class MultipartReader implements Closeable {

    /**
     * Set by close so that a repeated close returns early.
     */
    public boolean closed;
    public final BufferedSource source;
    public final ByteString dashDashBoundary;
    public final ByteString crlfDashBoundary;

    public final SegmentedByteString boundaryDelimiters;

    public boolean finished;

    public PeekSource currentPart;

    public int position;

    public MultipartReader(BufferedSource source, String boundary) {
        super();
        this.source = source;
        Buffer2 dashDashBuffer = new Buffer2();
        dashDashBuffer.writeUtf8("--");
        dashDashBuffer.writeUtf8(boundary);
        this.dashDashBoundary = dashDashBuffer.readByteString(dashDashBuffer.size);
        Buffer2 crlfDashBuffer = new Buffer2();
        crlfDashBuffer.writeUtf8("\r\n--");
        crlfDashBuffer.writeUtf8(boundary);
        this.crlfDashBoundary = crlfDashBuffer.readByteString(crlfDashBuffer.size);
        ByteString bytesArray = ByteString.EMPTY;
        // The first entry is the closing marker "\r\n--" + boundary + "--". The others are CRLF,
        // "--", a space and a tab, each encoded as UTF-8.
        this.boundaryDelimiters = ByteStrings.of(AppHelper.encodeUtf8("\r\n--" + boundary + "--"), AppHelper.encodeUtf8("\r\n"), AppHelper.encodeUtf8("--"), AppHelper.encodeUtf8(" "), AppHelper.encodeUtf8("\t"));
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // The flag is set before the source is closed, so a second call returns early even if this
        // close throws.
        this.closed = true;
        this.currentPart = null;
        this.source.close();
    }

    // Bytes of the current part that can be read before the next boundary, at most limit.
    public final long available(long limit) {
        ByteString crlfDashBoundary = this.crlfDashBoundary;
        long size = crlfDashBoundary.size();
        BufferedSource source = this.source;
        // The source must first buffer at least one boundary's length, so the search has enough
        // bytes to find a full match.
        source.require(size);
        Buffer2 buffer = source.buffer();
        byte[] table = AndroidApiCompat.BYTES;
        long indexOf = AndroidApiCompat.indexOf(buffer, crlfDashBoundary, 0L, Long.MAX_VALUE, crlfDashBoundary.size());
        // If a match is found at index i, at most i bytes are part data. With no match, the last
        // size-1 bytes are held back because a boundary may start there. Example: boundary "abc"
        // gives a 9-byte pattern, so 20 buffered bytes yield min(limit, 12).
        return indexOf == -1 ? Math.min(limit, (source.buffer().size - crlfDashBoundary.size()) + 1) : Math.min(limit, indexOf);
    }
}
