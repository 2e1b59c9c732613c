package app.util

import android.graphics.Typeface
import androidx.appcompat.widget.s_2
import androidx.browser.trusted.h_2
import androidx.fragment.app.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.attributes.FlagAttribute
import app.bytes.AsyncTimeout
import app.bytes.ByteString
import app.bytes.ByteUtil
import app.bytes.CleanupThread
import app.bytes.hex.HexDigits
import app.common.ContentAlignment
import app.common.Defaults
import app.common.ListBuilder
import app.compose.SwitchComposables
import app.cookie.CommentAttribute
import app.cookie.ExpiresAttribute
import app.cookie.MaxAgeOrVersionAttribute
import app.cookie.Rfc2109Policy
import app.cookie.Rfc2965Mode
import app.cookie.Rfc2965Policy
import app.cookie.SecureOrVersionAttribute
import app.cookie.spec.AttributeHandler
import app.cookie.spec.HandlerProvider
import app.core.Component
import app.core.Service
import app.db.SqlDatabase
import app.di.ScopeLocator
import app.di.compose.IntArrayConverter
import app.effects.EffectsKt
import app.feature.FeatureModule
import app.feature.NavController
import app.feature.NavHandler
import app.flow.FlowKt
import app.font.AlignmentValue
import app.font.Details
import app.font.FontFamilyName
import app.compose.EffectHandler
import app.http.TlsVersion
import app.imageutil.NavHostInstaller
import app.imageutil.SiteMapViewModel
import app.inject2.Injector
import app.layout.ScaleStrategy
import app.lifecycle.LocalOwners
import app.lifecycle.extras.EmptyExtras
import app.loader.NetworkMonitor
import app.locale.LocaleDelegate
import locale.LocaleKey
import locale.TextDecorationValue
import app.navigation.NavGraphScope
import app.navigation.handler.AppNavHandler
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.ComposerImpl
import app.runtime.ComposerKt
import app.runtime.lambda.ComposableLambda
import app.ui.content.ScreenLambda
import app.selection.SelectionListener
import app.sitemap.EffectLambda
import app.feature.GraphContentLambda
import app.text.TextFilter
import app.ui.Modifier
import app.widget.WidgetCallback
import com.bumptech.glide.c_2
import com.obleza.developer.sitemap.api.SiteMapRoot
import io.sentry.android.core.s0_2
import io.sentry.hints.i_2
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements many unrelated interfaces with mostly independent members. Its only instance state is
 * kind: the no-argument constructor sets it to 9, and shutdown and finalize branch on it. The
 * companion holds static byte-string, timeout-queue, TLS-name and typeface helpers.
 */
class AppHelper(@JvmField val kind: Int) : ProjectListViewModel, Component, NetworkMonitor, TextFilter, HandlerProvider,
    Injector, WidgetCallback, Service, Details, FeatureModule, LocaleDelegate, SelectionListener, ScaleStrategy, FlowKt {

    constructor() : this(9) {
        Rfc2965Policy(
            arrayOf<AttributeHandler>(
                h_2(21), CommentAttribute(20), s_2(18), i_2(),
                ExpiresAttribute(0), MaxAgeOrVersionAttribute(0), SecureOrVersionAttribute(),
                Rfc2109Policy(Rfc2965Mode.DEFAULT), h_2(20), FlagAttribute(13, false)
            )
        )
    }

    fun sendNothing(sequence: CharSequence): Boolean = false

    // Uses the larger of the width and height ratios for both axes.
    override fun computeScale(
        sourceSizePacked: Long,
        dstSizePacked: Long
    ): Long {
        // Both sizes pack two float bit patterns: width in the high 32 bits and height in the low
        // 32 bits. For example, source 100x50 and destination 200x200 give ratios 2 and 4, so the
        // scale is 4.
        val scale = maxOf(
            Float.fromBits((dstSizePacked shr 32).toInt()) / Float.fromBits((sourceSizePacked shr 32).toInt()),
            Float.fromBits((dstSizePacked and 0xffffffffL).toInt()) / Float.fromBits((sourceSizePacked and 0xffffffffL).toInt())
        )
        // Packs the same float bits into both halves, so the caller reads one scale for x and one
        // for y that are always equal.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }
    /**
     * Returns a single-entry list built from the JVM default locale at the time of the call, so it
     * reflects later changes to that default.
     */
    override fun getCurrent(): TextDecorationValue = TextDecorationValue(listOf(LocaleKey(Locale.getDefault())))
    override fun shutdown() {
        when (kind) {
            2 -> return
            else -> throw NullPointerException()
        }
    }

    private fun reset() = Unit
    override fun onAttachFragment(fragment: o0_2) = Unit
    /**
     * forLanguageTag does not throw on malformed input. For example, "en_US" yields the
     * undetermined locale, whose tag is "und". The locale is returned even in that case, after the
     * message call.
     */
    override fun parseLocale(languageTag: String): Locale {
        val locale = java.util.Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") s0_2.c("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        return locale
    }

    override val loader: SwitchComposables?
        get() = null
    /**
     * Matches openStream, which hands back a ByteArrayInputStream over the given bytes.
     */
    override val streamType: Class<*>
        get() = java.io.InputStream::class.java
    override fun isEnabled(): Boolean = true
    override fun resetEnqueueTime(db: SqlDatabase) {
        // Only rows whose last_enqueue_time is exactly 0 become -1; every other value is left as
        // it is.
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
    override fun openStream(currentValue: ByteArray): Any? = currentValue.inputStream()

    fun finalize() {
        when (kind) {
            5 -> throw NullPointerException()
            else -> Unit
        }
    }

    override fun renderSiteMap(
        scope: NavGraphScope,
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        enabled: Boolean
    ) {
        // Any other NavHandler implementation fails here with a ClassCastException.
        val handler = navHandler as AppNavHandler
        val content = GraphContentLambda(this, modifier, handler)
        val composable = ComposableLambda(1236680271, content, true)
        // Registers the wrapped content for the SiteMapRoot destination in the given graph scope.
        NavHostInstaller.composable(scope, SiteMapRoot::class, Defaults.instance, ContentAlignment.instance, composable)
    }
    fun siteMapContent(modifier: Modifier, navHandler: AppNavHandler, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1582546876)
        // Each parameter takes two bits. Modifier uses bits 1–2: 4 means changed, 2 means
        // unchanged. The handler uses bits 4–5: 32 means changed, 16 means unchanged. The caller's
        // own changed bits are ORed in.
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or
            (if (composerImpl.changed(navHandler)) 32 else 16)
        // With both parameters unchanged and bit 0 clear, dirty and 0x13 equals 18 (16 plus 2), so
        // the body may be skipped and skipToGroupEnd runs instead.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    "com.obleza.developer.sitemap.api.SiteMapUIModule.Content (SiteMapUIModule.kt:34)"
                )
            }
            // A ViewModelStoreOwner must be provided above this call; without one, composition
            // stops with IllegalStateException.
            val owner = LocalOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModelScope = ScopeLocator.scopeFor(owner, composerImpl)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else EmptyExtras.INSTANCE
            val viewModel = IntArrayConverter.getViewModel(
                SiteMapViewModel::class,
                owner,
                viewModelScope,
                extras,
                composerImpl
            ) as SiteMapViewModel
            // Passes only the modifier's change bits (0xe) down, since NavHost takes no handler.
            NavHostInstaller.NavHost(modifier, viewModel, composerImpl, dirty and 0xe)
            val actions = viewModel.actions
            val keys = emptyArray<Any>()
            // True only when the handler's bits read 32, meaning it was reported changed.
            val navHandlerChanged = (dirty and 0x70) == 32
            var effect = composerImpl.rememberedValue()
            // The effect is rebuilt when the handler changed or nothing was remembered yet.
            // Otherwise the old effect keeps the handler it was created with.
            if (navHandlerChanged || effect === ComposerEmpty.EMPTY) {
                effect = EffectLambda(14, navHandler, null)
                composerImpl.updateRememberedValue(effect)
            }
            // The keys array is empty, so restarts depend only on the remembered effect object.
            EffectsKt.NavigationActionEffect(actions, keys, effect as EffectHandler, composerImpl, 8)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composerImpl.skipToGroupEnd()
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // Lets the runtime rerun this function with the same arguments when the scope is
            // invalidated.
            recomposeScope.block = ScreenLambda(this, modifier, navHandler, changed, 5)
        }
    }

    override fun createFromFont(
        fontFamily: FontFamilyName,
        weight: AlignmentValue,
        style: Int
    ): Typeface? {
        var d = fontFamily.name
        // Buckets weight by hundreds. For example, weight 300 gives 3, so "-light" is appended and
        // the family becomes e.g. "sans-serif-light". Weights 400, 600 and 700 keep the name
        // unchanged, and values outside 0..10 also add nothing.
        when (weight.weight / 100) {
            in 0..1 -> d += "-thin"
            in 2..3 -> d += "-light"
            4 -> {}
            5 -> d += "-medium"
            6, 7 -> {}
            in 8..10 -> d += "-black"
            else -> {}
        }
        // The name is empty only when the family name is empty and no suffix was added.
        val exactFont = if (d.isEmpty()) null else {
            createTypeface(d,  weight, style)
                .takeIf {
                    // A suffixed name the platform does not know resolves to a default typeface.
                    // The result is rejected when it equals either default form, so only a real
                    // match survives.
                    it != android.graphics.Typeface.create(
                        android.graphics.Typeface.DEFAULT, c_2.B(
                            weight, style
                        )
                    ) &&
                            it != createTypeface(
                                null, weight, style
                            )
                }
        }
        // When there is no distinct suffixed font, the plain family name is used with the same
        // weight and style.
        return exactFont ?: createTypeface(fontFamily.name,  weight, style)
    }

    override fun createDefault(
        knownResultEqualValues: AlignmentValue,
        style: Int
    ): Typeface? =
        createTypeface(null, knownResultEqualValues, style)

    companion object {
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd lengths are rejected; an empty string gives an empty ByteString.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            return ByteString(
                ByteArray(
                    hex.length / 2
                ) { i ->
                    ((HexDigits.decodeHexDigit(
                        hex[i * 2]
                    ) shl 4)
                            + HexDigits.decodeHexDigit(hex[i * 2 + 1])).toByte()
                }
            )
        }
        @JvmStatic
        fun encodeUtf8(value: String): ByteString {
            val data = value.toByteArray(Charsets.UTF_8)
            // Stores the source string in utf8 alongside the encoded bytes.
            return ByteString(data).also { it.utf8 = value }
        }

        @JvmStatic
        fun wrapBytes(
            currentValue: ByteArray
        ): ByteString {
            val newSize = currentValue.size
            // Offset 0 and count equal to the size always describe the whole array.
            ByteUtil.checkOffsetAndCount(currentValue.size, 0, newSize)
            return ByteString(ListBuilder.copyOfRange(0, newSize, currentValue))
        }
        @JvmStatic
        fun segmentIndexOf(
            value: ByteString,
            segments: Array<ByteString>,
            segmentsIndex: Int
        ): String? {
            // Binary search over sorted entries; low and high are byte offsets into value, not
            // entry indexes.
            var high = value.size()
            var low = 0
            while (low < high) {
                // Entries are separated by '\n'; move back to the start of the entry around the midpoint.
                var mid = (low + high) / 2
                // When no earlier '\n' exists, mid ends at -1, so the entry starts at offset 0.
                while (mid > -1 && value.getByte(mid) != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                var i2 = 1
                var end: Int
                // Scans forward to the terminating '\n'. Every entry, including the last, must end
                // with one for this loop to stop.
                while (true) {
                    end = start + i2
                    if (value.getByte(end) == 10.toByte()) {
                        break
                    }
                    i2++
                }
                val entryLength = end - start
                // Compare the segments, joined by '.', with the entry byte by byte.
                var segmentOffset = segmentsIndex
                var expectDot = false
                var segmentPos = 0
                var entryPos = 0
                var compareResult: Int
                while (true) {
                    val segmentByte: Int
                    if (expectDot) {
                        // 46 is '.', inserted between consecutive segments.
                        segmentByte = 46
                        expectDot = false
                    } else {
                        segmentByte = segments[segmentOffset].getByte(segmentPos).toInt() and 0xff
                    }
                    // Bytes are compared as unsigned values 0–255.
                    compareResult = segmentByte - (value.getByte(start + entryPos).toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    entryPos++
                    segmentPos++
                    if (entryPos == entryLength) {
                        break
                    }
                    if (segments[segmentOffset].size() != segmentPos) {
                        continue
                    }
                    if (segmentOffset == segments.size - 1) {
                        break
                    }
                    // segmentPos becomes -1 so that the increment after the dot comparison lands
                    // on 0, the next segment's first byte.
                    segmentOffset++
                    segmentPos = -1
                    expectDot = true
                }
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        // The segments sort after this entry, so the search moves past its
                        // newline.
                        low = end + 1
                        continue
                    }
                    // All compared bytes matched; the lengths of what is left decide the order.
                    val entryBytesRemaining = entryLength - entryPos
                    var segmentBytesRemaining = segments[segmentOffset].size() - segmentPos
                    segmentOffset++
                    while (segmentOffset < segments.size) {
                        segmentBytesRemaining += segments[segmentOffset].size()
                        segmentOffset++
                    }
                    if (segmentBytesRemaining >= entryBytesRemaining) {
                        if (segmentBytesRemaining <= entryBytesRemaining) {
                            // Exact match. For example, segments ["co", "uk"] against entry
                            // "co.uk" compare c, o, '.', u, k, and leave 0 bytes on both sides.
                            return value.substring(start, entryLength + start).string(Charsets.UTF_8)
                        }
                        // The entry is a proper prefix of the joined segments, so the target sorts
                        // later.
                        low = end + 1
                        continue
                    }
                }
                // The segments sort before this entry, or the entry is longer than the remaining
                // segment bytes.
                high = mid
            }
            return null
        }
        @JvmStatic
        fun scheduleTimeout(
            node: AsyncTimeout,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (AsyncTimeout.head == null) {
                // head is a sentinel node whose next pointer starts the queue.
                AsyncTimeout.head = AsyncTimeout()
                CleanupThread("Okio Watchdog")
                    .apply { isDaemon = true }.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt =
                    minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    // Scheduling with neither a timeout nor a deadline is rejected.
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            // The queue is kept ordered by remaining time. The strict < places a node after any
            // existing node with an equal time. For example, 5 ms lands between nodes at 3 ms and
            // 8 ms.
            var prev = AsyncTimeout.head!!
            var next: AsyncTimeout?
            while (true) {
                next = prev.next
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            if (prev === AsyncTimeout.head) {
                // Inserted node was scheduled next.
                AsyncTimeout.condition.signal()
            }
        }
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): AsyncTimeout? {
            // Get the next eligible node.
            val next: AsyncTimeout? = AsyncTimeout.head!!.next
            // With an empty queue, the method waits up to the idle limit before checking again.
            if (next == null) {
                val start = System.nanoTime()
                AsyncTimeout.condition.await(
                    AsyncTimeout.IDLE_TIMEOUT_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                return if (AsyncTimeout.head!!.next == null &&
                    System.nanoTime() - start >= AsyncTimeout.IDLE_TIMEOUT_NANOS
                ) {
                    // Returning head, rather than a real node, signals that the queue stayed empty
                    // for the full idle period.
                    AsyncTimeout.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }
            val waitNanos: Long = next.timeoutAt - System.nanoTime()
            // The next-scheduled node is scheduled in the future. Wait and return.
            if (waitNanos > 0L) {
                // Returns null after waiting, even if the wait ran its full length. The caller
                // must call again, and then finds waitNanos at or below 0.
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The next-scheduled node is ready to time out. Remove and return it.
            AsyncTimeout.head!!.next = next.next
            next.next = null
            // State 2 marks the node as removed by the timeout path.
            next.state = 2
            return next
        }
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsVersion {
            // Matching is exact and case-sensitive; for example, "TLSv1.0" or "tlsv1.2" throws.
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }
        @JvmStatic
        fun createTypeface(currentValue: String?, weightValues: AlignmentValue, style: Int): Typeface = if ((style == 0) && (weightValues == AlignmentValue.NORMAL) && currentValue.isNullOrEmpty()) {
                Typeface.DEFAULT
            } else {
                c_2.B(weightValues, style).let { typefaceStyle ->
                    if (currentValue.isNullOrEmpty()) {
                        // With no family name, only the style value picks the typeface.
                        Typeface.defaultFromStyle(typefaceStyle)
                    } else {
                        Typeface.create(currentValue, typefaceStyle)
                    }
                }
            }
    }
}
