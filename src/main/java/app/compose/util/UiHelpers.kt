/*
 * Collects independent static helpers behind one abstract class. They cover Sentry session-replay
 * node building with its mask rules, hit tests on text layouts using offsets packed into a Long,
 * accessor selection for reflected properties, Compose composables for a day-time graph, bars,
 * dividers, images and an image viewer, key-event dispatch below API 28, stream copying, and
 * markdown tree conversion. Most helpers keep no state. The exceptions are the companion's
 * checked/value pairs, which remember a reflective lookup after its first attempt, and the layout
 * cache slot b1.b_2.h. Every composable follows one pattern: it computes change bits from its
 * arguments, runs or skips its body, and then registers a restart object that holds the same
 * arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.util

import app.lambdas.j3_2
import app.actions.h3_2
import app.actions.t4_2
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.InputEvent
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.core.view.b1_2
import androidx.fragment.app.r0_2
import androidx.lifecycle.h0_2
import bars.HorizontalBarDrawer
import bars.HorizontalBarRecomposer
import app.coroutines2.u0_2
import app.coroutines2.v0_2
import app.coroutines2.w0_2
import com.google.maps.android.compose.z_2
import com.obleza.Norsarix.R
import com.obleza.android.service.location.helper.BackgroundRetentionService
import com.obleza.feature.imageviewer.api.ImageViewerArgument
import app.ui3.d2_2
import app.ui3.e2_2
import app.ui3.g3_2
import gallery.ImageViewerPager
import activity3.DayTimeGraphBarDrawer
import activity3.DayTimeGraphData
import graph.DayTimeGraphEntry
import graph.DayTimeGraphItemRecomposer
import graph.DayTimeGraphPlaceholder
import graph.DayTimeGraphRecomposer
import h2.l0_2
import i0.t1_2
import i0.y_2
import imageviewer.ImageViewerViewModel
import io.sentry.android.core.s0_2
import io.sentry.y6_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import app.compose3.e0_2
import app.compose3.i0_2
import app.compose3.n0_2
import k8.c0_2
import k8.d0_2
import app.types.abbreviation.c1_2
import app.types.abbreviation.f1_2
import reflect.mapping.e1
import reflect.mapping.l1_2
import app.reflect.members.g0_2
import r0.x0_2
import retention.RetentionTrigger
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.Theme
import theme.ThemeLocals
import theme.ThemeShapes
import x.a1_2
import x.b0_2
import x2.o0_2

/**
 * Declares three operations that each take an un.c_2 continuation and return Any?, with the work
 * left to subclasses. Every helper below lives in the companion, so none of them needs an
 * instance.
 */
abstract class UiHelpers {

    abstract fun queryStatus(continuation: un.c_2?): Any?

    abstract fun submitUriWithEvent(uri: Uri?, event: InputEvent?, continuation: un.c_2?): Any?

    abstract fun submitUri(uri: Uri?, continuation: un.c_2?): Any?

    companion object {
        // Marks that the onMenuKeyEvent lookup has been attempted. A failed lookup leaves the
        // method null and is not repeated on later key events.
        @JvmField
        var menuKeyEventMethodChecked: Boolean = false

        // Looked up on the class of the first action bar that dispatchKeyEvent meets, then reused
        // for every later action bar. While it is null, the reflective call is skipped.
        @JvmField
        var menuKeyEventMethod: Method? = null

        // Set after the first attempt to reach Dialog's mOnKeyListener. A missing field is
        // therefore looked for only once per process.
        @JvmField
        var dialogKeyListenerFieldChecked: Boolean = false

        // Made accessible once it is found. A null value makes every dialog dispatch treat the
        // listener as absent.
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var reflectedField: Field? = null

        @JvmField
        var reflectedFieldChecked: Boolean = false

        // Holds the result of Class.forName for the themed resource cache class. It stays null
        // when that class does not exist, and flushThemedResourceCache then does nothing.
        @JvmField
        var themedCacheClass: Class<*>? = null

        // Set whether or not the class lookup succeeded, so a ClassNotFoundException is logged
        // only once.
        @JvmField
        var themedCacheClassChecked: Boolean = false

        // The accessible mUnthemedEntries field of the themed cache class. It is only looked up
        // when themedCacheClass was found.
        @JvmField
        var unthemedEntriesField: Field? = null

        // Guards the field lookup the same way, so a missing field is logged once and not retried.
        @JvmField
        var unthemedEntriesFieldChecked: Boolean = false

        @JvmField
        var lookupField: Field? = null

        @JvmField
        var lookupFieldChecked: Boolean = false

        @JvmStatic
        fun createViewHierarchyNode(
            view: View,
            parent: io.sentry.android.replay.viewhierarchy.f_2?,
            options: y6_2
        ): io.sentry.android.replay.viewhierarchy.f_2 {
            // The helper's c field is read as the view's visibility and its d field as the visible
            // rectangle that every node kind records.
            val visibility = d3.c_2.d(view)
            val visible = visibility.c as Boolean
            val visibleRect = visibility.d as android.graphics.Rect
            // Explicit tags win over the configured view class lists
            val masked = run maskCheck@{
                // An invisible view is never masked, whatever its tags or classes say.
                if (!visible) return@maskCheck false
                val tag = view.tag as? String
                if (tag != null) {
                    // The tag is lowercased with Locale.ROOT before it is compared, so mixed-case
                    // markers behave like lowercase ones and the result does not depend on the
                    // device locale.
                    val lowerTag = tag.lowercase(Locale.ROOT)
                    if (xq.o_2.T(lowerTag, "sentry-unmask", false)) return@maskCheck false
                }
                // Unmask markers, in the plain tag or under R.id.sentry_privacy, are checked
                // before any mask marker. A view carrying both kinds stays unmasked.
                if (view.getTag(R.id.sentry_privacy) == "unmask") return@maskCheck false
                val tag1 = view.tag as? String
                if (tag1 != null) {
                    val lowerTag = tag1.lowercase(Locale.ROOT)
                    if (xq.o_2.T(lowerTag, "sentry-mask", false)) return@maskCheck true
                }
                if (view.getTag(R.id.sentry_privacy) == "mask") return@maskCheck true
                options.sessionReplay.javaClass
                if (view.parent != null) {
                    options.sessionReplay.javaClass
                }
                // Walks from the view's own class up through each superclass. If any class name on
                // that chain is in the unmask list d, the view is unmasked before the mask list c
                // is consulted. A subclass of an unmasked class is therefore unmasked too.
                var type: Class<*>? = view.javaClass
                val unmaskClasses = options.sessionReplay.d
                while (type != null) {
                    if (unmaskClasses.contains(type.name)) return@maskCheck false
                    type = type.superclass
                }
                // Runs the same superclass walk against the mask list. Listing a base class such
                // as a widget parent masks all of its subclasses that were not caught by the
                // unmask list.
                var maskType: Class<*>? = view.javaClass
                val maskClasses = options.sessionReplay.c
                while (maskType != null) {
                    if (maskClasses.contains(maskType.name)) return@maskCheck true
                    maskType = maskType.superclass
                }
                // A visible view that matches no tag and no listed class is left unmasked.
                false
            }
            if (view is TextView) {
                val layout = view.layout
                // textLayout is null when the TextView has no layout yet, for example before its
                // first layout pass.
                val textLayout = if (layout != null) r0_2(layout) else null
                // OR-ing in 0xff000000 forces full alpha. A half-transparent 0x80FF0000 is
                // recorded as 0xFFFF0000, so the stored text color is always opaque.
                val color = view.currentTextColor or 0xff000000.toInt()
                val paddingLeft = view.totalPaddingLeft
                // totalPaddingTop can throw NullPointerException. In that case extendedPaddingTop
                // is recorded as the top padding instead.
                val paddingTop = try {
                    view.totalPaddingTop
                } catch (e: NullPointerException) {
                    view.extendedPaddingTop
                }
                view.x
                view.y
                val width = view.width
                val height = view.height
                // Elevation accumulates down the tree. A view at 2.0 under a parent node whose c
                // is 4.0 is recorded at 6.0, and a node without a parent starts from 0.
                val parentElevation = if (parent != null) parent.c else 0.0f
                val elevation = view.elevation + parentElevation
                return io.sentry.android.replay.viewhierarchy.e_2(
                    textLayout, color, paddingLeft, paddingTop,
                    width, height, elevation, parent, masked, visibleRect
                )
            }
            if (view is ImageView) {
                view.x
                view.y
                val width = view.width
                val height = view.height
                val parentElevation = if (parent != null) parent.c else 0.0f
                val elevation = view.elevation + parentElevation
                val maskImage: Boolean
                // An image is masked only when the view itself was judged masked and its drawable
                // carries image content. A view with no drawable is never masked.
                if (masked) {
                    val drawable = view.drawable
                    maskImage = if (drawable != null) {
                        // Plain shapes and colors carry no image content worth masking
                        if (!(drawable is InsetDrawable || drawable is ColorDrawable
                                    || drawable is VectorDrawable || drawable is GradientDrawable)
                        ) {
                            // A bitmap that is missing or recycled, or that is 10 pixels or less
                            // on either side, stays visible. A 12x12 bitmap is masked, but a 10x40
                            // one is not.
                            if (drawable is BitmapDrawable) {
                                val bitmap = drawable.bitmap
                                !(bitmap == null || bitmap.isRecycled || bitmap.height <= 10 || bitmap.width <= 10)
                            } else {
                                // Any drawable type outside the four plain kinds and
                                // BitmapDrawable counts as content and is masked.
                                true
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    maskImage = false
                }
                return io.sentry.android.replay.viewhierarchy.d_2(width, height, elevation, parent, maskImage, visibleRect)
            }
            view.x
            view.y
            val width = view.width
            val height = view.height
            val parentElevation = if (parent != null) parent.c else 0.0f
            val elevation = view.elevation + parentElevation
            // A view that is neither a TextView nor an ImageView becomes a generic node that
            // carries the view-level masked decision unchanged.
            return io.sentry.android.replay.viewhierarchy.c_2(width, height, elevation, parent, masked, visibleRect)
        }

        @JvmStatic
        fun getBoundReceiver(property: e1): Any? {
            // Passes the implementation's v field and its descriptor l() to qh.a_2.d. The result
            // serves as the receiver argument in the bound accessor variants that
            // getPropertyAccessor and createFieldAccessor build.
            val impl = property.q()
            return qh.a_2.d(impl.v, impl.l())
        }

        @JvmStatic
        fun findLineAtPosition(paragraph: k3.p_2, position: Long, viewConfiguration: t4_2?): Int {
            // A null view configuration means a slop of zero, so the point must fall exactly
            // inside the line and paragraph bounds.
            val slop = if (viewConfiguration != null) viewConfiguration.g() else 0.0f
            // position packs x into the upper 32 bits and y into the lower 32 bits, each as raw
            // float bits. The y half is unpacked first to choose the line.
            val yBits = (0xffffffffL and position).toInt()
            val line = paragraph.e(java.lang.Float.intBitsToFloat(yBits))
            // Accepts y within paragraph.f(line) - slop to paragraph.b(line) + slop, and x within
            // -slop to paragraph.d + slop, inclusive. With slop 8 and a line spanning 20 to 40, a
            // y of 45 still hits but a y of 49 returns -1.
            if (!(java.lang.Float.intBitsToFloat(yBits) < paragraph.f(line) - slop)
                && !(java.lang.Float.intBitsToFloat(yBits) > paragraph.b(line) + slop)
            ) {
                val xBits = (position shr 32).toInt()
                if (!(java.lang.Float.intBitsToFloat(xBits) < -slop)
                    && !(java.lang.Float.intBitsToFloat(xBits) > paragraph.d + slop)
                ) {
                    return line
                }
            }
            return -1
        }

        @JvmStatic
        fun getRangeAtPoint(state: x0_2, point: g2.c_2, granularity: Int): Long {
            // Returns n0_2.b when there is no layout result or no coordinates. Otherwise the point
            // is combined through j with coordinates.H(0L), and paragraph.h finds the range at the
            // requested granularity.
            val layoutResult = state.d()
            val paragraph: k3.p_2? = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                return paragraph.h(point.j(coordinates.H(0L)), granularity, i0_2.b)
            }
            return n0_2.b
        }

        @JvmStatic
        fun hasSpecialOverriddenName(callableMemberDescriptor: vo.c_2): Boolean {
            // Only names contained in ep.h_2.d can qualify. If the descriptor's bq.f_2.c key is in
            // ep.h_2.c and I() is empty, it is accepted at once. Otherwise it must pass so.h_2.z,
            // and at least one overridden descriptor must satisfy this same test.
            if (ep.h_2.d.contains(callableMemberDescriptor.getName())) {
                if (!rn.r_2.d0(ep.h_2.c as Iterable<*>, bq.f_2.c(callableMemberDescriptor))
                    || !callableMemberDescriptor.I().isEmpty()
                ) {
                    if (!so.h_2.z(callableMemberDescriptor)) {
                        return false
                    }
                    val overridden = callableMemberDescriptor.g()
                    if (overridden.isEmpty()) {
                        return false
                    }
                    val iterator = overridden.iterator()
                    // The recursion ends at descriptors with no overridden members, which return
                    // false. The first overridden member that qualifies ends the loop with true.
                    // If none qualifies, the result is false.
                    do {
                        if (!iterator.hasNext()) {
                            return false
                        }
                        val next = iterator.next() as vo.c_2
                    } while (!hasSpecialOverriddenName(next))
                }
                return true
            }
            return false
        }

        // Bytes above -65 are not UTF-8 continuation bytes
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean = value > -65

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Accepts exactly seven Character.getType categories and nothing else.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun hasUniformCorners(roundRect: g2.d_2): Boolean {
            // Each corner is a Long that packs its x radius into the upper 32 bits and its y
            // radius into the lower. The first test compares the halves of the first corner, so
            // (4,4) passes and (4,6) fails. The remaining tests compare whole packed values, so
            // all four corners must be identical.
            val topLeft = roundRect.e
            return (topLeft ushr 32) == (0xffffffffL and topLeft) && topLeft == roundRect.f
                    && topLeft == roundRect.g && topLeft == roundRect.h
        }

        // Character.isWhitespace returns false for code point 160, so that value is tested on its
        // own.
        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 160

        // Whitespace other than line and paragraph separators or a newline
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            // A tab or 160 returns true. Code point 10 and the two excluded separator categories
            // return false even though they count as whitespace.
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun launchTracedFuture(tracer: k8.w_2, label: String, executor: t8.k_2, block: fo.a_2?): c0_2 {
            // A single h0_2 state object goes both into the task built by d0_2 and into the
            // returned c0_2, so the caller's handle and the submitted work share it. The future
            // itself comes from r2.c_2.D.
            val state = h0_2(0)
            val future: androidx.concurrent.futures.o_2 = r2.c_2.D(d0_2(executor, tracer, label, block, state))
            return c0_2(state, future)
        }

        @JvmStatic
        fun resamplePolygon(measurer: k6.b_2, polygon: k6.o_2): k6.j_2 {
            // The first pass flattens every feature's cubics into one list. For each k6.f_2
            // feature it also records its middle cubic's index in that flat list, paired with the
            // feature.
            val cubics = ArrayList<Any?>()
            val roundCorners = ArrayList<Any?>()
            val features = polygon.a
            val featureCount = features.size
            var cornerIndex = 0
            for (i in 0 until featureCount) {
                val feature = features.get(i) as k6.h_2
                val featureCubics = feature.a
                val cubicCount = featureCubics.size
                for (j in 0 until cubicCount) {
                    // The middle is found by integer division. A feature of 3 cubics is marked at
                    // j = 1 and one of 4 cubics at j = 2. The recorded value is cubics.size just
                    // before that cubic is added, which is exactly its flat index.
                    if (feature is k6.f_2 && j == featureCubics.size / 2) {
                        roundCorners.add(qn.p_2(feature, cubics.size))
                    }
                    cubics.add(featureCubics.get(j))
                }
            }
            // Cumulative lengths start at 0 and add each measured cubic in turn. Cubic lengths 2,
            // 3 and 5 give [0, 2, 5, 10], which has one entry more than there are cubics.
            var total: Number = 0.0f
            var capacity = rn.s_2.U(cubics, 9)
            val cumulative: List<*>
            if (capacity == 0) {
                cumulative = qn.t_2.G(total)
            } else {
                capacity++
                val lengths = ArrayList<Any?>(capacity)
                lengths.add(total)
                for (cubic in cubics) {
                    val typedCubic = cubic as k6.d_2
                    val soFar = total.toFloat()
                    val length = measurer.a(typedCubic)
                    // The negated comparison also rejects NaN, because NaN >= 0 is false, so a NaN
                    // length throws just like a negative one.
                    if (!(length >= 0.0f)) {
                        throw IllegalArgumentException("Measured cubic is expected to be greater or equal to zero")
                    }
                    total = soFar + length
                    lengths.add(total)
                }
                cumulative = lengths
            }
            // Dividing every entry by the last cumulative value normalizes it to progress from 0
            // to 1. [0, 2, 5, 10] becomes [0, 0.2, 0.5, 1.0].
            val totalLength = (rn.r_2.u0(cumulative) as Number).toFloat()
            val progress = b0_2(cumulative.size)
            for (i in 0 until cumulative.size) {
                progress.a((cumulative[i] as Number).toFloat() / totalLength)
            }
            val roundedCorners = qn.t_2.w()
            val cornerCount = roundCorners.size
            while (cornerIndex < cornerCount) {
                val corner = roundCorners[cornerIndex] as qn.p_2
                // vertexIndex is the flat index of the middle cubic, so that cubic spans progress
                // entries vertexIndex and vertexIndex + 1. In the example, a corner at index 1
                // lands at (0.2 + 0.5) / 2 = 0.35.
                val vertexIndex = (corner.d as Number).toInt()
                val start = progress.b(vertexIndex)
                // Corner sits halfway between its cubic's start and end progress
                val midpoint = (progress.b(vertexIndex + 1) + start) / 2
                val feature = (roundCorners[cornerIndex] as qn.p_2).c as k6.h_2
                roundedCorners.add(k6.m(midpoint, feature))
                cornerIndex++
            }
            val builtCorners = qn.t_2.o(roundedCorners)
            // Corners are stored in feature order because features are walked in order. The result
            // keeps the measurer, the flat cubics and the progress table next to them.
            return k6.j_2(measurer, builtCorners, cubics, progress)
        }

        @JvmStatic
        fun getMainAxisSize(item: l0.q_2, orientation: e0.h1_2): Int {
            // Vertical returns the lower 32 bits of item.t, and any other orientation returns the
            // upper 32 bits. With t = (50 shl 32) or 20, the result is 20 vertically and 50
            // otherwise.
            return (if (orientation == e0.h1_2.Vertical) item.t and 0xffffffffL else item.t shr 32).toInt()
        }

        @JvmStatic
        fun getPreferencesFile(context: Context, name: String): File {
            // The name gets the .preferences_pb suffix before it is passed with the context to
            // r2.c_2.s, so settings becomes settings.preferences_pb.
            return r2.c_2.s(context, name + ".preferences_pb")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            // The buffer starts at available() or 8192 bytes, whichever is larger. available()
            // only sizes the buffer, and copyStream reads to the end of the stream, so the array
            // holds every remaining byte.
            val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, output)
            return output.toByteArray()
        }

        // Hands the entries over in chunks of at most 999
        @JvmStatic
        fun forEachChunked(map: x.f_2, function: Function1<Any?, *>) {
            val chunk: a1_2 = x.f_2(999)
            val size = map.f
            var index = 0
            var count = 0
            // Keys come from map.f(index) and values from map.j(index). With 2500 entries the
            // function receives chunks of 999, 999 and 502. With no entries it is never called.
            while (index < size) {
                chunk.put(map.f(index), map.j(index))
                index++
                if (++count == 999) {
                    function.invoke(chunk)
                    // The same chunk object is cleared and refilled after each call, so the
                    // function must not keep a reference to it after it returns.
                    chunk.clear()
                    count = 0
                }
            }
            if (count > 0) {
                function.invoke(chunk)
            }
        }

        // Clears the interrupt flag before blocking on the coroutine
        @JvmStatic
        fun runBlockingUninterrupted(block: fo.m?): Any? {
            Thread.interrupted()
            val task = al.x_2(block, null)
            // The block is wrapped in al.x_2 and run through gr.d0_2.C with un.i_2.c. Its result
            // is returned as Any?.
            return gr.d0_2.C(un.i_2.c, task)
        }

        @JvmStatic
        fun startBackgroundRetention(context: Context, trigger: RetentionTrigger?) {
            val intent = Intent(context, BackgroundRetentionService::class.java)
            // START and STOP both target BackgroundRetentionService. The trigger's value travels
            // as TRIGGER_EXTRA only when a trigger is given, so the service must accept intents
            // without it.
            intent.action = "com.example.android.service.location.action.START"
            if (trigger != null) {
                intent.putExtra("TRIGGER_EXTRA", trigger.value)
            }
            // Starting goes through q4.a_2.startForegroundService, while stopping below uses plain
            // Context.startService.
            q4.a_2.startForegroundService(context, intent)
        }

        @JvmStatic
        fun stopBackgroundRetention(context: Context, trigger: RetentionTrigger?) {
            // Nothing is sent while BackgroundRetentionService.isRunning is false, so a stop
            // request for a service that is not running is dropped.
            if (BackgroundRetentionService.isRunning) {
                iu.d_2.a.a("sending stop")
                val intent = Intent(context, BackgroundRetentionService::class.java)
                intent.action = "com.example.android.service.location.action.STOP"
                if (trigger != null) {
                    intent.putExtra("TRIGGER_EXTRA", trigger.value)
                }
                context.startService(intent)
            }
        }

        @JvmStatic
        fun DayTimeGraph(modifier: a2.s_2, data: DayTimeGraphData, composer: n1.p_2?, changed: Int) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(-1804927850)
            // Change bits: for the modifier, 4 means changed and 2 means unchanged, and for data
            // 32 and 16 do the same. When the caller already set a parameter's bits in changed,
            // the composer is not asked about it.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.i(data)) 32 else 16
            }
            // P receives the force bit and whether the masked bits differ from 18, which is 2 or
            // 16, the pattern when both arguments read unchanged. When P returns false, only S
            // runs and nothing is emitted.
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.android.shared.components.graph.DayTimeGraph (DayTimeGraph.kt:46)")
                }
                // The border width, color and shape come from Dimens.borderWidth, the palette read
                // from ThemeLocals.colors and ThemeShapes.card. Two paddings, with
                // Dimens.spacingSmall and Dimens.spacingMedium, are applied on top.
                val filled = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val borderWidth = Dimens.borderWidth
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.theme.ExampleTheme.<get-colors> (Theme.kt:136)")
                }
                val palette = composerImpl.k(ThemeLocals.colors) as ColorPalette
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                val padded = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.n(
                        k7.w_2.r(filled, borderWidth, palette.border, ThemeShapes.card),
                        0.0f, Dimens.spacingSmall, 1
                    ),
                    Dimens.spacingMedium, 0.0f, 2
                )
                val rowPolicy = t1_2.a(i0.o_2.g, a2.d_2.j, composerImpl, 6)
                val keyHash = n1.b0_2.u(composerImpl)
                // The 64-bit key hash is folded to an Int by XOR-ing its two halves. For example,
                // 0x0000000100000002 folds to 3.
                val compositeKey = ((keyHash ushr 32) xor keyHash).toInt()
                val localMap = composerImpl.m()
                val materialized = a2.a_2.c(padded, composerImpl)
                z2.p_2.y.javaClass
                val factory = z2.o_2.b
                composerImpl.d0()
                // When the flag S is set, the node is created through the factory passed to l.
                // Otherwise n0 is called.
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(z2.o_2.g, rowPolicy, composerImpl)
                n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                val setCompositeKey = z2.o_2.j
                // The composite key is written only when S is set or when M() returns a value
                // different from the key.
                if (composerImpl.S || composerImpl.M() != compositeKey) {
                    x3.i_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                composerImpl.Z(89404428)
                // Each entry in data.items gets its own item composable with the shared data.total
                // and barOnly false. Every entry therefore renders the full column of duration
                // text, bar and time text.
                val iterator = data.items.iterator()
                while (iterator.hasNext()) {
                    DayTimeGraphItem(iterator.next() as DayTimeGraphEntry, data.total, false, composerImpl, 0, 4)
                }
                if (x3.i_2.y(composerImpl, false, true)) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The object placed in scope.d captures modifier, changed and data, so the
                // composable can be run again with the same arguments.
                scope.d = z_2(modifier, changed, 5, data)
            }
        }

        @JvmStatic
        fun DayTimeGraphItem(
            entry: DayTimeGraphEntry,
            total: Long,
            showBarOnly: Boolean,
            composer: n1.p_2?,
            changed: Int,
            defaults: Int
        ) {
            var barOnly = showBarOnly
            val empty = n1.o_2.d
            val composerImpl = composer as n1.u_2
            composerImpl.b0(515629329)
            // Entry and total are always checked through the composer. When bit 4 of defaults is
            // set, barOnly gets both of its bits, 0x180, and the composer is not asked about it.
            var dirty = (if (composerImpl.i(entry)) 4 else 2) or changed or (if (composerImpl.f(total)) 32 else 16)
            val barOnlyDefault = defaults and 4
            if (barOnlyDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(barOnly)) 256 else 128
            }
            if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
                // The default for an omitted barOnly is false, and it is applied only inside the
                // running body, after the change bits were settled.
                if (barOnlyDefault != 0) {
                    barOnly = false
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.android.shared.components.graph.DayTimeGraphItem (DayTimeGraph.kt:67)")
                }
                val modifierCompanion = a2.p_2.a
                if (barOnly) {
                    composerImpl.Z(-1984536997)
                    // The rounded shape from q0.f_2.b(4) is built only when M() returns the empty
                    // marker. On later runs the value M() returns is used.
                    var shape = composerImpl.M()
                    if (shape === empty) {
                        shape = q0.f_2.b(4)
                        composerImpl.k0(shape)
                    }
                    val roundedShape = shape as q0.e_2
                    val durationChanged = composerImpl.f(entry.duration)
                    var fraction = composerImpl.M()
                    if (durationChanged || fraction === empty) {
                        // Short entries still get a visible bar
                        val ratio = entry.duration.toFloat() / total
                        // With a total of 100, a duration of 5 gives 0.05, which is raised to 0.1,
                        // while a duration of 30 gives 0.3 unchanged.
                        fraction = if (ratio < 0.1f) 0.1f else ratio
                        composerImpl.k0(fraction)
                    }
                    // The bar is sized from the fraction and a fixed 8.0, then drawn in color
                    // h2.s_2.d with the rounded shape.
                    i0.s_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.r(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, (fraction as Number).toFloat()),
                                8.0f
                            ),
                            h2.s_2.d, roundedShape
                        ),
                        composerImpl, 0
                    )
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(-1984075562)
                    val fillHeight = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The column is built from i0.o_2.c and a2.d_2.m. Each nested node repeats the
                    // same create-or-update steps: factory or n0, measure policy, local map,
                    // composite key and modifier.
                    val columnPolicy = y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
                    val keyHash = n1.b0_2.u(composerImpl)
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = a2.a_2.c(fillHeight, composerImpl)
                    z2.p_2.y.javaClass
                    val factory = z2.o_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = z2.o_2.g
                    n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
                    val setLocalMap = z2.o_2.f
                    n1.b0_2.F(setLocalMap, localMap, composerImpl)
                    val setCompositeKey = z2.o_2.j
                    if (composerImpl.S || composerImpl.M() != compositeKey) {
                        x3.i_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = z2.o_2.d
                    n1.b0_2.F(setModifier, materialized, composerImpl)
                    // Duration text and time text are formatted by androidx.core.view.l_2.q and
                    // l_2.o respectively. Both use the same HorizontalAlignElement, one with
                    // bottom spacing and one with top spacing of Dimens.spacingSmall.
                    val durationText = androidx.core.view.l_2.q(entry.duration)
                    val alignment: a2.g_2 = a2.d_2.n
                    val element = HorizontalAlignElement(alignment)
                    val spacing = Dimens.spacingSmall
                    ai.r_2.u(
                        durationText, androidx.compose.foundation.layout.a_2.p(element, 0.0f, 0.0f, 0.0f, spacing, 7),
                        0L, 0L, null, 0L, 0, false, 0, 0, null, Theme.typography(composerImpl).bodySmall,
                        composerImpl, 0, 0, 4092
                    )
                    val barColumn = androidx.compose.foundation.layout.c_2.r(HorizontalAlignElement(alignment), Dimens.barWidth)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The bar box is limited by Dimens.barWidth and given weight 1.0 within the
                    // column. The guard above can never trip because the weight is a literal.
                    val weighted = hq.a_2.s(1.0f, barColumn, true)
                    val boxPolicy = i0.s_2.d(a2.d_2.a, false)
                    val boxKeyHash = n1.b0_2.u(composerImpl)
                    val boxCompositeKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocalMap = composerImpl.m()
                    val boxMaterialized = a2.a_2.c(weighted, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
                    n1.b0_2.F(setLocalMap, boxLocalMap, composerImpl)
                    if (composerImpl.S || composerImpl.M() != boxCompositeKey) {
                        x3.i_2.u(boxCompositeKey, composerImpl, boxCompositeKey, setCompositeKey)
                    }
                    n1.b0_2.F(setModifier, boxMaterialized, composerImpl)
                    val barColor = Theme.colors(composerImpl).accent
                    val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The drawer is rebuilt when total's bits equal 32, when the composer reports
                    // the entry changed, or when the accent color changed. Otherwise the stored
                    // DayTimeGraphBarDrawer from M() is used.
                    val drawerChanged = ((dirty and 0x70) == 32) or composerImpl.i(entry) or composerImpl.f(barColor)
                    var drawer = composerImpl.M()
                    if (drawerChanged || drawer === empty) {
                        val barDrawer = DayTimeGraphBarDrawer(entry, total, barColor)
                        composerImpl.k0(barDrawer)
                        drawer = barDrawer
                    }
                    mo.i0_2.a(fillMax, drawer as Function1<Any?, Unit>, composerImpl, 6)
                    composerImpl.r(true)
                    val timeText = androidx.core.view.l_2.o(entry.time)
                    val textColor = Theme.colors(composerImpl).textSecondary
                    ai.r_2.u(
                        timeText,
                        androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(alignment), 0.0f, spacing, 0.0f, 0.0f, 13),
                        textColor, 0L, null, 0L, 0, false, 0, 0, null, Theme.typography(composerImpl).caption,
                        composerImpl, 0, 0, 4088
                    )
                    composerImpl.r(true)
                    composerImpl.r(false)
                }
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart object receives the resolved barOnly, so a defaulted call is
                // replayed with false.
                scope.d = DayTimeGraphItemRecomposer(entry, total, barOnly, changed, defaults)
            }
        }

        @JvmStatic
        fun Divider(
            modifier: a2.s_2?,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: n1.p_2?,
            changed: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var color = color
            var thickness = thickness
            var startIndent = startIndent
            val composerImpl = composer as n1.u_2
            composerImpl.b0(-1249392198)
            // Defaults bits are 1 for the modifier, 2 for color, 4 for thickness and 8 for
            // startIndent. A set bit fixes that argument's change bits, and its default value is
            // filled in inside the body.
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // An omitted color always gets 16, the unchanged pattern, because bit 2 of
                // defaults skips the composer check.
                dirty = dirty or if ((defaults and 2) == 0 && composerImpl.f(color)) 32 else 16
            }
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.d(thickness)) 256 else 128
            }
            val indentDefault = defaults and 8
            if (indentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.d(startIndent)) 2048 else 1024
            }
            val resultModifier: a2.s_2?
            if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.U()
                var indentModifier: a2.s_2 = a2.p_2.a
                // When bit 1 of changed is set and z() is false, S runs and the arguments keep
                // their incoming values. Otherwise each omitted argument takes its default.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.S()
                } else {
                    if (modifierDefault != 0) {
                        modifier = indentModifier
                    }
                    if ((defaults and 2) != 0) {
                        if (n1.v_2.f()) {
                            n1.v_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
                        }
                        val colors = composerImpl.k(e2_2.a) as d2_2
                        if (n1.v_2.f()) {
                            n1.v_2.h()
                        }
                        // The default color is colors.c(), read from e2_2.a and passed with 0.12
                        // to h2.s_2.b.
                        color = h2.s_2.b(colors.c(), 0.12f)
                    }
                    if (thicknessDefault != 0) {
                        // The thickness default of 1.0 is never zero, so the one-pixel branch
                        // below applies only when a caller passes zero explicitly.
                        thickness = 1.0f
                    }
                    if (indentDefault != 0) {
                        startIndent = 0.0f
                    }
                }
                resultModifier = modifier
                composerImpl.s()
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.compose.material.Divider (Divider.kt:50)")
                }
                if (startIndent != 0.0f) {
                    // A nonzero startIndent becomes a padding modifier whose first value is the
                    // indent. It is appended to the caller's modifier before the size modifiers.
                    indentModifier = androidx.compose.foundation.layout.a_2.p(indentModifier, startIndent, 0.0f, 0.0f, 0.0f, 14)
                }
                val targetThickness: Float
                if (x3.f_2.a(thickness, 0.0f)) {
                    // A zero thickness means one physical pixel
                    composerImpl.Z(-455967894)
                    // At density 2.5 this gives 1 / 2.5 = 0.4. At density 1.0 it gives 1.0.
                    targetThickness = 1.0f / (composerImpl.k(h3_2.h) as x3.c_2).density
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(-455901337)
                    composerImpl.r(false)
                    targetThickness = thickness
                }
                i0.s_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.d(resultModifier!!.l(indentModifier), 1.0f),
                            targetThickness
                        ),
                        color, l0_2.a
                    ),
                    composerImpl, 0
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
                // After a skip, resultModifier is the caller's argument, so the restart object
                // never receives the default modifier.
                resultModifier = modifier
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = g3_2(resultModifier, color, thickness, startIndent, changed, defaults)
            }
        }

        @JvmStatic
        fun HorizontalBar(fraction: Float, changed: Int, color: Long, modifier: a2.s_2, composer: n1.p_2?) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(-557107221)
            // Color and fraction are always checked through the composer, with 32/16 and 256/128,
            // whatever bits changed already carries for them.
            val dirty = changed or (if (composerImpl.f(color)) 32 else 16) or (if (composerImpl.d(fraction)) 256 else 128)
            if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.android.shared.components.bars.HorizontalBar (Bars.kt:21)")
                }
                // The height is set to Dimens.barHeight first, and then c_2.d is applied with
                // 1.0f.
                val sized = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(modifier, Dimens.barHeight), 1.0f
                )
                val boxPolicy = i0.s_2.d(a2.d_2.a, false)
                val keyHash = n1.b0_2.u(composerImpl)
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composerImpl.m()
                val materialized = a2.a_2.c(sized, composerImpl)
                z2.p_2.y.javaClass
                val factory = z2.o_2.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(z2.o_2.g, boxPolicy, composerImpl)
                n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                val setCompositeKey = z2.o_2.j
                if (composerImpl.S || composerImpl.M() != compositeKey) {
                    x3.i_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                // invalid is 1 when fraction's bits equal 256 or color's bits equal 32, meaning
                // one of them was reported changed. A new HorizontalBarDrawer is then built with
                // the current values.
                val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var drawer = composerImpl.M()
                if (invalid != 0 || drawer === n1.o_2.d) {
                    drawer = HorizontalBarDrawer(color, fraction)
                    composerImpl.k0(drawer)
                }
                mo.i0_2.a(fillMax, drawer as Function1<Any?, Unit>, composerImpl, 6)
                composerImpl.r(true)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart object receives the original changed, not the computed dirty bits,
                // so the next run checks color and fraction again.
                scope.d = HorizontalBarRecomposer(modifier, color, fraction, changed)
            }
        }

        @JvmStatic
        fun Image(
            painter: m2.a_2?,
            contentDescription: String?,
            modifier: a2.s_2?,
            alignment: a2.e_2?,
            contentScale: x2.j_2?,
            alpha: Float,
            colorFilter: h2.t_2?,
            composer: n1.p_2?,
            changed: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var alignment = alignment
            var contentScale = contentScale
            var alpha = alpha
            val empty = n1.o_2.d
            val composerImpl = composer as n1.u_2
            composerImpl.b0(1142754848)
            // Each parameter has a 3-bit slot starting at bit 1, in the order painter,
            // contentDescription, modifier, alignment, contentScale, alpha and colorFilter.
            // Defaults bits 4, 8, 0x10, 0x20 and 0x40 mark the last five as omitted.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.g(contentDescription)) 32 else 16
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.g(modifier)) 256 else 128
            }
            val alignmentDefault = defaults and 8
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.g(alignment)) 2048 else 1024
            }
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composerImpl.g(contentScale)) 16384 else 8192
            }
            val alphaDefault = defaults and 0x20
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composerImpl.d(alpha)) 131072 else 65536
            }
            val filterDefault = defaults and 0x40
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composerImpl.g(colorFilter)) 1048576 else 524288
            }
            val resolvedFilter: h2.t_2?
            if (composerImpl.P(dirty and 1, (dirty and 0x92493) != 599186)) {
                var semantics: a2.s_2 = a2.p_2.a
                if (modifierDefault != 0) {
                    modifier = semantics
                }
                if (alignmentDefault != 0) {
                    // Omitted values become a2.d_2.e for alignment, x2.i_2.b for content scale,
                    // 1.0 for alpha and null for the color filter.
                    alignment = a2.d_2.e
                }
                if (scaleDefault != 0) {
                    contentScale = x2.i_2.b
                }
                if (alphaDefault != 0) {
                    alpha = 1.0f
                }
                resolvedFilter = if (filterDefault != 0) null else colorFilter
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.compose.foundation.Image (Image.kt:247)")
                }
                // Semantics are attached only when a description is present. The block from u0_2
                // is rebuilt when the description's bits equal 32.
                if (contentDescription != null) {
                    composerImpl.Z(1899234820)
                    val descriptionChanged = (dirty and 0x70) == 32
                    var semanticsBlock = composerImpl.M()
                    if (descriptionChanged || semanticsBlock === empty) {
                        semanticsBlock = u0_2(contentDescription, 0)
                        composerImpl.k0(semanticsBlock)
                    }
                    semantics = h3.n_2.a(semantics, false, semanticsBlock as Function1<Any?, Unit>)
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(1899393602)
                    composerImpl.r(false)
                }
                val painted = androidx.compose.ui.draw.a_2.d(
                    mo.i0_2.v(modifier!!.l(semantics)), painter, alignment, contentScale, alpha, resolvedFilter, 2
                )
                // The measure policy w0_2.a is stored once and read back through M() on every
                // later run.
                var policy = composerImpl.M()
                if (policy === empty) {
                    policy = w0_2.a
                    composerImpl.k0(policy)
                }
                val measurePolicy = policy as o0_2
                val keyHash = n1.b0_2.u(composerImpl)
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val materialized = a2.a_2.c(painted, composerImpl)
                val localMap = composerImpl.m()
                z2.p_2.y.javaClass
                val factory = z2.o_2.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                val setCompositeKey = z2.o_2.j
                if (composerImpl.S || composerImpl.M() != compositeKey) {
                    x3.i_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                composerImpl.r(true)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
                // On a skipped run the caller's colorFilter is kept, so the restart object
                // receives it unchanged.
                resolvedFilter = colorFilter
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = v0_2(painter, contentDescription, modifier, alignment, contentScale, alpha, resolvedFilter, changed, defaults)
            }
        }

        @JvmStatic
        fun ImageViewerContent(
            modifier: a2.s_2?,
            argument: ImageViewerArgument?,
            onClose: fo.a_2?,
            composer: n1.p_2?,
            changed: Int
        ) {
            val empty = n1.o_2.d
            val composerImpl = composer as n1.u_2
            composerImpl.b0(911009683)
            // Argument and onClose are always checked through the composer. The modifier is
            // checked only when the caller left its bits clear.
            val dirty = (if ((changed and 6) == 0) changed or (if (composerImpl.g(modifier)) 4 else 2) else changed) or
                    (if (composerImpl.i(argument)) 32 else 16) or (if (composerImpl.i(onClose)) 256 else 128)
            if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.feature.imageviewer.view.ImageViewerScreen (ImageViewerScreen.kt:25)")
                }
                // With an argument, the pager gets the images, a key function from j3_2(16), the
                // initial index and three objects built around the argument. Each of those three
                // is rebuilt whenever composerImpl.i(argument) reports a change.
                if (argument != null) {
                    composerImpl.Z(-8725424)
                    val images = argument.images
                    var keyLambda = composerImpl.M()
                    if (keyLambda === empty) {
                        keyLambda = j3_2(16)
                        composerImpl.k0(keyLambda)
                    }
                    val function = keyLambda as Function1<Any?, Any?>
                    val initialIndex = argument.initialIndex
                    val firstChanged = composerImpl.i(argument)
                    var argumentAction = composerImpl.M()
                    if (firstChanged || argumentAction === empty) {
                        argumentAction = ai.o2_2(argument, 2)
                        composerImpl.k0(argumentAction)
                    }
                    val argumentActionFunction = argumentAction as fo.m
                    val secondChanged = composerImpl.i(argument)
                    var argumentContent = composerImpl.M()
                    if (secondChanged || argumentContent === empty) {
                        argumentContent = di.s_2(argument, 3)
                        composerImpl.k0(argumentContent)
                    }
                    val argumentContentFunction = argumentContent as fo.m
                    val thirdChanged = composerImpl.i(argument)
                    var argumentCallback = composerImpl.M()
                    if (thirdChanged || argumentCallback === empty) {
                        argumentCallback = cj.f0_2(argument, 5)
                        composerImpl.k0(argumentCallback)
                    }
                    ImageViewerPager.Content(
                        modifier, images, function, initialIndex, onClose, null, argumentActionFunction, null,
                        argumentContentFunction, argumentCallback as fo.m, composerImpl,
                        (dirty and 0xe) or 0x180 or ((dirty shl 6) and 0xe000), 160
                    )
                    composerImpl.r(false)
                } else {
                    // Without an argument no pager is emitted. The ag.d_2 object built around
                    // onClose goes to n1.b0_2.g with qn.n0_2.a, and it is rebuilt when onClose's
                    // bits equal 256.
                    composerImpl.Z(-8349239)
                    val closeChanged = (dirty and 0x380) == 256
                    var closeEffect = composerImpl.M()
                    if (closeChanged || closeEffect === empty) {
                        closeEffect = ag.d_2(4, onClose, null)
                        composerImpl.k0(closeEffect)
                    }
                    n1.b0_2.g(closeEffect as fo.m, qn.n0_2.a, composerImpl)
                    composerImpl.r(false)
                }
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ai.e2_2(modifier, argument, onClose, changed, 3)
            }
        }

        @JvmStatic
        fun ImageViewerScreen(modifier: a2.s_2?, viewModel: ImageViewerViewModel, composer: n1.p_2?, changed: Int) {
            val composerImpl = composer as n1.u_2
            composerImpl.b0(-834185724)
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or (if (composerImpl.i(viewModel)) 32 else 16)
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.feature.imageviewer.view.ImageViewerScreen (ImageViewerScreen.kt:12)")
                }
                val argument = viewModel.argument
                val viewModelChanged = composerImpl.i(viewModel)
                var onClose = composerImpl.M()
                // onClose is a function reference to viewModel.onClose. It is rebuilt only when
                // the view model changes, so the content receives the same callback object across
                // runs.
                if (viewModelChanged || onClose === n1.o_2.d) {
                    val reference = af.r_2(0, viewModel, ImageViewerViewModel::class.java, "onClose", "onClose()V", 0, 8)
                    composerImpl.k0(reference)
                    onClose = reference
                }
                // Only the modifier slot is forwarded. Argument and onClose are checked again
                // inside ImageViewerContent.
                ImageViewerContent(modifier, argument, (onClose as mo.g_2) as fo.a_2, composerImpl, dirty and 0xe)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ai.m2_2(modifier, changed, 8, viewModel)
            }
        }

        @JvmStatic
        fun PlaceholderDayTimeGraph(modifier: a2.s_2, data: DayTimeGraphData?, composer: n1.p_2?, changed: Int) {
            var data = data
            val composerImpl = composer as n1.u_2
            composerImpl.b0(-1126515187)
            // The constant 0x10 marks data as unchanged whatever the caller passes, so only the
            // modifier and the force bit decide whether the body runs.
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or 0x10
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.U()
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.S()
                } else {
                    // On a normal run, data is replaced by DayTimeGraphPlaceholder.data. The
                    // caller's data reaches the content only on the path where S is called.
                    data = DayTimeGraphPlaceholder.data
                }
                composerImpl.s()
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.android.shared.components.graph.PlaceholderDayTimeGraph (DayTimeGraph.kt:143)")
                }
                var shape = composerImpl.M()
                if (shape === n1.o_2.d) {
                    shape = q0.f_2.b(12)
                    composerImpl.k0(shape)
                }
                val roundedShape = shape as q0.e_2
                // The card is given a height of 120 and a shape from q0.f_2.b(12), which is stored
                // once. Its content is the cj.f0_2 object built around data.
                ai.h2_2.a(
                    androidx.compose.foundation.layout.c_2.e(modifier, 120.0f),
                    ai.h2_2.c(a2.p_2.a, roundedShape),
                    v1.d_2.e(1591662954, cj.f0_2(data, 7), composerImpl),
                    composerImpl, 384
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = DayTimeGraphRecomposer(modifier, data, changed, 0)
            }
        }

        @JvmStatic
        fun createRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): g2.d_2 {
            // radius packs x into the upper 32 bits and y into the lower 32 bits. Both halves are
            // repacked in the same order, and that one value is used for all four corners, so
            // radius (8, 8) yields a rect that hasUniformCorners accepts.
            val radiusX = java.lang.Float.intBitsToFloat((radius shr 32).toInt())
            val radiusY = java.lang.Float.intBitsToFloat((radius and 0xffffffffL).toInt())
            val packed = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(radiusY).toLong())
            return g2.d_2(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun getPropertyAccessor(property: e1, isGetter: Boolean): qo.g_2 {
            // When po.l0_2.c.d accepts q().t, qo.i0_2.a is returned at once and no reflection
            // takes place.
            if (po.l0_2.c.d(property.q().t)) {
                return qo.i0_2.a
            }
            po.t1_2.a
            val signature: a.a_2 = po.t1_2.b(property.q().l())
            val caller: qo.g_2
            // The remaining work depends on what po.t1_2.b returns. r_2 carries a name resolver
            // and proto data, p_2 a field, q_2 a getter method with an optional setter, and s_2
            // accessor signatures. Any other kind throws gr.u_2.
            if (signature is po.r_2) {
                val nameResolver = signature.d
                val proto = signature.c
                var method: Method? = null
                // Bit 4 of proto.d means the getter signature i is present, and bit 8 means the
                // setter signature j is present. If the one needed is absent, method stays null
                // and a field-based caller is built.
                val accessorSignature: sp.d_2? = if (isGetter) {
                    if ((proto.d and 4) == 4) proto.i else null
                } else if ((proto.d and 8) == 8) {
                    proto.j
                } else {
                    null
                }
                if (accessorSignature != null) {
                    method = property.q().o.g(
                        nameResolver.getString(accessorSignature.f),
                        nameResolver.getString(accessorSignature.g)
                    )
                }
                if (method == null) {
                    // Without a method, a property of an inline class with visibility vo.v_2.d is
                    // read through unboxMethod. Otherwise the field from z is used. Having neither
                    // throws l1_2.
                    if (xp.g_2.e(property.q().l()) && property.q().l().getVisibility() == vo.v_2.d) {
                        val inlineClass: Class<*>? = qh.a_2.t(property.q().l().f_4())
                        if (inlineClass == null) {
                            throw l1_2("Underlying property of inline class " + property.q() + " should have a field")
                        }
                        val unboxMethod = qh.a_2.m(inlineClass, property.q().l())
                        caller = if (property.o()) {
                            qo.f0_2(unboxMethod, getBoundReceiver(property))
                        } else {
                            g0_2(unboxMethod, qn.t_2.G(unboxMethod.declaringClass))
                        }
                    } else {
                        val field = (property.q().z as qn.l_2).getValue() as Field?
                        if (field == null) {
                            throw l1_2("No accessors or field is found for property " + property.q())
                        }
                        caller = createFieldAccessor(property, isGetter, field)
                    }
                } else {
                    // Instance methods take the receiver from getBoundReceiver when o() is true.
                    // Static methods are further split by whether the annotation po.v1_2.a is
                    // present, and bound and unbound properties use different caller classes.
                    caller = if (!Modifier.isStatic(method.modifiers)) {
                        if (property.o()) qo.x_2(method, getBoundReceiver(property)) else qo.b0_2(method)
                    } else if (property.q().l().getAnnotations().s0(po.v1_2.a)) {
                        if (property.o()) qo.y_2(4, method, false) else qo.c0_2(4, method, true)
                    } else {
                        if (property.o()) qo.z_2(method, false, getBoundReceiver(property)) else qo.d0_2(6, method, false)
                    }
                }
            } else if (signature is po.p_2) {
                caller = createFieldAccessor(property, isGetter, signature.a)
            } else if (signature is po.q_2) {
                val accessor: Method
                if (isGetter) {
                    accessor = signature.a
                } else {
                    val setter: Method? = signature.b
                    if (setter == null) {
                        throw l1_2("No source found for setter of Java method property: " + signature.a)
                    }
                    accessor = setter
                }
                caller = if (property.o()) qo.x_2(accessor, getBoundReceiver(property)) else qo.b0_2(accessor)
            } else if (signature is po.s_2) {
                val accessor: po.o_2
                if (isGetter) {
                    accessor = signature.a
                } else {
                    val setter: po.o_2? = signature.b
                    if (setter == null) {
                        throw l1_2("No setter found for property " + property.q())
                    }
                    accessor = setter
                }
                val container = property.q().o
                val jvmSignature = accessor.c
                val method: Method? = container.g(jvmSignature.d, jvmSignature.e)
                if (method == null) {
                    throw l1_2("No accessor found for property " + property.q())
                }
                Modifier.isStatic(method.modifiers)
                // This branch returns directly, so its caller does not pass through qh.a_2.h as
                // the other branches do.
                if (property.o()) {
                    return qo.x_2(method, getBoundReceiver(property))
                }
                return qo.b0_2(method)
            } else {
                throw gr.u_2()
            }
            // Every branch except s_2 and the early return ends here, where the caller is passed
            // with property.p() to qh.a_2.h.
            return qh.a_2.h(caller, property.p(), false)
        }

        @JvmStatic
        fun containsPosition(node: d2.e_2, position: Long): Boolean {
            // Both node.c and the coordinator's e0 must report C as true. Otherwise the answer is
            // false.
            if (node.c.C) {
                val coordinator = z2.e_2.x(node).T.c
                if (coordinator.e0.C) {
                    // The coordinator origin from J(0L) plus node.F, with width in its upper and
                    // height in its lower 32 bits, gives an inclusive box. With origin (10, 20)
                    // and size 100x50, the point (110, 70) is inside but (111, 70) is not.
                    val origin = coordinator.J(0L)
                    val left = java.lang.Float.intBitsToFloat((origin shr 32).toInt())
                    val top = java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt())
                    val size = node.F
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointX = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                        if (top <= pointY && pointY <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getOffsetForPosition(state: x0_2, position: Long, viewConfiguration: t4_2?): Int {
            val layoutResult = state.d()
            if (layoutResult != null) {
                val paragraph: k3.p_2 = layoutResult.a.b
                val coordinates = state.c()
                if (coordinates != null) {
                    // The window position is converted to local coordinates by H before
                    // hit-testing. A result of -1 means there was no layout, no coordinates, or
                    // the point missed every line.
                    val local = coordinates.H(position)
                    val line = findLineAtPosition(paragraph, local, viewConfiguration)
                    if (line != -1) {
                        val lineTop = paragraph.f(line)
                        // Snap the vertical position to the middle of the line
                        return paragraph.g(g2.b_2.a(local, (paragraph.b(line) + lineTop) / 2.0f, 1))
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getTextRange(state: x0_2, startRect: g2.c_2, endRect: g2.c_2, granularity: Int): Long {
            val start = getRangeAtPoint(state, startRect, granularity)
            // If either end comes back as a range that n0_2.c flags, the whole result is n0_2.b,
            // so one missed point cancels the selection.
            if (n0_2.c(start)) {
                return n0_2.b
            }
            val end = getRangeAtPoint(state, endRect, granularity)
            if (n0_2.c(end)) {
                return n0_2.b
            }
            // Each range packs its start into the upper 32 bits and its end into the lower 32
            // bits. Start (3,5) and end (10,12) give (3,12), and swapping the two points gives the
            // same result.
            val startOffset = (start shr 32).toInt()
            val min = Math.min(startOffset, (end shr 32).toInt())
            val endOffset = (end and 0xffffffffL).toInt()
            return e0_2.b(min, Math.max((start and 0xffffffffL).toInt(), endOffset))
        }

        @JvmStatic
        fun isDirectionBoundary(layoutResult: k3.l0_2, offset: Int): Boolean {
            val paragraph = layoutResult.b
            val line = paragraph.d(offset)
            // Inside a line, the object from a(offset) is compared by identity with a(offset - 1).
            // When offset equals layoutResult.h(line) or paragraph.c(line, false), i(offset) is
            // compared with a(offset) instead.
            return if (offset != layoutResult.h(line) && offset != paragraph.c(line, false)) {
                layoutResult.a(offset) !== layoutResult.a(offset - 1)
            } else {
                layoutResult.i(offset) !== layoutResult.a(offset)
            }
        }

        @JvmStatic
        fun toPackedOffset(point: PointF): Long {
            val pointX = point.x
            val pointY = point.y
            // (1.5, 2.0) packs the raw bits of 1.5 into the upper half and those of 2.0 into the
            // lower half. This matches how findLineAtPosition and containsPosition unpack
            // positions.
            return (java.lang.Float.floatToRawIntBits(pointX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(pointY).toLong() and 0xffffffffL)
        }

        // Looks for the nearest ancestor node of type e3.a_2 and hands it the request
        @JvmStatic
        fun dispatchToAncestor(delegatable: z2.r_2, block: fo.a_2?, continuation: wn.c_2?): Any? {
            // When self.c.C is false, no search happens and qn.n0_2.a is returned.
            val self = delegatable as a2.r_2
            val attached = self.c.C
            if (attached) {
                if (!attached) {
                    w2.a_2.b("visitAncestors called on an unattached node")
                }
                var node: a2.r_2? = self.c.i
                var layoutNode: z2.o0_2? = z2.e_2.x(delegatable)
                var found: a2.r_2? = null
                search@ while (layoutNode != null) {
                    // Layout nodes whose aggregate T.f.g lacks bit 0x80000 are skipped entirely.
                    // The walk starts from self.c.i and moves to each parent from G(), continuing
                    // there from T.e.
                    if ((layoutNode.T.f.g and 0x80000) != 0) {
                        while (node != null) {
                            if ((node.f and 0x80000) != 0) {
                                var candidate: a2.r_2? = node
                                var stack: p1.e_2? = null
                                while (candidate != null) {
                                    // The first e3.a_2 met ends the whole search, so nearer
                                    // ancestors take precedence over farther ones.
                                    if (candidate is e3.a_2) {
                                        found = candidate
                                        break@search
                                    }
                                    // For a z2.s_2 delegator, one flagged child is followed
                                    // directly. With two or more, all of them go onto a stack
                                    // created with room for 16, and later candidates are taken
                                    // from it through z2.e_2.f.
                                    if ((candidate.f and 0x80000) != 0 && candidate is z2.s_2) {
                                        var child: a2.r_2? = candidate.E
                                        var count = 0
                                        while (child != null) {
                                            if ((child.f and 0x80000) != 0) {
                                                if (++count == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = p1.e_2(arrayOfNulls<a2.r_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.b(candidate)
                                                        candidate = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.j
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = z2.e_2.f(stack)
                                }
                            }
                            node = node.i
                        }
                    }
                    layoutNode = layoutNode.G()
                    node = if (layoutNode != null) {
                        val nodes = layoutNode.T
                        if (nodes != null) nodes.e else null
                    } else {
                        null
                    }
                }
                val target = found as e3.a_2?
                if (target != null) {
                    val owner = z2.e_2.w(delegatable)
                    // The target receives the owner, an e3.b_2 built from block and owner, and the
                    // continuation. A suspended result is passed back up. Any other result, or no
                    // target at all, gives qn.n0_2.a.
                    val result = target.o0(owner, e3.b_2(block, owner, 0), continuation)
                    if (result === vn.a_2.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
            }
            return qn.n0_2.a
        }

        @JvmStatic
        fun createFieldAccessor(property: e1, isGetter: Boolean, field: Field): qo.e0_2 {
            val descriptor = property.q().l()
            val container = descriptor.f_4()
            // Fields of companion objects outside interfaces are accessed through the instance
            val instanceField = xp.e_2.l(container) && run {
                val outer = container.f_4()
                (!xp.e_2.n(outer, vo.f_2.INTERFACE) && !xp.e_2.n(outer, vo.f_2.ANNOTATION_CLASS))
                        || (descriptor is jq.q_2 && tp.g_2.d(descriptor.P))
            }
            // A static field not reached through an instance uses the static variants. With
            // po.v1_2.a present, bound and unbound properties get different classes. Without it,
            // one getter class and one setter class serve both.
            if (!instanceField && Modifier.isStatic(field.modifiers)) {
                if (property.q().l().getAnnotations().s0(po.v1_2.a)) {
                    if (isGetter) {
                        if (property.o()) {
                            return qo.m(field, false)
                        }
                        return qo.o_2(field, true)
                    }
                    if (property.o()) {
                        // Every setter variant is told whether the property type is non-primitive,
                        // as computed by isNotPrimitiveType.
                        val notPrimitive = isNotPrimitiveType(property)
                        return qo.s_2(field, notPrimitive, false)
                    }
                    val notPrimitive = isNotPrimitiveType(property)
                    return qo.u_2(field, notPrimitive, true)
                }
                if (isGetter) {
                    return qo.p_2(field, false)
                }
                val notPrimitive = isNotPrimitiveType(property)
                return qo.v_2(field, notPrimitive, false)
            }
            // Instance fields of bound properties capture the receiver from getBoundReceiver.
            // Unbound properties get the variants built without a receiver.
            if (isGetter) {
                if (property.o()) {
                    val receiver = getBoundReceiver(property)
                    return qo.l_2(field, receiver)
                }
                return qo.n_2(field, true)
            }
            if (property.o()) {
                val notPrimitive = isNotPrimitiveType(property)
                val receiver = getBoundReceiver(property)
                return qo.r_2(field, notPrimitive, receiver)
            }
            val notPrimitive = isNotPrimitiveType(property)
            return qo.t_2(field, notPrimitive, true)
        }

        @JvmStatic
        fun isNotPrimitiveType(property: e1): Boolean = !c1_2.e(property.q().l().getType())

        @JvmStatic
        fun matchesAnyPattern(value: String, patterns: List<String>): Boolean {
            if (patterns.isEmpty()) {
                return false
            }
            // Each pattern is tried first as a plain substring and then as a regex that must match
            // the whole value. For abc123, the pattern [0-9]+ fails both tests while abc.*
            // matches. A pattern that fails to compile is skipped, and an empty list gives false.
            for (pattern in patterns) {
                if (value.contains(pattern)) {
                    return true
                }
                try {
                    if (value.matches(Regex(pattern))) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }
            return false
        }

        @JvmStatic
        fun toMarkdownNode(node: zt.s_2?, parent: jb.r_2?, previous: jb.r_2?): jb.r_2? {
            if (node == null) {
                return null
            }
            // The fields of links are filled as follows: a is the parent, b the first child, c the
            // last child, d the previous sibling and e the next sibling. Only a and d are known at
            // creation, and the rest are set after recursion.
            val links = jb.s_2()
            links.a = parent
            links.b = null
            links.c = null
            links.d = previous
            links.e = null
            val type: a.a_2? = when (node) {
                is zt.b_2 -> jb.a_2.a
                is zt.c_2 -> jb.b_2(node.g)
                is zt.d_2 -> jb.c_2(node.g)
                is zt.f_2 -> jb.e_2.a
                is zt.g_2 -> jb.f_2(node.g)
                is zt.h_2 -> jb.g_2(node.g, node.h, node.i, node.j, node.k)
                is zt.i_2 -> jb.h_2.a
                is zt.j_2 -> jb.i_2(node.g)
                is zt.a0_2 -> jb.e0_2.a
                is zt.l_2 -> jb.k_2(node.g)
                is zt.k_2 -> jb.j_2(node.g)
                is zt.m -> {
                    val destination: String? = node.g
                    if (destination != null) {
                        val title: String? = node.h
                        // A link with no destination maps to null. A null title is replaced by "".
                        jb.l_2(title ?: "", destination)
                    } else {
                        null
                    }
                }
                is zt.n_2 -> jb.m(node.g)
                is zt.o_2 -> {
                    val title: String? = node.h
                    jb.o_2(node.g, title ?: "")
                }
                is zt.r_2 -> jb.q_2.a
                is zt.u_2 -> jb.t_2(node.g, node.h)
                is zt.v_2 -> jb.u_2.a
                is zt.w_2 -> jb.v_2.a
                is zt.y_2 -> jb.x_2(node.g)
                is zt.z_2 -> jb.d0_2(node.g)
                is zt.p_2 -> {
                    val title: String? = node.i
                    jb.p_2(node.g, node.h, title ?: "")
                }
                is ut.a_2 -> jb.b0_2.a
                is ut.e_2 -> jb.a0_2.a
                is ut.b_2 -> jb.y_2.a
                is ut.f_2 -> jb.c0_2.a
                is ut.d_2 -> {
                    val header = node.g
                    val alignment: ut.c_2? = node.h
                    // Alignment ordinals go through the switch map. Mapped values 2 and 3 keep
                    // their number, and anything else, including -1 for a null alignment, becomes
                    // 1.
                    val mapped = if (alignment == null) -1 else ib.a_2.`$SwitchMap$ut$c_2`[alignment.ordinal]
                    val column = when (mapped) {
                        2 -> 2
                        3 -> 3
                        else -> 1
                    }
                    jb.z_2(header, column)
                }
                is st.a_2 -> jb.w_2()
                else -> null
            }
            val result = if (type != null) jb.r_2(type, links) else null
            if (result != null) {
                val resultLinks = result.b
                // Children are converted with this node as their parent, and the next sibling with
                // the same parent and this node as its previous. A node that maps to null converts
                // neither its children nor the siblings after it.
                resultLinks.b = toMarkdownNode(node.b, result, null)
                resultLinks.e = toMarkdownNode(node.e, parent, result)
            }
            // The last node in a sibling chain writes itself into the parent's c, so every parent
            // ends up pointing at its last child. A null result writes null there.
            if (node.e == null) {
                val parentLinks: jb.s_2? = if (parent != null) parent.b else null
                if (parentLinks != null) {
                    parentLinks.c = result
                }
            }
            return result
        }

        @JvmStatic
        fun toVariance(variance: f1_2): oq.i_2 {
            // Ordinals 0, 1 and 2 map to INV, IN and OUT. Any other ordinal throws gr.u_2.
            return when (variance.ordinal) {
                0 -> oq.i_2.INV
                1 -> oq.i_2.IN
                2 -> oq.i_2.OUT
                else -> throw gr.u_2()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, out: OutputStream): Long {
            val buffer = ByteArray(8192)
            // Reading continues until read returns a negative value. A stream of 20000 bytes
            // arrives as 8192, 8192 and 3616, and 20000 is returned.
            var read = stream.read(buffer)
            var bytesCopied = 0L
            while (read >= 0) {
                out.write(buffer, 0, read)
                bytesCopied += read.toLong()
                read = stream.read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun preDispatchKeyEvent(view: View, event: KeyEvent): Boolean {
            androidx.core.view.c1_2.a
            // From API 28 on, nothing is tracked and false is returned.
            if (Build.VERSION.SDK_INT < 28) {
                b1_2.d
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as b1_2?
                var captured: Reference<*>? = null
                // The b1_2 instance is kept in the view's tag and created on first use, so each
                // view has its own.
                if (manager == null) {
                    manager = b1_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent: Reference<*>? = manager.c
                // c holds a weak reference to the last event seen. The same event passed a second
                // time returns false without touching the key entries.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray<Any?>()
                    }
                    val keys = manager.b
                    // For action 1, the entry for the key code is removed from b. For any other
                    // action it is only read and stays in place for later events.
                    if (event.action == 1) {
                        val index = keys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            captured = keys.valueAt(index) as WeakReference<*>
                            keys.removeAt(index)
                        }
                    }
                    if (captured == null) {
                        captured = keys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (captured != null) {
                        val target = captured.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Any entry found, even one whose weak reference has been cleared, makes
                        // the result true.
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun dispatchKeyEvent(
            component: androidx.core.view.o_2?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            if (component != null) {
                // On API 28 and up, component.i alone decides.
                if (Build.VERSION.SDK_INT >= 28) {
                    return component.i(event)
                }
                var result = true
                // Activities get onUserInteraction first. For key code 82, when the window has
                // feature 8 and an action bar exists, onMenuKeyEvent is tried by reflection, and a
                // true result ends dispatch with true.
                if (callback is Activity) {
                    callback.onUserInteraction()
                    val window = callback.window
                    if (window.hasFeature(8)) {
                        val actionBar = callback.actionBar
                        if (event.keyCode == 82 && actionBar != null) {
                            if (!menuKeyEventMethodChecked) {
                                try {
                                    menuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                                } catch (e: NoSuchMethodException) {
                                }
                                menuKeyEventMethodChecked = true
                            }
                            val method = menuKeyEventMethod
                            if (method != null) {
                                try {
                                    val invoked = method.invoke(actionBar, event)
                                    if (invoked != null) {
                                        handled = invoked as Boolean
                                    }
                                } catch (e: IllegalAccessException) {
                                } catch (e: InvocationTargetException) {
                                }
                            }
                            if (handled) {
                                return result
                            }
                        }
                    }
                    // Next come the window, then c1_2.c on the decor view, then event.dispatch
                    // with the activity. result stays true unless that last step returns false.
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!androidx.core.view.c1_2.c(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                    return result
                }
                if (callback is Dialog) {
                    // Dialogs read mOnKeyListener through reflection, looking the field up only
                    // once. If the listener exists and handles the key, dispatch ends with true.
                    // Otherwise the same window chain as for activities runs.
                    if (!dialogKeyListenerFieldChecked) {
                        try {
                            val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            dialogKeyListenerField = field
                            field.isAccessible = true
                        } catch (e: NoSuchFieldException) {
                        }
                        dialogKeyListenerFieldChecked = true
                    }
                    val listenerField = dialogKeyListenerField
                    val listener: DialogInterface.OnKeyListener? = if (listenerField != null) {
                        try {
                            listenerField.get(callback) as DialogInterface.OnKeyListener?
                        } catch (e: IllegalAccessException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                        val window = callback.window!!
                        if (!window.superDispatchKeyEvent(event)) {
                            val decorView = window.decorView
                            if (!androidx.core.view.c1_2.c(decorView, event)) {
                                result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                            }
                        }
                    }
                    return result
                }
                // For any other callback, && binds tighter than ||, so component.i runs when view
                // is null or when c1_2.c declines the event.
                if (view != null && androidx.core.view.c1_2.c(view, event) || component.i(event)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun flushThemedResourceCache(cache: Any?) {
            // Each reflective lookup is tried once. A failure is logged through s0_2.d and its
            // null result kept, so later calls return without logging again.
            if (!themedCacheClassChecked) {
                try {
                    themedCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    s0_2.d("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedCacheClassChecked = true
            }
            val cacheClass = themedCacheClass
            if (cacheClass != null) {
                if (!unthemedEntriesFieldChecked) {
                    try {
                        val field = cacheClass.getDeclaredField("mUnthemedEntries")
                        unthemedEntriesField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        s0_2.d("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                    }
                    unthemedEntriesFieldChecked = true
                }
                val entriesField = unthemedEntriesField
                if (entriesField != null) {
                    val entries: LongSparseArray<*>? = try {
                        entriesField.get(cache) as LongSparseArray<*>?
                    } catch (e: IllegalAccessException) {
                        s0_2.d("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                        null
                    }
                    // When the field holds a LongSparseArray, only that array's entries are
                    // cleared. A null value leaves nothing to clear.
                    if (entries != null) {
                        entries.clear()
                    }
                }
            }
        }

        // Reuses the given or the last shared instance while its inputs are unchanged
        @JvmStatic
        fun getOrCreateLayoutCache(
            previous: b1.b_2?,
            layoutDirection: x3.n_2,
            style: k3.o0_2,
            density: x3.c_2,
            fontResolver: o3.d_2
        ): b1.b_2 {
            // A candidate matches when the direction and font resolver are the same objects, the
            // style resolved by e0_2.h for that direction equals its b, and the density equals
            // c.c.
            if (previous != null && layoutDirection === previous.a && e0_2.h(style, layoutDirection) == previous.b
                && density.density == previous.c.c && fontResolver === previous.d
            ) {
                return previous
            }
            val cached: b1.b_2? = b1.b_2.h
            if (cached != null && layoutDirection === cached.a && e0_2.h(style, layoutDirection) == cached.b
                && density.density == cached.c.c && fontResolver === cached.d
            ) {
                return cached
            }
            val resolvedStyle = e0_2.h(style, layoutDirection)
            val densityValue = density.density
            val fontScale = density.W()
            // The density and font scale are placed in a new x3.d_2, so the cache does not hold
            // the caller's density object.
            val densityCopy = x3.d_2(densityValue, fontScale)
            val created = b1.b_2(layoutDirection, resolvedStyle, densityCopy, fontResolver)
            // b1.b_2.h is one shared slot, and each miss replaces it. Callers that alternate
            // between two sets of inputs rebuild every time unless they keep and pass their own
            // previous.
            b1.b_2.h = created
            return created
        }
    }
}
