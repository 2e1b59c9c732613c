/*
 * Resource decoder for GIF data arriving as an InputStream. handles accepts a stream only when the
 * ANIMATE option is false and the type check returns ImageType.GIF. decode then reads the whole
 * stream into a byte array and passes it, wrapped in a ByteBuffer, to the AndroidApiCompat decoder
 * together with the requested width and height and the same params.
 */
package app.zenravan;

import android.util.Log;

import app.cache.CacheEntryValue;
import app.decoder.ResourceDecoder;
import app.decoder.TransformParams;
import app.options.DecodeOptions;

import com.bumptech.glide.load.ImageHeaderParser;

import io.sentry.android.core.s0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final DecodeOptions arrayPool;
    public final AndroidApiCompat decoder;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList arrayList, AndroidApiCompat androidApiCompat, DecodeOptions decodeOptions) {
        this.parsers = arrayList;
        this.decoder = androidApiCompat;
        this.arrayPool = decodeOptions;
    }

    @Override
    public final boolean handles(Object data, TransformParams transformParams) throws IOException {
        InputStream inputStream = (InputStream) data;
        // A true ANIMATE value rejects the stream before the type check runs over parsers and
        // arrayPool.
        if (((Boolean) transformParams.get(LocationType.ANIMATE)).booleanValue() || io.sentry.config.b_2.y(this.parsers, inputStream, this.arrayPool) != ImageHeaderParser.ImageType.GIF) {
            return false;
        }
        return true;
    }

    @Override
    public final CacheEntryValue decode(Object data, int i, int i2, TransformParams transformParams) {
        InputStream inputStream = (InputStream) data;
        // Buffers the entire stream in memory; the output starts at 16384 bytes and grows as
        // needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Writes only the count actually read, since the last chunk is usually partial;
                // for example, a 20000-byte stream is copied as 16384 bytes and then 3616.
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // 5 is Log.WARN, so the message is logged only when warnings are enabled for this tag.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                s0_2.l("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A failed read yields no resource.
            return null;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        if (byteArray != null) {
            // Width and height go straight through to the buffer decoder.
            return this.decoder.decodeBuffer(ByteBuffer.wrap(byteArray), i, i2, transformParams);
        }
        return null;
    }
}
