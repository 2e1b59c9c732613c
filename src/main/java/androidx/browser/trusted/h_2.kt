/*
 * Defines h_2, a class whose int kind picks the role an instance plays, plus companion helpers for
 * data URLs, watchdog work and file paths. The constructor used fixes kind: the one-argument form
 * takes it directly, the attribute-handler form sets 19, and the no-argument form sets 26. Only
 * getSourceKey and toString read kind; the other overrides behave the same for every kind. Many
 * overrides give fixed answers such as zero floats, null sparse arrays or empty callbacks. The
 * real logic is in the email scanner, the TLS socket checks and the data URL decoder.
 */
package androidx.browser.trusted

import android.app.Activity
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.SparseIntArray
import androidx.appcompat.widget.s_2
import androidx.core.view.e0_2
import attrs.SharedHandler
import bytes.RangeCopier
import com.obleza.android.widget.common.WidgetWatchdogWorker
import containers.DefaultCollection
import containers.GroupMetadata
import containers.PreallocatedList
import cookieattrs.BasicHandler
import cookieattrs.DatePatternHandler
import cookieattrs.ModeHandler
import cookieattrs.VariantHandler
import cookies.AttributeHandler
import descriptors.MemberDeclaration
import descriptors.TypeDeclaration
import diagnostics.ErrorSink
import extras.OptionHandler
import flows.BlockFlow
import flows.StartPolicy
import flows.ValueFlow
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import layout.HorizontalPlacer
import layout.LayoutPlacement
import linkkinds.LinkKind
import links.LinkScanner
import links.LinkSpan
import logging.AppLog
import media.ExtractorSource
import media.RetrieverSource
import metrics.FrameStatsSource
import pathparsing.PathParser
import paths.ByteSequence
import paths.FilePath
import paths.TextBuffer
import platform.FlowBlock
import serialization.DataEncoding
import shapes.CornerRadius
import sockets.AdapterSource
import sockets.PlatformTlsHandler
import sockets.TlsSocketHandler
import state.ObservableCount
import tasks.TaskListener
import units.LayoutSide
import units.PixelScale
import values.FloatSource
import widgets.WidgetType
import work.InputData
import work.OneShotRequestBuilder
import work.UniqueWorkPolicy
import workimpl.SchedulerProvider

/**
 * Implements many small interfaces at once, so each instance carries every method, and kind
 * changes only its source key and string form.
 */
open class h_2 : j_2, e0_2, androidx.glance.appwidget.protobuf.h_2, RangeCopier, ExtractorSource, RetrieverSource,
    AdapterSource, LinkScanner, ErrorSink, TaskListener, HorizontalPlacer, StartPolicy, CornerRadius,
    AttributeHandler, FrameStatsSource, FloatSource {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Builds three maps from source key to handler. When a key repeats within a list, the last
     * handler with that key wins. Example: h_2(21) reports "version" and h_2(20) reports
     * "commenturl", so both are kept in the first map under different keys.
     */
    constructor(flag: Boolean, datePatterns: Array<String>?) {
        this.kind = 19
        val handlers = arrayOf<AttributeHandler>(
            h_2(21),
            SharedHandler(20),
            s_2(18),
            io.sentry.hints.i_2(),
            VariantHandler(0),
            ModeHandler(0),
            BasicHandler(),
            h_2(20),
            OptionHandler(13, false)
        )
        val handlersByName = ConcurrentHashMap<String, AttributeHandler>(handlers.size)
        for (handler in handlers) {
            handlersByName.put(handler.getSourceKey(), handler)
        }
        val handlers2 = arrayOf<AttributeHandler>(
            ModeHandler(1),
            SharedHandler(20),
            s_2(17),
            VariantHandler(0),
            ModeHandler(0),
            BasicHandler()
        )
        val handlersByName2 = ConcurrentHashMap<String, AttributeHandler>(handlers2.size)
        for (handler in handlers2) {
            handlersByName2.put(handler.getSourceKey(), handler)
        }
        // The patterns are cloned, so later edits to the caller's array do not reach the handler;
        // null gives a single default pattern.
        val handlers3 = arrayOf<AttributeHandler>(
            s_2(16),
            SharedHandler(20),
            ModeHandler(0),
            BasicHandler(),
            DatePatternHandler(if (datePatterns != null) datePatterns.clone() else arrayOf("EEE, dd-MMM-yy HH:mm:ss z"))
        )
        val handlersByName3 = ConcurrentHashMap<String, AttributeHandler>(handlers3.size)
        for (handler in handlers3) {
            handlersByName3.put(handler.getSourceKey(), handler)
        }
    }

    constructor() {
        // toString has no case for kind 26, so it falls back to the default.
        this.kind = 26
        PreallocatedList(16)
        val emptyGroups: LongArray = GroupMetadata.EMPTY
        DefaultCollection()
    }

    /**
     * Returns a new array of length bytes starting at offset. For example, offset 2 and length 3
     * over [10, 11, 12, 13, 14, 15] give [12, 13, 14]. A range past the end throws
     * IndexOutOfBoundsException from arraycopy, and a negative length throws
     * NegativeArraySizeException when allocating.
     */
    override fun copyByteRange(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    override fun getDefaultFloat(): Float {
        return 0.0f
    }

    override fun isConscryptSocket(sslSocket: SSLSocket): Boolean {
        // Only the runtime class's own name is tested, so a subclass named outside that package
        // gives false even if it extends a matching class.
        val socketClassName = sslSocket.javaClass.name
        return socketClassName.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    override fun reportEmptyList(declaration: TypeDeclaration, identifier: ArrayList<*>) {}

    override fun getZeroFloatAt(size: Long, scale: PixelScale): Float {
        return 0.0f
    }

    override fun checkDescriptorNotNull(descriptor: MemberDeclaration) {}

    override fun parseEmailAddress(charSequence: CharSequence, atIndex: Int, minIndex: Int): LinkSpan? {
        var beginningIndexOfLocalPart = -1
        // Starting this as true makes a dot directly before '@' end the scan, and two dots in a
        // row stop it too. A leading dot is passed over but not included, because start moves only
        // on allowed non-dot characters.
        var lastWasDot = true
        for (index in atIndex - 1 downTo minIndex) {
            val c = charSequence[index]
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c >= '\u0080' ||
                c == '!' || c == '-' || c == '/' || c == '=' || c == '?' || c == '*' || c == '+' ||
                c in '#'..'\'' || c in '^'..'`' || c in '{'..'~'
            ) {
                beginningIndexOfLocalPart = index
                lastWasDot = false
            } else if (c == '.' && !lastWasDot) {
                lastWasDot = true
            } else {
                break
            }
        }
        // No allowed character before '@' means there is no address.
        if (beginningIndexOfLocalPart == -1) {
            return null
        }
        var firstDotIndex = -1
        var lastDomainIndex = -1
        // A domain label must start with a letter, a digit or a character at or above U+0080. A
        // dot is allowed only right after such a character, so "-." or ".." ends the domain. A
        // hyphen keeps the label going but never becomes its end.
        var atLabelStart = true
        var lastWasLetterOrDigit = false
        for (index in atIndex + 1 until charSequence.length) {
            val c = charSequence[index]
            val letterOrDigit = c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c >= '\u0080'
            if (atLabelStart) {
                if (!letterOrDigit) {
                    break
                }
                lastDomainIndex = index
                lastWasLetterOrDigit = true
                atLabelStart = false
            } else if (c == '.') {
                if (!lastWasLetterOrDigit) {
                    break
                }
                if (firstDotIndex == -1) {
                    firstDotIndex = index
                }
                atLabelStart = true
            } else if (c == '-') {
                lastWasLetterOrDigit = false
            } else {
                if (!letterOrDigit) {
                    break
                }
                lastDomainIndex = index
                lastWasLetterOrDigit = true
            }
        }
        // The domain needs a dot followed by at least one more character
        if (firstDotIndex == -1 || firstDotIndex > lastDomainIndex) {
            // Example: "a@b." has its first dot at 3 but its last domain index at 2, and "a@host"
            // has no dot, so both return null.
            lastDomainIndex = -1
        }
        if (lastDomainIndex == -1) {
            return null
        }
        // The end is exclusive, hence lastDomainIndex + 1; trailing hyphens are never included.
        return LinkSpan(LinkKind.EMAIL, beginningIndexOfLocalPart, lastDomainIndex + 1)
    }

    override fun createSourceReader(subscriptionCount: ObservableCount): ValueFlow {
        val block = FlowBlock(15, subscriptionCount, null)
        return BlockFlow(block)
    }

    override fun distributeExtraSpace(scale: PixelScale, totalSize: Int, sizes: IntArray, side: LayoutSide, outPositions: IntArray) {
        // Ignores totalSize, scale and side, and places the sizes from the start of the line.
        LayoutPlacement.placeFromStart(sizes, outPositions, false)
    }

    @Throws(NoSuchMethodException::class)
    override fun createSocketHandler(sslSocket: SSLSocket): TlsSocketHandler {
        val socketType: Class<*> = sslSocket.javaClass
        var type: Class<*> = socketType
        // Walks from the socket's own class up through its superclasses until one is named
        // OpenSSLSocketImpl. Passing Object without a match throws AssertionError naming the
        // original type.
        while (type.simpleName != "OpenSSLSocketImpl") {
            type = type.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketType")
        }
        return PlatformTlsHandler(type)
    }

    @Throws(IOException::class)
    override fun setExtractorDataSource(mediaExtractor: MediaExtractor, parcelFileDescriptor: Any) {
        // The Any argument must be a ParcelFileDescriptor or the cast throws ClassCastException;
        // the retriever method below works the same way.
        mediaExtractor.setDataSource((parcelFileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    open fun onActivityPrepared(activity: Activity) {}

    override fun setRetrieverDataSource(mediaMetadataRetriever: MediaMetadataRetriever, parcelFileDescriptor: Any) {
        mediaMetadataRetriever.setDataSource((parcelFileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    override fun getSourceKey(): String {
        // Only kind 20 reports "commenturl"; every other kind, 19 and 21 included, reports
        // "version".
        return when (kind) {
            20 -> "commenturl"
            else -> "version"
        }
    }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    open fun getDefaultSparseArrays(): Array<SparseIntArray>? {
        return null
    }

    open fun getActivitySparseArrays(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // The bundle carries only the value 2 under this display-mode key.
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 2)
        return bundle
    }

    override fun toString(): String {
        // Kinds not listed here, such as 20, 21 and 26, use Object.toString.
        return when (kind) {
            12 -> "AbsoluteArrangement#Left"
            15 -> "SharingStarted.Lazily"
            19 -> "best-match"
            29 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    open fun getSparseArrays(): Array<SparseIntArray>? {
        return null
    }

    open fun getSparseArraysFallback(): Array<SparseIntArray>? {
        return null
    }

    companion object {
        @JvmStatic
        fun decodeImageDataUrl(dataUrl: String): ByteArrayInputStream {
            // Example: "data:image/png;base64,<payload>" passes all three checks: the prefix
            // matches, a comma exists, and the header before the comma ends with ";base64". Only
            // the text after the first comma is decoded. Each failed check throws
            // IllegalArgumentException, as does invalid Base64 from Base64.decode.
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            var commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            // Skips the comma itself so it is not fed to the decoder.
            commaIndex++
            val bytes = Base64.decode(dataUrl.substring(commaIndex), 0)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun enqueueWatchdogWorker(type: WidgetType, context: Context) {
            val typeAlias = type.typeAlias
            // Locale.ROOT keeps the lowercase name the same on every device locale. For example,
            // alias "Clock" gives the unique name "worker-wd-clock", while the input data keeps
            // "Clock" unchanged.
            val lowerCase = typeAlias.lowercase(Locale.ROOT)
            val uniqueName = "worker-wd-" + lowerCase
            AppLog.instance.debug("Enqueueing  watchdog $uniqueName for $typeAlias")
            // The worker starts no sooner than 15 seconds after it is enqueued.
            val builder = OneShotRequestBuilder(WidgetWatchdogWorker::class.java, 0).withInitialDelay(15L, TimeUnit.SECONDS)
            val inputValues = LinkedHashMap<String, Any?>()
            inputValues["widget-type-alias"] = typeAlias
            val inputData = InputData(inputValues)
            DataEncoding.encode(inputData)
            val request = builder.withInputData(inputData).build()
            val scheduler = SchedulerProvider.getInstance(context)
            // Enqueued under the per-type unique name with the REPLACE policy, so repeated calls
            // for one type use the same name.
            scheduler.enqueueUnique(uniqueName, UniqueWorkPolicy.REPLACE, request)
        }

        @JvmStatic
        fun stringToPath(path: String): FilePath {
            val slash: ByteSequence = PathParser.SLASH
            val buffer = TextBuffer()
            // The whole string is written into a fresh buffer, which is then parsed into a
            // FilePath.
            buffer.writeText(path)
            return PathParser.parse(buffer, false)
        }

        @JvmStatic
        fun fileToPath(file: File): FilePath {
            val separator: String = FilePath.DIRECTORY_SEPARATOR
            // Uses File.toString, which is the path as given rather than an absolute or canonical
            // form.
            val path = file.toString()
            return stringToPath(path)
        }
    }
}
