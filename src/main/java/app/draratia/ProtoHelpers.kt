/*
 * Stateless helpers for string assembly, writing single map entries, zero and code checks, a state
 * read between snapshot calls, and thin wrappers around draw and content calls. The draw and
 * content wrappers share one pattern: each optional argument is swapped for a fixed default when
 * its bit in tag is set, and the resolved values go unchanged to the scope or receiver. Packed
 * Long values hold two floats, x in the high 32 bits and y in the low 32, which is how
 * subtractOffsets reads and builds them.
 */
package app.draratia

import android.graphics.Paint
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.r0_2
import h2.PaintFactory
import io.sentry.SentryLevel
import io.sentry.internal.debugmeta.c_2
import io.sentry.x0_2
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.k0_2
import kotlinx.serialization.json.JsonElement
import ui.MeasuredItem
import z2.DrawScopeReceiver

// In the draw helpers below, bits of [tag] select default values for the optional arguments.
object ProtoHelpers {
    /**
     * Appends in the order str1, separator, str2, str3 with nothing added between them; the
     * caller's builder is changed in place.
     */
    fun appendStrings(builder: StringBuilder, str1: String, separator: String, str2: String, str3: String) {
        builder.append(str1)
        builder.append(separator)
        builder.append(str2)
        builder.append(str3)
    }

    @Throws(IOException::class)
    fun writeMapEntry(
        map: HashMap<String, Any?>,
        key: String,
        writer: c_2,
        outputKey: String,
        logger: x0_2
    ) {
        // An absent key gives null, and that null is still handed to the writer under outputKey
        // rather than skipped.
        val value = map[key]
        writer.h(outputKey)
        writer.o(logger, value)
    }

    @Throws(IOException::class)
    fun writeConcurrentMapEntry(
        map: ConcurrentHashMap<String, Any?>,
        key: String,
        writer: c_2,
        outputKey: String,
        logger: x0_2
    ) {
        // Same order as writeMapEntry: the output key goes to the writer first, then the value,
        // which is null when the key is absent.
        val value = map[key]
        writer.h(outputKey)
        writer.o(logger, value)
    }

    /**
     * Puts the ref result for elementType first, then the separator, then the result for the
     * element's runtime class.
     */
    fun appendClassNames(ref: k0_2, elementType: Class<*>, builder: StringBuilder, separator: String, element: JsonElement) {
        builder.append(ref.b(elementType).f())
        builder.append(separator)
        builder.append(ref.b(element.javaClass).f())
    }

    /**
     * Zero is treated as the null case: 0 throws a NullPointerException naming paramName, with
     * Intrinsics frames trimmed from its stack trace; any other value returns normally.
     */
    fun checkNotNullParameter(value: Int, paramName: String) {
        if (value == 0) {
            val exception = NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(paramName))
            Intrinsics.sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
    }

    /**
     * Same zero test, but the message is built directly, so ("id") gives "id must not be null".
     */
    fun checkNotNullMessage(value: Int, messagePrefix: String) {
        if (value == 0) {
            val exception = NullPointerException(messagePrefix + " must not be null")
            Intrinsics.sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
    }

    /**
     * Numbering starts at 1 for NONE; 0 or any value above 9 throws NullPointerException.
     */
    fun anchorName(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    /**
     * Codes run from 1 (OK) to 17 (UNAUTHENTICATED), so 5 gives "DEADLINE_EXCEEDED"; 0 or 18
     * throws NullPointerException.
     */
    fun statusCodeName(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "CANCELLED"
        3 -> "UNKNOWN"
        4 -> "INVALID_ARGUMENT"
        5 -> "DEADLINE_EXCEEDED"
        6 -> "NOT_FOUND"
        7 -> "ALREADY_EXISTS"
        8 -> "PERMISSION_DENIED"
        9 -> "RESOURCE_EXHAUSTED"
        10 -> "FAILED_PRECONDITION"
        11 -> "ABORTED"
        12 -> "OUT_OF_RANGE"
        13 -> "UNIMPLEMENTED"
        14 -> "INTERNAL"
        15 -> "UNAVAILABLE"
        16 -> "DATA_LOSS"
        17 -> "UNAUTHENTICATED"
        else -> throw NullPointerException()
    }

    fun readStateValue(ref: r0_2, key: Int): MeasuredItem {
        // ref.c must hold a DragController, otherwise the cast throws ClassCastException before
        // any snapshot call.
        val element = ref.c as DragController
        val currentSnapshot = androidx.customview.widget.a_2.G()
        val observer = currentSnapshot?.readObserver()
        // The value returned by J is handed back to N in the finally block, so it runs even when
        // reading or casting frameState throws.
        val previous = androidx.customview.widget.a_2.J(currentSnapshot)
        val state: FrameState
        try {
            state = element.frameState.value as FrameState
        } finally {
            androidx.customview.widget.a_2.N(currentSnapshot, previous, observer)
        }
        val frame = state.frame
        // The same key goes to the item factory and to ItemContentFactory, so the item and its
        // content share it.
        return element.itemFactory.create(key, frame, element.itemContext, ItemContentFactory(key, state))
    }

    fun showProjectListTitle(scope: ContentScope, content: ComposableLambda, tag: Int) {
        // Bit 1 replaces the fixed tag text with null.
        val tagText = if (tag and 1 != 0) null else "ProjectListTitle"
        scope.showTitle(tagText, null, content)
    }

    fun wrapModifierBox(scope: BottomSheetScope, modifier: Modifier2): Modifier2 =
        scope.wrap(modifier, true)

    fun hasCacheDir(logger: x0_2, cacheDir: String?): Boolean {
        // Both null and "" take the else branch, which logs at INFO and returns false.
        return if (!cacheDir.isNullOrEmpty()) {
            true
        } else {
            logger.p(SentryLevel.INFO, "No cached dir path is defined in options.")
            false
        }
    }

    fun cancelCurrentAnimation(container: AnimationContainer<*>) {
        (container.current as? CancellableAnimation<*>)?.cancel()
    }

    // Subtracts two packed (x, y) float pairs component-wise.
    fun subtractOffsets(packed: Long, adjust: Long): Long {
        // Example: packed (10f, 20f) minus adjust (3f, 5f) gives x = 7f here and y = 15f below,
        // repacked with x high and y low.
        val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) - java.lang.Float.intBitsToFloat((adjust shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) - java.lang.Float.intBitsToFloat((adjust and 0xFFFFFFFFL).toInt())
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }

    fun getByCode(code: Int): CodedValue? {
        // The code is first translated by CodeKeys.keyOf, and the lookup result is cast to a
        // nullable CodedValue.
        val mapped = CodeKeys.keyOf(code)
        return CodedValue.byKey[mapped] as CodedValue?
    }

    fun drawRectWithOffset(
        scope: DrawScope,
        color: Long,
        x: Float,
        y: Float,
        offset: Long,
        size: Long,
        alpha: Float,
        style: StrokeSpec,
        tag: Int
    ) {
        // Example: tag 48 sets bits 16 and 32, so the offset becomes 0L and the size becomes the
        // scope size minus zero, which is the full scope size.
        val effectiveOffset = if (tag and 16 != 0) 0L else offset
        val effectiveSize = if (tag and 32 != 0) subtractOffsets(scope.size(), effectiveOffset) else size
        val effectiveAlpha = if (tag and 64 != 0) 1.0f else alpha
        scope.drawArc(color, x, y, effectiveOffset, effectiveSize, effectiveAlpha, style)
    }

    fun drawCircleDefaults(
        scope: DrawScope,
        color: Long,
        radius: Float,
        offset: Long,
        style: PaintStyle,
        tag: Int
    ) {
        // Bit 4 centres the circle on the scope and bit 16 forces FillStyle.
        val effectiveOffset = if (tag and 4 != 0) scope.center() else offset
        val effectiveStyle = if (tag and 16 != 0) FillStyle else style
        scope.drawCircle(color, radius, effectiveOffset, effectiveStyle)
    }

    fun drawImageRectDefaults(
        scope: DrawScope,
        bitmap: ImageBitmap,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        filter: ColorFilter?,
        blendMode: Int,
        tag: Int
    ) {
        // Bit 16 reuses srcSize as the destination size, bit 32 sets alpha to 1.0f and bit 512
        // sets blend mode 1; the source offset is always 0L.
        val effectiveDstSize = if (tag and 16 != 0) srcSize else dstSize
        val effectiveAlpha = if (tag and 32 != 0) 1.0f else alpha
        val effectiveBlendMode = if (tag and 512 != 0) 1 else blendMode
        scope.drawImage(bitmap, 0L, srcSize, effectiveDstSize, effectiveAlpha, filter, effectiveBlendMode)
    }

    fun drawPathWithPaint(
        receiver: DrawScopeReceiver,
        blendMode: Brush?,
        fillScale: Long,
        strokeScale: Long,
        miter: Float,
        alpha: Float,
        tag: Int
    ) {
        // Bit 64 forces full opacity.
        var adjustedAlpha = alpha
        if (tag and 64 != 0) {
            adjustedAlpha = 1.0f
        }
        val context = receiver.canvasScope
        val outline = context.drawParams.canvas
        // The stroke paint is created once with painting style 1, stored on the context and reused
        // by later calls.
        val canvasPaint = context.strokePaint ?: run {
            val newPaint = PaintFactory.create().apply { updatePaintingStyle(1) }
            context.strokePaint = newPaint
            newPaint
        }
        val paint = canvasPaint.nativePaint as Paint
        if (blendMode != null) {
            blendMode.applyTo(adjustedAlpha, context.drawContext.currentSize(), canvasPaint)
        } else if (paint.alpha / 255.0f != adjustedAlpha) {
            canvasPaint.updateAlpha(adjustedAlpha)
        }
        // The following checks force fixed settings: no color filter, blend mode 3, miter 4.0f,
        // cap 0, join 0 and filter quality 1. Each one is written only when the current value
        // differs, so a reused paint is not touched needlessly.
        if (canvasPaint.colorFilter != null) {
            canvasPaint.updateColorFilter(null)
        }
        if (canvasPaint.blendMode != 3) {
            canvasPaint.updateBlendMode(3)
        }
        if (paint.strokeWidth != miter) {
            canvasPaint.updateStrokeWidth(miter)
        }
        if (paint.strokeMiter != 4.0f) {
            paint.strokeMiter = 4.0f
        }
        if (canvasPaint.strokeCap() != 0) {
            canvasPaint.updateStrokeCap(0)
        }
        if (canvasPaint.strokeJoin() != 0) {
            canvasPaint.updateStrokeJoin(0)
        }
        if (!paint.isFilterBitmap) {
            canvasPaint.updateFilterQuality(1)
        }
        outline.drawLine(fillScale, strokeScale, canvasPaint)
    }

    fun drawPathDefaults(
        scope: DrawScope,
        path: Path,
        brush: Brush?,
        alpha: Float,
        style: StrokeSpec,
        tag: Int
    ) {
        // Bit 4 forces alpha 1.0f, bit 8 forces FillStyle, and bit 32 picks blend mode 3 over the
        // default of 0; no blend mode argument is taken.
        var effectiveAlpha = alpha
        if (tag and 4 != 0) {
            effectiveAlpha = 1.0f
        }
        var effectiveStyle = style
        if (tag and 8 != 0) {
            effectiveStyle = FillStyle
        }
        var effectiveBlendMode = 0
        if (tag and 32 != 0) {
            effectiveBlendMode = 3
        }
        scope.drawPathWithBrush(path, brush, effectiveAlpha, effectiveStyle, effectiveBlendMode)
    }

    fun drawPathAt(
        scope: DrawScope,
        path: Path,
        color: Long,
        alpha: Float,
        style: StrokeSpec,
        tag: Int
    ) {
        // Same alpha (bit 4) and style (bit 8) rules as drawPathDefaults, with a solid color and
        // no blend mode.
        var effectiveAlpha = alpha
        if (tag and 4 != 0) {
            effectiveAlpha = 1.0f
        }
        var effectiveStyle = style
        if (tag and 8 != 0) {
            effectiveStyle = FillStyle
        }
        scope.drawPathWithColor(path, color, effectiveAlpha, effectiveStyle)
    }

    fun drawImageWithOffset(
        scope: DrawScope,
        image: Brush,
        srcOffset: Long,
        srcSize: Long,
        alpha: Float,
        style: PaintStyle,
        blendMode: Int,
        tag: Int
    ) {
        // Example: tag 6 zeroes the offset and then sets the size to the scope size minus zero.
        // With tag 4 alone and srcOffset (10f, 10f), the size becomes the scope size minus (10f,
        // 10f), so the rect still ends at the scope's far corner.
        val effectiveSrcOffset = if (tag and 2 != 0) 0L else srcOffset
        val effectiveSrcSize = if (tag and 4 != 0) subtractOffsets(scope.size(), effectiveSrcOffset) else srcSize
        val effectiveAlpha = if (tag and 8 != 0) 1.0f else alpha
        val effectiveStyle = if (tag and 16 != 0) FillStyle else style
        val effectiveBlendMode = if (tag and 64 != 0) 3 else blendMode
        scope.drawRectWithBrush(image, effectiveSrcOffset, effectiveSrcSize, effectiveAlpha, effectiveStyle, effectiveBlendMode)
    }

    fun drawLineDefaults(
        scope: DrawScope,
        start: Long,
        end: Long,
        strokeWidth: Float,
        filter: ColorFilter?,
        tag: Int
    ) {
        // With bit 4 the end becomes the whole scope size, because nothing is subtracted from it.
        val effectiveEnd = if (tag and 4 != 0) subtractOffsets(scope.size(), 0L) else end
        val effectiveFilter = if (tag and 32 != 0) null else filter
        val effectiveBlendMode = if (tag and 64 != 0) 3 else 0
        // The strokeWidth argument is passed in the alpha slot, and bit 8 replaces it with 1.0f;
        // the style is always FillStyle.
        val effectiveAlpha = if (tag and 8 != 0) 1.0f else strokeWidth
        scope.drawRectWithColor(start, 0L, effectiveEnd, effectiveAlpha, FillStyle, effectiveFilter, effectiveBlendMode)
    }

    fun drawImageInto(
        receiver: DrawScopeReceiver,
        image: Brush,
        srcOffset: Long,
        srcSize: Long,
        alpha: Long,
        style: PaintStyle,
        tag: Int
    ) {
        // Bits 2 and 4 work as in drawImageWithOffset, and bit 32 forces FillStyle; the fixed 1.0f
        // is passed after the alpha argument.
        val effectiveSrcOffset = if (tag and 2 != 0) 0L else srcOffset
        val effectiveSrcSize = if (tag and 4 != 0) subtractOffsets(receiver.size(), effectiveSrcOffset) else srcSize
        val effectiveStyle = if (tag and 32 != 0) FillStyle else style
        receiver.drawRoundRectWithBrush(image, effectiveSrcOffset, effectiveSrcSize, alpha, 1.0f, effectiveStyle)
    }

    fun drawArcDefaults(
        scope: DrawScope,
        color: Long,
        startAngle: Long,
        sweepAngle: Long,
        strokeWidth: Long,
        style: PaintStyle,
        tag: Int
    ) {
        // Bit 2 zeroes startAngle and bit 16 forces FillStyle; sweepAngle and strokeWidth are
        // always passed as given.
        val effectiveStart = if (tag and 2 != 0) 0L else startAngle
        val effectiveStyle = if (tag and 16 != 0) FillStyle else style
        scope.drawRoundRectWithColor(color, effectiveStart, sweepAngle, strokeWidth, effectiveStyle)
    }

    fun showScreenTitle(scope: ContentScope, title: String?, subtitle: String?, content: ComposableLambda, tag: Int) {
        // Bits 1 and 2 clear the title and subtitle on their own, so tag 3 shows neither.
        val effectiveTitle = if (tag and 1 != 0) null else title
        val effectiveSubtitle = if (tag and 2 != 0) null else subtitle
        scope.showHeader(effectiveTitle, effectiveSubtitle, content)
    }

    fun showIconWithLabel(scope: ContentScope, id: Int, item: ActionLambda?, title: ComposableContent, tag: Int) {
        // Bit 2 drops the action, and the placement is always IconPlacement.DEFAULT.
        val effectiveAction = if (tag and 2 != 0) null else item
        scope.showIcon(id, effectiveAction, IconPlacement.DEFAULT, title)
    }

    fun lerp(a: Float, b: Float, t: Float, result: Float): Float {
        // Computes (a - b) * t + result; for example (5, 3, 2, 1) gives 2 * 2 + 1 = 5.
        return (a - b) * t + result
    }

    fun hashCombine(list: List<*>, seed: Int, multiplier: Int): Int {
        // Example: a list hash of 10, seed 1 and multiplier 31 give 341; Int arithmetic wraps
        // around on overflow.
        return multiplier * (list.hashCode() + seed)
    }

    fun withWeight(weight: Float, modifier: Modifier2, fill: Boolean): Modifier2 {
        // The weight element is chained after the existing modifier.
        return modifier.then(LayoutWeightElement(weight, fill))
    }

    fun joinWithSeparator(id: Int, name: String, result: String): String {
        // The result is name, then id, then result, so (3, "x", "y") gives "x3y".
        return StringBuilder(name).append(id).append(result).toString()
    }

    fun joinReversed(id: Int, name: String, result: StringBuilder): String {
        // The id goes before name, and the caller's builder keeps the added text.
        result.append(id)
        result.append(name)
        return result.toString()
    }

    fun concatToString(value: Any?, capacity: String): String {
        // capacity is used as the leading text, so (5, "n=") gives "n=5", and a null value appends
        // "null".
        return StringBuilder(capacity).append(value).toString()
    }

    /**
     * Mutates the builder and returns everything in it, not just the added part.
     */
    fun appendCharSuffix(builder: StringBuilder, value: String, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendBooleanSuffix(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendClassSuffix(ref: k0_2, elementType: Class<*>, builder: StringBuilder): String {
        // Only the raw ref.b result is appended here, not its f() form as in appendClassNames.
        builder.append(ref.b(elementType))
        return builder.toString()
    }

    fun newStringBuilder(first: String, second: String, third: String): StringBuilder {
        // The three strings are joined in argument order, and the open builder is returned so the
        // caller can keep appending.
        return StringBuilder(first).append(second).append(third)
    }
}
