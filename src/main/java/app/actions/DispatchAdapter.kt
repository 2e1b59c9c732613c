/*
 * Holds one adapter object that can play one of many unrelated roles, chosen by the constructor.
 * Each constructor records a numeric kind and fills two untyped slots, primary and secondary. Each
 * method then casts those slots to the types its role needs, so a method called on an instance
 * built for another role will generally fail on a cast. The roles are: applying text edit batches,
 * collecting emoji spans, reading annotation protobufs into constants, building window matrices
 * for views, deriving image decode options, building Sentry thread snapshots, caching values per
 * class, and relaying fragment lifecycle events. applyEdits, handleEmoji and valueFor write back
 * into the slots, so their results build up across calls on one instance.
 */
package app.actions

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import annotations.AnnotationInfo
import builtins.BuiltInChecks
import builtins.BuiltInNames
import bytes.ByteBuf
import bytes.ByteOptions
import bytes.Bytes
import com.obleza.norsarix.core.FormsModel
import common.MissingClasses
import common.StackFrameFactory
import common.TabColors
import constants.AnnotationConst
import constants.ArrayConst
import constants.BooleanConst
import constants.ByteConst
import constants.CharConst
import constants.ClassLiteralConst
import constants.Const
import constants.DoubleConst
import constants.EnumConst
import constants.ErrorConst
import constants.FloatConst
import constants.IntConst
import constants.LongConst
import constants.ShortConst
import constants.StringConst
import constants.TypedArrayConst
import constants.UByteConst
import constants.UIntConst
import constants.ULongConst
import constants.UShortConst
import data.DataServiceModule
import decode.DecodeListener
import decode.MarkableStream
import dispatch.DispatchersProvider
import editing.EditBuffer
import editing.EditOp
import editing.EditState
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpannable
import emoji.GlyphSpan
import errors.ErrorTypes
import formatting.FailedCommandFormatter
import forms.FormEventRelay
import graphics.AndroidMatrices
import graphics.MatrixOps
import hardware.HardwareGate
import imaging.DeviceQuirks
import imaging.ImageUtils
import imaging.LimitedHardwareGate
import imaging.NetworkWatcher
import imaging.NoHardwareGate
import imaging.TransformConfigs
import io.sentry.ISpan
import io.sentry.SentryOptions
import io.sentry.android.fragment.FragmentLifecycleState
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import app.job.JobModelFactory
import json.JsonText
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import links.LinkSource
import links.LinkTarget
import loading.ImageEngine
import lookup.ClassKinds
import metadata.NameTable
import metadata.ProtoFlags
import model.ClassCategory
import model.ClassInfo
import model.ModuleInfo
import model.ModuleLookup
import model.Sources
import pool.BitmapStore
import proto.AnnotationProto
import proto.ArgumentValue
import proto.ValueKind
import requests.DecodeOptions
import requests.FailureResult
import requests.LoadRequest
import results.ResultRegistry
import sizing.TargetSize
import sizing.UndefinedDimension
import slots.SlotCursor
import state.SaverContext
import state.StateSaver
import streams.FailureCapturingStream
import text.StyledText
import text.textSpan
import traces.TraceProvider
import tracking.MemberJob
import types.TypeRef

/**
 * Implements five callback interfaces at once, but an instance can only serve the ones whose slot
 * types match the constructor that built it.
 */
class DispatchAdapter : WindowMatrixSource, TraceProvider, DecodeListener, EmojiCallback, StateSaver {
    // Set by each constructor; toString() depends on it.
    val kind: Int
    /**
     * First role slot, whose runtime type is fixed by the constructor (a FloatArray for kind 0, a
     * ModuleInfo for kind 6). applyEdits later replaces it with each new EditState, and
     * handleEmoji creates it lazily on the first emoji.
     */
    var primary: Any? = null
    /**
     * Second role slot; it stays null for kind 4, and for kind 24 when the saved state carries no
     * result id.
     */
    var secondary: Any? = null

    /**
     * Both slots start null, which suits handleEmoji and getResult because the spannable is only
     * created on the first emoji handled.
     */
    constructor() { kind = 14 }
    /**
     * Lets callers choose any kind directly. fromNames uses it with kind 19, and toString's Params
     * text is reachable only through kind 9 passed here, since no other constructor sets 9.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
    constructor(dataServiceModule: DataServiceModule, dispatchersProvider: DispatchersProvider) {
        kind = 22
        primary = dataServiceModule
        secondary = dispatchersProvider
    }
    constructor(jobModelFactory: JobModelFactory, dispatchersProvider: DispatchersProvider) {
        kind = 3
        primary = jobModelFactory
        secondary = dispatchersProvider
    }
    /**
     * The engine argument is not stored. primary keeps the network watcher for createImageRequest,
     * and secondary keeps a hardware gate chosen by SDK level.
     */
    constructor(engine: ImageEngine, networkWatcher: NetworkWatcher) {
        kind = 5
        primary = networkWatcher
        val sdk = Build.VERSION.SDK_INT
        // Worked cases: SDK 26 or 27 without the quirk flag gets NoHardwareGate, SDK 28 or higher
        // gets LimitedHardwareGate(true), and anything below 26, or any level with
        // DeviceQuirks.BLOCKED set, gets LimitedHardwareGate(false).
        secondary = if (sdk >= 26 && !DeviceQuirks.BLOCKED) {
            if (sdk != 26 && sdk != 27) LimitedHardwareGate(true) else NoHardwareGate()
        } else {
            LimitedHardwareGate(false)
        }
    }
    constructor(value: Any?) {
        kind = 8
        primary = value
        // Stores the thread running the constructor next to the value.
        secondary = Thread.currentThread()
    }
    constructor(value: Function1<*, *>) {
        kind = 15
        primary = value
        // Pairs the factory with a ConcurrentHashMap that valueFor uses as its memo cache.
        secondary = ConcurrentHashMap<Any?, Any?>()
    }
    constructor(module: ModuleInfo, notFoundClasses: MissingClasses) {
        kind = 6
        // primary is used for class lookup and for built-in types, and secondary is the
        // MissingClasses handed to ModuleLookup.findClass.
        primary = module
        secondary = notFoundClasses
    }

    constructor(value: FormsModel) {
        kind = 4
        primary = value
        // The model receives a relay wrapping this adapter, so the model refers back to it from
        // construction on; secondary stays null.
        value.setEventHandler(FormEventRelay(this))
    }

    constructor(value: FragmentManager) {
        kind = 1
        // This list is what every dispatchOn* method iterates. Because it is copy-on-write,
        // callbacks can be added or removed during a dispatch loop without a
        // ConcurrentModificationException.
        primary = CopyOnWriteArrayList<androidx.fragment.app.v0_2>()
        secondary = value
    }

    constructor(savedStateHandle: SavedStateHandle, registry: ResultRegistry) {
        kind = 24
        primary = registry
        // Reads the deep-link Intent stored under the navigation key and keeps its navResultId
        // query parameter for cancelById. If the Intent, its data URI or the parameter is missing,
        // secondary stays null.
        savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")?.data?.getQueryParameter("navResultId")?.let { secondary = it }
    }

    constructor(value: LinkSource, slot: LinkTarget) {
        kind = 13
        primary = value
        secondary = slot
    }

    constructor(value: FloatArray) {
        kind = 0
        primary = value
        // primary is the scratch matrix that accumulateViewMatrix reuses for each step, and
        // secondary is the two-int buffer that getLocationInWindow fills.
        secondary = IntArray(2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun restore(value: Any?): Any? {
        val function = secondary
        return (function as Function1<Any?, Any?>).invoke(value)
    }

    override fun trace(child: Int?): List<Any?> {
        // Starts from primary's own trace, with null as the child. When the cursor has a parent
        // group, the list returned by qn.f_2.g for that group is placed in front of it.
        val parentTrace = (primary as TraceProvider).trace(null)
        val cursor = secondary as SlotCursor
        val parent = cursor.parent
        // A negative parent index means there is no enclosing group, so only the parent trace is
        // returned.
        if (parent < 0) return parentTrace
        return qn.f_2.g(cursor, child, parent, cursor.groupAt(cursor.groups, parent)) + parentTrace
    }

    override fun save(scope: SaverContext, value: Any?): Any? {
        // primary must hold a Function2.
        return (primary as Function2<Any?, Any?, Any?>).invoke(scope, value)
    }

    override fun onBoundsObtained() {
        val stream = primary as MarkableStream
        // The mark limit is set to the current buffer size while holding the stream's monitor, so
        // it does not interleave with other code synchronized on the same stream.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun onDecodeFinished(bitmap: Bitmap?, pool: BitmapStore) {
        val stream = secondary as FailureCapturingStream
        // With no recorded error this returns without touching the bitmap. With an error, any
        // decoded bitmap is given back to the pool before the stored error is rethrown.
        stream.error?.let { pendingError ->
            if (bitmap != null)
                pool.put(bitmap)
            throw pendingError
        }
    }

    /**
     * Applies the commands in list order to the EditBuffer in secondary. It then snapshots the
     * buffer into a new EditState that also replaces primary, so the next call reads this state's
     * selection direction.
     */
    fun applyEdits(editCommands: List<EditOp>): EditState {
        var failedCommand: EditOp? = null
        try {
            for (i in 0 until editCommands.size) {
                val command = editCommands[i]
                // Set before each command runs, so when one throws this names that command, and
                // the formatter can single it out in the message.
                failedCommand = command
                command.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            // The buffer is not rolled back, so the reported length, composition and selection
            // already include the commands that ran before the failing one.
            val builder = StringBuilder()
            val buffer = secondary as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=${buffer.content.length()}, composition=${buffer.composition()}, selection=${textSpan(buffer.selectionStart, buffer.selectionEnd)}):"
            )
            builder.append('\n')
            editCommands.joinTo(builder, "\n", transform = FailedCommandFormatter(failedCommand, this))
            // The whole batch listing becomes the message, and the original exception is kept as
            // the cause.
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = secondary as EditBuffer
        val newText = StyledText(buffer.content.toString())
        // Example: the buffer selection is start 2, end 5. If the previous EditState's selection
        // was reversed, the result is textSpan(5, 2); otherwise it stays textSpan(2, 5).
        val newSelection = textSpan(buffer.selectionStart, buffer.selectionEnd)
        // A reversed previous selection stays reversed.
        val selection = newSelection
            .takeUnless { (primary as EditState).selection.isReversed }
            ?: textSpan(newSelection.max, newSelection.min)
        val resultingComposition = (secondary as EditBuffer).composition()
        return EditState(newText, selection, resultingComposition)
            .also { primary = it }
    }

    override fun getResult(): Any? {
        // Returns null when handleEmoji never added a span, because primary is only created on the
        // first handled emoji.
        return primary as EmojiSpannable?
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with flag bit 4 set get no span and do not trigger creation of the spannable, yet
        // true is still returned.
        if ((glyph.flags and 4) > 0) return true
        if (primary == null) {
            // Wraps the text only once: an existing Spannable is used as is, and other text is
            // copied into a SpannableString. Later calls add spans to that same object even if a
            // different sequence is passed.
            primary = EmojiSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = GlyphSpan(glyph)
        (primary as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    fun cancelById(interrupt: Boolean) {
        // With no navResultId stored, this returns at once.
        val channelId = secondary as String? ?: return
        val livePending = (primary as ResultRegistry).pending
        // With interrupt true, the entry is removed and then delivered, so it is delivered at most
        // once. With false, it is delivered but left pending, so a later call can deliver it
        // again.
        if (interrupt) {
            livePending.remove(channelId)?.let { w -> w.target.deliver(w.payload) }
        } else {
            livePending[channelId]?.let { w -> w.target.deliver(w.payload) }
        }
    }

    fun readAnnotation(proto: AnnotationProto, nameResolver: NameTable): AnnotationInfo {
        val classId = io.sentry.config.b_2.t(nameResolver, proto.id)
        // Resolves the annotation class from its id through the module. The arguments stay empty
        // when there are none, when the class is an error type, when it is not an annotation
        // class, or when it does not have exactly one constructor.
        val annotationClass = ModuleLookup.findClass(primary as ModuleInfo, classId, secondary as MissingClasses)
        val args =
            if (proto.argumentList.isNotEmpty() && !ErrorTypes.isError(annotationClass)) {
                if (ClassKinds.isOfKind(annotationClass, ClassCategory.ANNOTATION_CLASS)) {
                    annotationClass.getConstructors().singleOrNull()?.let { annotationClassConstructor ->
                        val knownNames = annotationClassConstructor.getValueParameters().associateBy { it.name }
                        // Arguments whose names match no constructor parameter are dropped by
                        // mapNotNull. If two arguments share a name, toMap keeps the last one.
                        proto.argumentList.mapNotNull { argument ->
                            val annotationArgument = knownNames[io.sentry.config.b_2.v(nameResolver, argument.nameId)]
                                ?.let { parameter ->
                                    val argumentName = io.sentry.config.b_2.v(nameResolver, argument.nameId)
                                    val parameterType = parameter.type
                                    val argumentValue = argument.value
                                    // A decoded value that fails isValueCompatible becomes an
                                    // ErrorConst naming the actual and expected type, so one bad
                                    // argument does not abort the annotation.
                                    argumentName to (readAnnotationArgument(
                                        parameterType,
                                        argumentValue,
                                        nameResolver
                                    ).takeIf { isValueCompatible(it, parameterType, argumentValue) }
                                        ?: ErrorConst("Unexpected argument value: actual type " + argumentValue.type + " != expected type " + parameterType))
                                }
                            annotationArgument
                        }.toMap()
                    } ?: emptyMap()
                } else {
                    emptyMap()
                }
            } else {
                emptyMap()
            }
        return AnnotationInfo(annotationClass.defaultType(), args, Sources.NONE)
    }

    fun readAnnotationArgument(type: TypeRef, value: ArgumentValue, nameResolver: NameTable): Const<*> {
        val unsigned = ProtoFlags.IS_UNSIGNED.get(value.flags)
        // Every integral kind reads the long intValue and narrows it, and the unsigned flag only
        // selects the U* wrapper. Kinds not listed throw IllegalStateException through error().
        return when (value.type) {
            ValueKind.BYTE -> {
                // Narrowing keeps the low bits, so intValue 255 becomes byte -1 whether or not the
                // unsigned flag is set.
                val byteValue = value.intValue.toInt().toByte()
                if (unsigned) UByteConst(byteValue) else ByteConst(byteValue)
            }
            ValueKind.CHAR -> CharConst(value.intValue.toInt().toChar())
            ValueKind.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (unsigned) UShortConst(shortValue) else ShortConst(shortValue)
            }
            ValueKind.INT -> {
                val intValue = value.intValue.toInt()
                if (unsigned) UIntConst(intValue) else IntConst(intValue)
            }
            ValueKind.LONG -> {
                val longValue = value.intValue
                if (unsigned) ULongConst(longValue) else LongConst(longValue)
            }
            ValueKind.FLOAT -> FloatConst(value.floatValue)
            ValueKind.DOUBLE -> DoubleConst(value.doubleValue)
            // Any nonzero intValue counts as true.
            ValueKind.BOOLEAN -> BooleanConst(value.intValue != 0L)
            ValueKind.STRING -> StringConst(nameResolver.getString(value.stringIndex))
            ValueKind.CLASS -> {
                val classId = io.sentry.config.b_2.t(nameResolver, value.classIndex)
                ClassLiteralConst(classId, value.arrayDimensions)
            }
            ValueKind.ENUM -> {
                val enumClassId = io.sentry.config.b_2.t(nameResolver, value.classIndex)
                val enumEntryName = io.sentry.config.b_2.v(nameResolver, value.enumIndex)
                EnumConst(enumClassId, enumEntryName)
            }
            ValueKind.ANNOTATION -> AnnotationConst(readAnnotation(value.annotation, nameResolver))
            ValueKind.ARRAY -> {
                // Each element is decoded against the module's Any type rather than the
                // parameter's element type. The declared type is attached only to the resulting
                // TypedArrayConst as a whole.
                val elements = value.arrayElements.map { element ->
                    readAnnotationArgument((primary as ModuleInfo).builtIns().anyType(), element, nameResolver)
                }
                TypedArrayConst(elements, type)
            }
            else -> error("Unsupported annotation argument type: ${value.type} (expected $type)")
        }
    }

    fun isValueCompatible(candidate: Const<*>, expectedType: TypeRef, expectedProto: ArgumentValue): Boolean {
        val module = primary as ModuleInfo
        // For CLASS values the candidate is not inspected. The check passes if the expected type's
        // classifier is not a ClassInfo, and otherwise requires that classifier to be built from
        // the class built-in.
        return when (expectedProto.type) {
            ValueKind.CLASS -> {
                val expectedClass = expectedType.constructorRef().classifier() as? ClassInfo ?: return true
                BuiltInChecks.isConstructedFrom(expectedClass, BuiltInNames.CLASS_TYPE)
            }
            ValueKind.ARRAY -> {
                // A size mismatch throws instead of returning false, while a missing element type
                // returns false.
                if (candidate is ArrayConst && candidate.value.size == expectedProto.arrayElements.size) {
                    val expectedElementType = module.builtIns().arrayElementType(expectedType) ?: return false
                    // Example: an expected array of two strings checks each candidate element
                    // against the element type, pairing it with the matching serialized element;
                    // all() stops at the first mismatch.
                    candidate.value.indices.all { index ->
                        isValueCompatible(candidate.value[index], expectedElementType, expectedProto.arrayElements[index])
                    }
                } else {
                    error("Deserialized ArrayValue should have the same number of elements as the original array value: $candidate")
                }
            }
            else -> candidate.typeIn(module) == expectedType
        }
    }

    /**
     * Recurses to the top-most View ancestor first, so outer transforms are pre-applied before
     * inner ones. A view whose parent is not a View uses its window location instead of left and
     * top.
     */
    fun accumulateViewMatrix(view: View, availableMatrix: FloatArray) {
        val tempMatrixForClient = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            accumulateViewMatrix(parent, availableMatrix)
            MatrixOps.reset(tempMatrixForClient)
            // Scrolling is undone first, then the view is moved by its position in the parent.
            // Because both steps are translations, left 10 with scrollX 4 gives a net x shift of
            // 6.
            MatrixOps.translate(tempMatrixForClient, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.preTransform(availableMatrix, tempMatrixForClient)
            MatrixOps.reset(tempMatrixForClient)
            MatrixOps.translate(tempMatrixForClient, view.left.toFloat(), view.top.toFloat())
            MatrixMath.preTransform(availableMatrix, tempMatrixForClient)
        } else {
            val position = secondary as IntArray
            // Fills the shared two-int buffer with the root view's x and y in the window.
            view.getLocationInWindow(position)
            MatrixOps.reset(tempMatrixForClient)
            MatrixOps.translate(tempMatrixForClient, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.preTransform(availableMatrix, tempMatrixForClient)
            MatrixOps.reset(tempMatrixForClient)
            MatrixOps.translate(tempMatrixForClient, position[0].toFloat(), position[1].toFloat())
            MatrixMath.preTransform(availableMatrix, tempMatrixForClient)
        }
        val localMatrix = view.matrix
        // The view's own transform matrix is applied last, and only when it is not identity, which
        // avoids a copy and a multiply for untransformed views.
        if (!localMatrix.isIdentity) {
            AndroidMatrices.copyInto(localMatrix, tempMatrixForClient)
            MatrixMath.preTransform(availableMatrix, tempMatrixForClient)
        }
    }

    override fun computeWindowMatrix(view: View, matrix: FloatArray) {
        // The output is reset first because accumulateViewMatrix only pre-multiplies into whatever
        // the array already holds.
        MatrixOps.reset(matrix)
        accumulateViewMatrix(view, matrix)
    }

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun resolveColorScheme(targetColorScheme: Int, intent: Intent): TabColors {
            // Only 1 and 2 pass the check, since 0 is excluded explicitly.
            require(targetColorScheme in 0..2 && targetColorScheme != 0) {
                "Invalid colorScheme: $targetColorScheme"
            }
            // An Intent without extras yields colors built from a null bundle.
            val extras = intent.extras ?: return TabColors.fromBundle(null)
            val baseParams = TabColors.fromBundle(extras)

            // If the scheme array is missing, or has no entry for this scheme, the base colors are
            // returned unchanged.
            val colorSchemeParams =
                extras.getSparseParcelableArray<Bundle>("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS")
                ?.get(targetColorScheme) ?: return baseParams

            val overrideParams = TabColors.fromBundle(colorSchemeParams)
            // Each color falls back separately. Example: an override bundle for scheme 2 that sets
            // only the toolbar color gives that toolbar color plus the base values for the other
            // three.
            val toolbarColor = (overrideParams.toolbarColor ?: baseParams.toolbarColor) as Int?
            val navigationBarColor =
                (overrideParams.navigationBarColor ?: baseParams.navigationBarColor) as Int?
            val secondaryToolbarColor =
                (overrideParams.secondaryToolbarColor ?: baseParams.secondaryToolbarColor) as Int?
            val navigationBarDividerColor =
                (overrideParams.navigationBarDividerColor ?: baseParams.navigationBarDividerColor) as Int?
            return TabColors(
                toolbarColor,
                navigationBarColor,
                secondaryToolbarColor,
                navigationBarDividerColor
            )
        }

        @JvmStatic
        fun fromNames(vararg names: String): DispatchAdapter {
            return try {
                val encoded = arrayOfNulls<Bytes>(names.size)
                val buffer = ByteBuf()
                for (i in names.indices) {
                    JsonText.writeQuoted(buffer, names[i])
                    // Drop the leading quote.
                    buffer.readByte()
                    // Reading the buffer's full size takes everything written for this name after
                    // the dropped quote.
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                DispatchAdapter(19, names.clone(), ByteOptions.of(encoded))
            } catch (e: IOException) {
                // Rethrown as an AssertionError, which is unchecked, so callers of fromNames need
                // not handle IOException.
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun wrapFailure(
            request: LoadRequest, throwable: Throwable?
        ): FailureResult {
            // The first FailureResult field is always null here.
            return FailureResult(null, request, throwable)
        }
    }

    /**
     * Returns null for an empty map. Otherwise it adds the current thread to the caller's map if
     * absent, which mutates that map, and builds one SentryThread per entry.
     */
    fun buildThreadSnapshots(
        tsm: MutableMap<Thread, Array<StackTraceElement>>, anrEventsCnt: ArrayList<Long>?, isANR: Boolean
    ): ArrayList<SentryThread>? {
        val eventThread = Thread.currentThread()

        if (tsm.isEmpty()) return null
        val threads = ArrayList<SentryThread>()

        // Add event thread to process list if there's not exists
        if (!tsm.containsKey(eventThread)) tsm[eventThread] = eventThread.stackTrace

        // Add samples of each thread to list
        for (entry in tsm.entries) {
            val thread = entry.key
            // A thread is crashed only when isANR is false and it is either the current thread or
            // its id is in anrEventsCnt. Example: with isANR false and the list holding 12, both
            // thread 12 and the current thread are crashed; with isANR true, none are.
            val crashed = thread == eventThread && !isANR ||
                    anrEventsCnt != null && anrEventsCnt.contains(thread.id) && !isANR

            val stackFrames = entry.value
            val sentryThread = SentryThread()
            sentryThread.setName(entry.key.name)
            sentryThread.setPriority(thread.priority)
            sentryThread.setId(thread.id)
            sentryThread.setDaemon(thread.isDaemon)
            sentryThread.setState(thread.state.name)
            sentryThread.setCrashed(crashed)

            val stacktrace1 =
                (primary as StackFrameFactory).framesOf(stackFrames, false)
            if ((secondary as SentryOptions).isAttachStacktrace && stacktrace1 != null && stacktrace1.isNotEmpty()) {
                val sentryStackTrace = SentryStackTrace(stacktrace1)
                sentryStackTrace.setSnapshot(true)
                sentryThread.setStacktrace(sentryStackTrace)
            }

            threads.add(sentryThread)
        }

        return threads
    }

    fun createImageRequest(
        request: LoadRequest, sizeResolver: TargetSize,
    ): DecodeOptions {
        // Falls back to ARGB_8888 in three cases. The first is when transformations are present
        // and the requested config is outside TransformConfigs.SUPPORTED. The second is when
        // androidx.browser.trusted.a_2.p holds for the config but the request disallows hardware.
        // The third is when the gate in secondary refuses this size.
        val config =
            if (request.transformations.isNotEmpty() && request.bitmapConfig !in TransformConfigs.SUPPORTED ||
                androidx.browser.trusted.a_2.p(request.bitmapConfig) && !request.allowHardware ||
                !(secondary as HardwareGate).allows(sizeResolver)
            ) Bitmap.Config.ARGB_8888 else request.bitmapConfig
        // While the watcher in primary reports offline, the request's network policy is replaced
        // by the fixed value 4.
        val networkPolicy = if ((primary as NetworkWatcher).online) request.networkPolicy else 4
        // RGB_565 is allowed only if the request allows it, there are no transformations, and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width = sizeResolver.width
        val undefined = UndefinedDimension.VALUE
        // The request's scale is kept only when both width and height are defined; otherwise the
        // fixed value 2 is used.
        val scale = if (width != undefined && sizeResolver.height != undefined) request.scale else 2
        return DecodeOptions(
            request.context,
            config,
            sizeResolver,
            scale,
            ImageUtils.inexactSizeAllowed(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkPolicy
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun valueFor(key: Class<*>): Any? {
        val cache = secondary as ConcurrentHashMap<Any?, Any?>
        // A hit returns the cached value without calling the factory.
        val cached = cache[key]
        if (cached == null) {
            val created = (primary as Function1<Any?, Any?>).invoke(key)
            // Two threads that miss together may both call the factory, but putIfAbsent makes both
            // of them return whichever value was stored first.
            val existing = cache.putIfAbsent(key, created)
            if (existing == null) return created
            return existing
        }
        return cached
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnPreAttached(dispatchPre: Boolean) {
        // Each dispatchOn* method forwards the event up to the parent manager's dispatcher first,
        // always with dispatchPre true, and only then walks this adapter's callbacks. As a result,
        // callbacks registered higher in the fragment tree see each event before those registered
        // here.
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnPreAttached(true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnAttached(f: Fragment, dispatchPre: Boolean) {
        val manager = secondary as FragmentManager
        // Callbacks receive the fragment with the ATTACHED state after the parent chain has been
        // notified.
        val context = manager.u.d
        val parent = manager.w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnAttached(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.ATTACHED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnCreated(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnCreated(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            val callbacks = cb.a
            val scopes = callbacks.a
            // After CREATED is reported, added fragments may get a screen-tracking task, and a
            // load span if tracing is on and callbacks.c is set.
            callbacks.a(f, FragmentLifecycleState.CREATED)
            // Only fragments added to their activity are tracked.
            if (f.isAdded) {
                if (scopes.l().isEnableScreenTracking) {
                    scopes.w(com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(15, callbacks, f))
                }
                val activeSpans = callbacks.d
                // The containsKey check keeps a fragment from getting a second span while one is
                // already stored.
                if (scopes.l().isTracingEnabled && callbacks.c && !activeSpans.containsKey(f)) {
                    val transaction = Ref.ObjectRef<ISpan?>()
                    scopes.w(io.sentry.android.fragment.c_2(transaction, 0))
                    // canonicalName is null for local and anonymous classes, so the simple class
                    // name names the span in that case.
                    var fragmentName = f.javaClass.canonicalName
                    if (fragmentName == null) {
                        fragmentName = f.javaClass.simpleName
                    }
                    // No span is started when transaction.element is still null after the scopes.w
                    // call.
                    val fragmentSpan = transaction.element?.startChild("ui.load", fragmentName)
                    if (fragmentSpan != null) {
                        activeSpans[f] = fragmentSpan
                        fragmentSpan.spanContext.origin = "auto.ui.fragment"
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnDestroyed(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnDestroyed(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            val callbacks = cb.a
            // Unlike most states, DESTROYED is followed by a callbacks.b(f) call;
            // dispatchOnStarted uses the same pair.
            callbacks.a(f, FragmentLifecycleState.DESTROYED)
            callbacks.b(f)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnDetached(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnDetached(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.DETACHED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnPaused(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnPaused(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.PAUSED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnPreDestroyed(dispatchPre: Boolean) {
        val instance = secondary as FragmentManager
        val context = instance.u.d
        val parent = instance.w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnPreDestroyed(true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnPreCreated(dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnPreCreated(true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnResumed(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnResumed(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.RESUMED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnSaveInstanceState(f: Fragment, outState: Bundle?, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            // outState is passed up to the parent unchanged, even when it is null.
            parent.parentFragmentManager.m.dispatchOnSaveInstanceState(f, outState, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.SAVE_INSTANCE_STATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnStarted(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnStarted(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            val callbacks = cb.a
            callbacks.a(f, FragmentLifecycleState.STARTED)
            callbacks.b(f)
        }
    }

    override fun toString(): String {
        // Only kind 9 gets the Params text, and it needs primary to be a Long or null and
        // secondary a MemberJob or null, or the cast throws.
        when (kind) {
            9 -> {
                val taskId = primary as Long?
                val memberJob = secondary as MemberJob?
                return "Params(taskId=$taskId, memberJob=$memberJob)"
            }
            else -> return super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnStopped(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnStopped(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            // Callbacks receive the fragment with the STOPPED state after the parent chain.
            cb.a.a(f, FragmentLifecycleState.STOPPED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnViewCreated(f: Fragment, v: View, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            // The created view is forwarded to the parent dispatcher, but this adapter's callbacks
            // receive only the fragment and the VIEW_CREATED state.
            parent.parentFragmentManager.m.dispatchOnViewCreated(f, v, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            cb.a.a(f, FragmentLifecycleState.VIEW_CREATED)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchOnViewDestroyed(f: Fragment, dispatchPre: Boolean) {
        val parent = (secondary as FragmentManager).w
        if (parent != null) {
            parent.parentFragmentManager.m.dispatchOnViewDestroyed(f, true)
        }
        for (cb in primary as CopyOnWriteArrayList<androidx.fragment.app.v0_2>) {
            // Callbacks receive the fragment with the VIEW_DESTROYED state once the parent chain
            // has been notified.
            cb.a.a(f, FragmentLifecycleState.VIEW_DESTROYED)
        }
    }
}
