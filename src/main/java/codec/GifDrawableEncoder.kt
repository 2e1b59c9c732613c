/*
 * Writes the raw bytes behind a cached GIF drawable to a file, and also holds unrelated static
 * helpers: lookup and registration of CipherSuite entries by name, table-driven interpolation,
 * packing of four 15-bit fields into a long, and JSON string quoting. forJavaName and register
 * both write into the shared CipherSuite.instances map, where register replaces entries and
 * forJavaName only adds missing ones. The remaining helpers are pure functions, apart from
 * writeQuoted, which writes to the given sink.
 */
package codec

import android.util.Log
import androidx.fragment.app.m1_2
import androidx.recyclerview.widget.c2_2
import bb.ByteBufferUtils
import fa.ResourceEncoder
import fa.TransformParams
import ha.CacheEntryValue
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import app.bytes.TextSink
import app.zenravan.GifDrawable
import tr.CipherSuite
import app.selection.Keyed

class ScopeKey(@JvmField val value: String)

class GifDrawableEncoder(@JvmField val variant: Int) : ResourceEncoder, Keyed {

    /**
     * Both arguments are ignored and variant is fixed at 5, so toString uses the default text.
     */
    constructor(statusInfo: c2_2, owner: m1_2) : this(5)

    @Synchronized
    fun forJavaName(javaName: String): CipherSuite {
        val instances = CipherSuite.instances
        // On a miss, the lookup tries the other prefix, for example "TLS_X" then "SSL_X", and
        // otherwise creates a new suite. The result is stored under the requested name so the next
        // call hits directly.
        var entry = instances[javaName]
        if (entry == null) {
            // Java names may use either the TLS_ or the SSL_ prefix for the same suite.
            val normalized = when {
                javaName.startsWith("TLS_", ignoreCase = false) -> "SSL_" + javaName.substring(4)
                javaName.startsWith("SSL_", ignoreCase = false) -> "TLS_" + javaName.substring(4)
                else -> javaName
            }
            entry = instances[normalized] ?: CipherSuite(javaName)
            instances[javaName] = entry
        }
        return entry
    }

    override fun encode(data: Any?, file: File?, options: TransformParams): Boolean {
        // A data value that is not a CacheEntryValue holding a GifDrawable throws
        // ClassCastException here, outside the try.
        val drawable: GifDrawable = (data as CacheEntryValue).get() as GifDrawable
        try {
            val bytes: ByteBuffer = drawable.state.frameLoader.decoder.data
            // The read-only view has its own position and limit, so writing it leaves the
            // decoder's buffer state unchanged.
            ByteBufferUtils.write(bytes.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            // The failure is logged only when WARN is loggable for the tag, but false is returned
            // either way.
            if (Log.isLoggable(TAG, Log.WARN)) {
                SentryLogcatAdapter.w(TAG, "Failed to encode GIF drawable data", e)
            }
        }
        return false
    }

    override fun getEncodeStrategy(options: TransformParams): Int {
        return 1
    }

    override fun toString(): String {
        return when (variant) {
            6 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    companion object {
        private val TAG = "GifEncoder"

        @JvmStatic
        fun register(owner: GifDrawableEncoder, javaName: String): CipherSuite {
            // Unlike forJavaName, this always replaces any existing entry for the name.
            val suite = CipherSuite(javaName)
            CipherSuite.instances[javaName] = suite
            return suite
        }

        // Maps a value through a lookup table, interpolating linearly between neighbouring entries
        // and scaling proportionally beyond the last entry.
        @JvmStatic
        fun interpolate(fromValues: FloatArray, toValues: FloatArray, value: Float): Float {
            val absValue = abs(value)
            val signum = sign(value)
            // fromValues must be sorted ascending. A miss returns -(insertionPoint) - 1.
            val index = Arrays.binarySearch(fromValues, absValue)
            if (index >= 0) {
                return signum * toValues[index]
            }
            val upperIndex = -(index + 1)
            val lowerIndex = upperIndex - 1
            // For a value past the last entry, the last ratio is scaled. With from [1,2], to
            // [10,30] and value 3, this gives 30/2*3 = 45, and the sign comes from value itself.
            if (lowerIndex >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                if (lastFrom == 0f) {
                    return 0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first entry, the interpolation starts from (0,0). With the tables above,
            // 0.5 maps to 5.
            if (lowerIndex == -1) {
                endFrom = fromValues[0]
                endTo = toValues[0]
                startFrom = 0f
                startTo = 0f
            } else {
                startFrom = fromValues[lowerIndex]
                endFrom = fromValues[upperIndex]
                startTo = toValues[lowerIndex]
                endTo = toValues[upperIndex]
            }
            // Equal endpoints would divide by zero, so fraction falls back to 0. It is then
            // clamped to the range [0,1].
            val fraction = if (startFrom == endFrom) 0f else (absValue - startFrom) / (endFrom - startFrom)
            return ((endTo - startTo) * max(0f, min(1f, fraction)) + startTo) * signum
        }

        // Reads the 15-bit field at the given position of a value built by pack().
        @JvmStatic
        fun unpackField(index: Int, packed: Long): Int =
            (packed shr (index * 15)).toInt() and 0x7FFF

        // Packs four 15-bit fields into one long and sets the sign bit as a marker.
        @JvmStatic
        fun pack(first: Int, second: Int, third: Int, fourth: Int): Long =
            ((second and 0x7FFF).toLong() shl 15) or
                (first and 0x7FFF).toLong() or
                ((third and 0x7FFF).toLong() shl 30) or
                ((fourth and 0x7FFF).toLong() shl 45) or
                Long.MIN_VALUE

        // Writes the value as a quoted JSON string, escaping control characters and U+2028/U+2029.
        @JvmStatic
        fun writeQuoted(sink: TextSink, value: String) {
            val replacements = JsonStrings.REPLACEMENT_CHARS
            // 34 is the double-quote byte, written before and after the content.
            sink.writeByte(34)
            val length = value.length
            var last = 0
            for (i in 0 until length) {
                val c = value[i]
                val replacement: String = when {
                    // ASCII characters without a replacement, and all other characters except
                    // U+2028/U+2029, are skipped here and stay in the pending unescaped run.
                    c < '\u0080' -> replacements[c.code] ?: continue
                    c == '\u2028' -> "\\u2028"
                    c == '\u2029' -> "\\u2029"
                    else -> continue
                }
                // The run of plain characters since the last escape is flushed in one call before
                // the replacement.
                if (last < i) {
                    sink.writeUtf8Range(last, i, value)
                }
                sink.writeUtf8(replacement)
                last = i + 1
            }
            // This writes any plain characters left after the final escape.
            if (last < length) {
                sink.writeUtf8Range(last, length, value)
            }
            sink.writeByte(34)
        }
    }
}
