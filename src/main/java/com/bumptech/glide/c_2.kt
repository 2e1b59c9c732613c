/*
 * Groups unrelated static helpers under one abstract base that leaves three byte-array methods to
 * subclasses and turns two inherited callbacks into no-ops. The packed-vector helpers all read a
 * Long as two Float bit patterns, the X value in the high 32 bits through H and the Y value in the
 * low 32 bits through I, and the arithmetic helpers are built on those two readers. The composable
 * helpers follow one pattern: open a restart group, fold per-parameter change bits into a dirty
 * mask, run or skip the body, then register a restarter holding the same arguments. The remaining
 * helpers build timer models, validate arguments, close resources, and conditionally wrap file
 * streams for tracing.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Matrix
import android.view.DragEvent
import android.view.View
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.view.j1_2
import androidx.fragment.app.r0_2
import androidx.glance.appwidget.protobuf.i0_2
import binding.HtmlBlockRestarter
import bridge.BoundsEffect
import cells.GridCellsContent
import charts.ActivityData
import charts.TitleRestarter
import components.ComponentOwner
import contexts.ContextLookup
import core.Exceptions
import core.TextUnits
import core.Tuple
import decay.DecaySpecs
import defaults.InitialValue
import drawing.BorderModifiers
import fonts.Families
import fonts.Weight
import foundation.GroupStrings
import foundation.Overscroll
import foundation.OverscrollFactory
import foundation.ScrollPosition
import functions.ComposableFunction
import functions.Thunk
import geometry.Bounds
import gestures.Axis
import gestures.DecayFling
import gestures.Fling
import graphs.PercentTextRestarter
import grid.ItemRowPolicy
import grid.ItemRowRestarter
import grid.SimpleGridRestarter
import griddata.GridConfig
import io.sentry.m1_2
import io.sentry.s4_2
import io.sentry.u7_2
import io.sentry.y6_2
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Locale
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.ContentPadding
import layout.HorizontalArrangement
import layout.LayoutElements
import layout.RowPolicies
import layout.VerticalArrangement
import layouts.BoxFactory
import layouts.ContentAlignment
import lazygrid.ColumnWidths
import lazygrid.GridColumns
import lazygrid.GridRestarter
import lazygrid.GridState
import lazygrid.GridStates
import lazylist.ListLayout
import lazylist.ListState
import lists.BoxRestarter
import material.BoundsRestarter
import material.ColorPalette
import material.NodeSetter
import material.PaletteLocals
import material.TextElements
import measure.LayoutPolicy
import modifier.Alignments
import modifier.ModifierMaterializer
import modifier.ModifierRoot
import modifier.UiModifier
import node.NodeSetters
import offsets.Offsets
import platform.UiLocals
import properties.LazySoftValue
import refs.FunctionReference
import richtext.HtmlViewFactory
import richtext.HtmlViewUpdater
import runtime.ComposeOps
import runtime.ComposerMarkers
import runtime.Tracing
import runtime.UiComposer
import runtime.UiComposerImpl
import saveable.SaveableStore
import shapes.Shapes
import shared.AnimationSpecs
import shared.FileReadData
import shared.Messages
import slots.IconSlot
import snapping.ListSnapLayout
import snapping.SnapDefaults
import snapping.SnapFling
import snapping.SnapLayout
import sqlite.DbConnection
import strokes.BorderStrokes
import text.Annotation
import text.LinkItem
import text.Ranges
import text.StyledText
import texts.PluralStrings
import app.theme.Dimens
import theme.ThemeLocals
import theme.TypeScale
import timer.CountdownState
import timer.ProjectSelection
import timer.TaskSelection
import tracking.notification.TrackingState
import tracking.CountdownModel
import tracking.TrackingModel
import units.ComposeHelpers
import units.ScreenDensity
import widgets.ColumnSumsFunction
import widgets.ModifierSetter
import widgets.StateFactory
import widgets.StatusTextRestarter
import widgets.TextWidgets
import widgetui.WidgetApplier
import widgetui.WidgetModifier

/**
 * Subclasses must supply P, w and z. The two overrides below are deliberately empty, so subclasses
 * that do not override them ignore those callbacks.
 */
abstract class c_2 : j1_2 {

    override fun a() {}

    override fun onAnimationCancel() {}

    /**
     * Abstract hook taking a state, an index and a nullable byte array and returning an Int; the
     * contract is left entirely to subclasses.
     */
    abstract fun P(state: Int, index: Int, bytes: ByteArray?): Int

    /**
     * Declared to throw i0_2, so callers must handle that checked failure when reading a String
     * from the byte range.
     */
    @Throws(i0_2::class)
    abstract fun w(index: Int, size: Int, bytes: ByteArray?): String

    /**
     * Abstract counterpart to w that takes text plus an offset and length into a nullable byte
     * array and returns an Int.
     */
    abstract fun z(text: String?, bytes: ByteArray?, offset: Int, length: Int): Int

    companion object {
        /**
         * Compile-time constant with no reader in this class.
         */
        const val a = 0

        @JvmStatic
        fun A(context: Context): Any? {
            // Resolves the Application from the application context rather than from the given
            // context, so any component's context works.
            val application = ContextLookup.application(context.applicationContext)
            val isComponentOwner = application is ComponentOwner
            val applicationClass = application.javaClass
            // The type check runs before the cast below, so a wrong Application type fails with a
            // readable message naming the class that was found instead of a ClassCastException.
            if (!isComponentOwner) {
                throw IllegalArgumentException(
                    Messages.appendClass(
                        applicationClass,
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                    )
                )
            }
            return (application as ComponentOwner).generatedComponent()
        }

        // 0 = normal, 1 = bold, 2 = italic, 3 = bold italic
        @JvmStatic
        fun B(weight: Weight, style: Int): Int {
            // A weight at or above the shared bold threshold counts as bold; only style value 1
            // counts as italic. Example: a bold weight with style 1 gives 3, and a bold weight
            // with style 0 gives 1.
            val threshold = Weight.boldThreshold
            val bold = weight.value >= threshold.value
            val italic = style == 1
            // Combined check comes first so that a bold italic request is not reported as plain
            // bold.
            if (italic && bold) {
                return 3
            }
            if (bold) {
                return 1
            }
            if (italic) {
                return 2
            }
            return 0
        }

        // Halves both components of a packed float pair.
        @JvmStatic
        fun C(packed: Long): Long {
            // Raw bits of the high half are reinterpreted as a Float before dividing, so halving
            // acts on the value, not on the bit pattern. Example: (4.0, 10.0) becomes (2.0, 5.0).
            val halfX = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val halfY = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val high = halfX.toRawBits().toLong()
            // The low word is masked so that sign extension of the Y bits cannot overwrite the X
            // half placed in the high word.
            return (halfY.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Normalises a packed vector to unit length by dividing both parts by the Euclidean length
         * through x. Example: (3, 4) has length 5 and becomes (0.6, 0.8).
         */
        @JvmStatic
        fun D(vector: Long): Long {
            val dx = H(vector)
            val dxSquared = H(vector) * dx
            val dy = I(vector)
            val length = Math.sqrt((I(vector) * dy + dxSquared).toDouble()).toFloat()
            // Written as a negated greater-than so that a NaN length, as well as zero, is
            // rejected.
            if (!(length > 0.0f)) {
                throw IllegalArgumentException("Can't get the direction of a 0-length vector")
            }
            return x(vector, length)
        }

        @JvmStatic
        fun E(dragInfo: r0_2): Long {
            // The payload is cast to DragEvent, so dragInfo.c must hold one or this throws
            // ClassCastException.
            val event = dragInfo.c as DragEvent
            val eventX = event.x
            val eventY = event.y
            return (eventX.toRawBits().toLong() shl 32) or (eventY.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun F(layout: ListLayout): Int {
            // Takes the size component along the list's scroll axis: the low 32 bits for a
            // vertical list and the high 32 bits otherwise.
            return (if (layout.orientation == Axis.Vertical) layout.viewportSize() and 0xffffffffL else layout.viewportSize() shr 32).toInt()
        }

        @JvmStatic
        fun G(connection: DbConnection): Int {
            // SQLite's changes() reports the rows touched by the most recent modifying statement
            // on this connection, so this must run right after that statement and on the same
            // connection.
            val statement = connection.prepare("SELECT changes()")
            val changes: Long
            try {
                statement.step()
                changes = statement.getLong(0)
            } catch (e: Throwable) {
                // On failure the statement and the error are handed to d_2.s before rethrowing, so
                // the original exception still reaches the caller.
                d_2.s(statement, e)
                throw e
            }
            d_2.s(statement, null)
            // Narrowing to Int keeps only the low 32 bits of the count.
            return changes.toInt()
        }

        @JvmStatic
        fun H(packed: Long): Float {
            // Reads the X value from the high 32 bits of a packed pair.
            return Float.fromBits((packed shr 32).toInt())
        }

        @JvmStatic
        fun I(packed: Long): Float {
            // Reads the Y value from the low 32 bits of a packed pair.
            return Float.fromBits((packed and 0xffffffffL).toInt())
        }

        /**
         * Reports whether any link annotation overlaps the whole text range from 0 to the text
         * length. Text with no annotation list gives false.
         */
        @JvmStatic
        fun J(styledText: StyledText): Boolean {
            val length = styledText.text.length
            val annotations = styledText.annotations
            if (annotations != null) {
                val size = annotations.size
                for (index in 0 until size) {
                    // Every entry is cast to Annotation, so a list holding any other type throws
                    // here.
                    val annotation = annotations[index] as Annotation
                    if (annotation.item is LinkItem && Ranges.intersects(0, length, annotation.start, annotation.end)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Null input yields the caller's fallback; otherwise only values in the closed range 0 to
         * 1 pass. Example: 0.0 and 1.0 pass, while 1.5, -0.1 and NaN fail.
         */
        @JvmStatic
        fun K(value: Double?, fallback: Boolean): Boolean {
            if (value == null) {
                return fallback
            }
            // The NaN check is spelled out because every comparison with NaN is false.
            return !value.isNaN() && value >= 0.0 && value <= 1.0
        }

        @JvmStatic
        fun L(initialValue: InitialValue?, initializer: Thunk?): LazySoftValue {
            // An explicit null check gives a named error message instead of failing later inside
            // LazySoftValue.
            if (initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return LazySoftValue(initialValue, initializer)
        }

        @JvmStatic
        fun M(first: Long, second: Long): Long {
            // Subtracts component-wise, first minus second. Example: (5, 7) minus (2, 3) gives (3,
            // 4).
            return Offsets.pack(H(first) - H(second), I(first) - I(second))
        }

        @JvmStatic
        fun N(value: Int, name: String) {
            // Zero is accepted here; R is the stricter variant that also rejects zero.
            if (value < 0) {
                throw IllegalArgumentException(name + " may not be negative")
            }
        }

        @JvmStatic
        fun O(value: Any?, name: String) {
            if (value == null) {
                throw IllegalArgumentException(name + " may not be null")
            }
        }

        @JvmStatic
        fun Q(first: Long, second: Long): Long {
            // Adds two packed pairs component-wise. Example: (1, 2) plus (3, 4) gives (4, 6).
            val firstX = H(first)
            val sumX = H(second) + firstX
            val firstY = I(first)
            return Offsets.pack(sumX, I(second) + firstY)
        }

        @JvmStatic
        fun R(value: Int, name: String) {
            if (value <= 0) {
                throw IllegalArgumentException(name + " may not be negative or zero")
            }
        }

        /**
         * Remembers a saveable scroll position with no keys, so the state survives configuration
         * changes through ScrollPosition.saver.
         */
        @JvmStatic
        fun S(composer: UiComposer): ScrollPosition {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("androidx.compose.foundation.rememberScrollState (Scroll.kt:68)")
            }
            val inputs = arrayOfNulls<Any>(0)
            val impl = composer as UiComposerImpl
            val changed = impl.changedInt(0)
            // The initializer is cached in the composition slot and rebuilt only when the slot is
            // empty or the change check reports a change.
            var factory = impl.rememberedValue()
            if (changed || factory === ComposerMarkers.empty) {
                factory = StateFactory(4)
                impl.updateRememberedValue(factory)
            }
            val initializer = factory as Thunk
            // An empty input array means only the saver and the restored value decide the result,
            // not any argument.
            val state = SaveableStore.rememberSaveable(inputs, ScrollPosition.saver, initializer, impl, 0) as ScrollPosition
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            return state
        }

        @JvmStatic
        fun T(listState: ListState, composer: UiComposer): SnapFling {
            val empty = ComposerMarkers.empty
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior (LazyListSnapLayoutInfoProvider.kt:115)")
            }
            val impl = composer as UiComposerImpl
            val stateChanged = impl.changed(listState)
            var layout = impl.rememberedValue()
            // The snap layout is rebuilt whenever a different list state is passed, so the fling
            // never snaps against a stale list.
            if (stateChanged || layout === empty) {
                layout = ListSnapLayout(listState)
                impl.updateRememberedValue(layout)
            }
            val snapLayout = layout as SnapLayout
            // Read but never passed on; the fling is built only from the layout, decay spec and
            // spring.
            val threshold = SnapDefaults.threshold
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior (SnapFlingBehavior.kt:230)")
            }
            val density = impl.consume(UiLocals.density) as ScreenDensity
            val decaySpec = DecaySpecs.rememberDecay(impl)
            // Both checks are evaluated with a non-short-circuit or, so the composer records each
            // comparison on every pass.
            val layoutOrDecayChanged = impl.changed(snapLayout) or impl.changed(decaySpec)
            val changed = impl.changed(density) or layoutOrDecayChanged
            var fling = impl.rememberedValue()
            if (changed || fling === empty) {
                // Spring with damping 0 and stiffness 400, built fresh only when the fling itself
                // is rebuilt.
                val spring = AnimationSpecs.spring(0.0f, 400.0f, null, 5)
                fling = SnapFling(snapLayout, decaySpec, spring)
                impl.updateRememberedValue(fling)
            }
            val snapFling = fling as SnapFling
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            // Two end calls close the two trace sections opened above, in reverse order.
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            return snapFling
        }

        @JvmStatic
        fun U(modifier: UiModifier, state: ScrollPosition, enabled: Boolean, vertical: Boolean): UiModifier {
            // The boolean picks the scroll axis (vertical when true), and the same state feeds
            // both the gesture modifier built by a_2.j and the ScrollingLayoutElement, so gestures
            // and layout offset stay in sync.
            return androidx.compose.foundation.a_2.j(modifier, state, if (vertical) Axis.Vertical else Axis.Horizontal, enabled, false, null,
                state.interactionSource, true, null, null).then(ScrollingLayoutElement(state, vertical))
        }

        /**
         * Scales both components by the same factor. Example: (2, 3) times 1.5 gives (3, 4.5).
         */
        @JvmStatic
        fun V(packed: Long, factor: Float): Long {
            return Offsets.pack(H(packed) * factor, I(packed) * factor)
        }

        @JvmStatic
        fun W(packed: Long, transform: io.sentry.internal.debugmeta.c_2): Long {
            val pointX = H(packed)
            val pointY = I(packed)
            // The transform's float array is reused as scratch space and overwritten, so
            // concurrent callers sharing one transform would clobber each other's points.
            val points = transform.c as FloatArray
            points[0] = pointX
            points[1] = pointY
            (transform.d as Matrix).mapPoints(points)
            val mapped = Offsets.pack(points[0], points[1])
            return Offsets.pack(Float.fromBits((mapped shr 32).toInt()), Float.fromBits((mapped and 0xffffffffL).toInt()))
        }

        @JvmStatic
        fun b(modifier: WidgetModifier, contentAlignment: ContentAlignment?, content: ComposableBlock, composer: UiComposer,
              changedFlags: Int, defaultFlags: Int) {
            var alignment = contentAlignment
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(227045628)
            // Modifier change sets 4 and no change sets 2 in the lowest parameter slot, merged
            // with bits already known to the caller.
            val dirty = (if (impl.changed(modifier)) 4 else 2) or changedFlags
            val alignmentDefault = defaultFlags and 2
            // A defaulted alignment is marked static (0x30). The body is skipped only when the
            // masked bits equal 146, meaning every tracked slot reports no change, and the
            // composer is able to skip.
            if (((if (alignmentDefault != 0) dirty or 0x30 else dirty or (if (impl.changed(alignment)) 32 else 16)) and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (alignmentDefault != 0) {
                    // Defaults are applied only on the executing path; the skip path keeps
                    // whatever was passed, possibly null.
                    alignment = ContentAlignment.standard
                }
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.glance.layout.Box (Box.kt:66)")
                }
                impl.startReplaceableGroup(1849434622)
                var factory = impl.rememberedValue()
                // The node constructor reference is cached once in the slot and never rebuilt,
                // since it does not depend on any argument.
                if (factory === ComposerMarkers.empty) {
                    factory = BoxFactory.instance
                    impl.updateRememberedValue(factory)
                }
                val reference = factory as FunctionReference
                impl.endGroup(false)
                val constructor = reference as Thunk
                impl.startReplaceableGroup(-683746039)
                impl.startReplaceableGroup(-548224868)
                // The node only fits a widget applier; any other applier is reported through
                // ComposeOps before the node is started.
                if (impl.applier !is WidgetApplier) {
                    ComposeOps.invalidApplier()
                }
                impl.startNode()
                // A new node is created on first insertion; on recomposition the existing node is
                // reused and only updated.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeOps.update(NodeSetter(2, 0.toByte()), modifier, impl)
                ComposeOps.update(ModifierSetter(5, 0.toByte()), alignment, impl)
                content.invoke(impl, 6)
                // Closes the node group, then the two replaceable groups opened before it, in
                // reverse order of opening.
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            }
            val finalAlignment = alignment
            // A null scope means nothing read here can invalidate it, so no restarter is needed.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = BoxRestarter(modifier, finalAlignment, content, changedFlags, defaultFlags)
            }
        }

        @JvmStatic
        fun c(modifier: UiModifier, title: String?, icon: IconSlot?, composer: UiComposer, changedFlags: Int) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(719391993)
            // Each parameter's change bits are computed only when the caller has not already
            // supplied them in changedFlags.
            var dirty = (if ((changedFlags and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changedFlags else changedFlags) or
                (if (impl.changed(title)) 32 else 16)
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(icon)) 256 else 128)
            }
            // Runs the body unless all three slots report no change (2 + 16 + 128 = 146 after
            // masking) and bit 0 is clear.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.acme.android.shared.components.graph.GraphTitle (Views.kt:67)")
                }
                val horizontal = Arrangements.horizontal
                val verticalAlignment = Alignments.rowAlignment
                val rowPolicy = RowPolicies.rowPolicy(horizontal, verticalAlignment, impl, 48)
                val keyHash = ComposeOps.compositeKeyHash(impl)
                // Folds the 64-bit composite key to 32 bits by xoring its halves before storing it
                // on the node.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(modifier, impl)
                val constructor = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeOps.update(NodeSetters.measurePolicy, rowPolicy, impl)
                ComposeOps.update(NodeSetters.locals, locals, impl)
                val keyHashSetter = NodeSetters.keyHash
                // The key hash is written only on insertion or when the remembered hash differs,
                // avoiding redundant node updates.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeHelpers.updateKeyHash(hash, impl, hash, keyHashSetter)
                }
                ComposeOps.update(NodeSetters.modifier, materialized, impl)
                // Distinct group keys for the icon and no-icon branches keep slot positions stable
                // when the icon toggles between null and present.
                if (icon == null) {
                    impl.startReplaceGroup(442289777)
                } else {
                    impl.startReplaceGroup(442289778)
                    // Shifts the icon's change bits down into the slot the icon's render call
                    // expects and marks its first slot as static.
                    icon.render(impl, ((dirty shr 3) and 0x70) or 6)
                    val gap = Dimens.iconGap
                    LayoutElements.spacer(androidx.compose.foundation.layout.c_2.r(ModifierRoot.instance, gap), impl)
                }
                impl.endGroup(false)
                // The empty title branch still opens and closes its own group so the slot table
                // shape matches across recompositions.
                if (title == null) {
                    impl.startReplaceGroup(442422891)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(442422892)
                    // The title is aligned with the same vertical alignment the row uses for its
                    // children.
                    val element = VerticalAlignElement(verticalAlignment)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.example.theme.ExampleTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typeScale = impl.consume(ThemeLocals.typography) as TypeScale
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    TextWidgets.text(title, element, 0L, 0L, null, 0L, 0, false, null, typeScale.titleStyle, impl, 0, 1020)
                    impl.endGroup(false)
                }
                impl.endGroup(true)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = TitleRestarter(modifier, title, icon, changedFlags, 0)
            }
        }

        @JvmStatic
        fun d(modifier: UiModifier, verticalArrangement: VerticalArrangement?, horizontalArrangement: HorizontalArrangement?,
              items: List<*>, composer: UiComposer, changedFlags: Int) {
            val spacing = Dimens.gridSpacing
            var vertical = verticalArrangement
            var horizontal = horizontalArrangement
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(209379541)
            val base = if ((changedFlags and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // 0xd80 marks the two arrangement slots as static, so they never trigger recomposition
            // on their own.
            var dirty = (if ((changedFlags and 0x30) == 0) base or (if (impl.changedFloat(spacing)) 32 else 16) else base) or 0xd80
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(items)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (impl.changedInstance(GridConfig.instance)) 131072 else 65536)
            }
            // Six parameter slots are checked at once; the body is skipped only when the masked
            // value equals 74898, meaning all report no change.
            if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // When the body runs, both arrangements are replaced by the shared defaults, and
                // these replaced values are what the restarter below captures.
                vertical = Arrangements.vertical
                horizontal = Arrangements.horizontal
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.acme.android.shared.components.grid.Grid (Grid.kt:24)")
                }
                LayoutElements.boxWithConstraints(modifier, null, false, ComposableBlocks.remember(-1547351489, GridCellsContent(items), impl), impl,
                    (dirty and 0xe) or 0xc00, 6)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val finalVertical = vertical
            val finalHorizontal = horizontal
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = SimpleGridRestarter(modifier, finalVertical, finalHorizontal, items, changedFlags)
            }
        }

        @JvmStatic
        fun e(modifier: UiModifier?, data: ActivityData, bordered: Boolean, composer: UiComposer, changedFlags: Int, defaultFlags: Int) {
            var showBorder = bordered
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(58045571)
            val modifierDefault = defaultFlags and 1
            var dirty: Int
            var actualModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = changedFlags or 6
                actualModifier = modifier
            } else if ((changedFlags and 6) == 0) {
                actualModifier = modifier
                dirty = (if (impl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                actualModifier = modifier
                dirty = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                // Bit 0x40 from the caller selects an instance comparison instead of an equality
                // check for the data argument.
                dirty = dirty or (if (if ((changedFlags and 0x40) == 0) impl.changed(data) else impl.changedInstance(data)) 32 else 16)
            }
            val borderDefault = defaultFlags and 4
            // A defaulted border flag is treated as static; its actual value becomes true only
            // when the body runs.
            if (borderDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(showBorder)) 256 else 128)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (modifierDefault != 0) {
                    actualModifier = ModifierRoot.instance
                }
                if (borderDefault != 0) {
                    showBorder = true
                }
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.acme.android.shared.components.graph.HsActivityPercentText (Views.kt:36)")
                }
                val textModifier: UiModifier?
                if (showBorder) {
                    val stroke = BorderStrokes.stroke(data.borderColor.color, 1.5f)
                    val shape = Shapes.rounded(Dimens.cornerRadius)
                    textModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.n(BorderModifiers.border(actualModifier,
                        stroke.width, stroke.brush, shape), 0.0f, Dimens.verticalPadding, 1), Dimens.horizontalPadding, 0.0f, 2)
                } else {
                    textModifier = actualModifier
                }
                val label = data.label
                val fontSize = TextUnits.sp(12)
                val weight = Weight.labelWeight
                // Fixed 12 sp size with the shared label weight and font family; the colour comes
                // from the data, not the theme.
                TextElements.text(label, textModifier, data.textColor.color, fontSize, null, weight, Families.standard, 0L, null, 0L, 0, false, 0, 0, null, null,
                    impl, 199680, 0, 130960)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restarter receives the possibly defaulted modifier and border flag, together
                // with the original flag words, so a restart repeats the same defaulting.
                scope.block = PercentTextRestarter(actualModifier, data, showBorder, changedFlags, defaultFlags, 1)
            }
        }

        @JvmStatic
        fun f(modifier: UiModifier, text: String, color: Long, composer: UiComposer, changedFlags: Int) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(43253303)
            // All three change checks always run; none depends on caller-supplied bits.
            val dirty = changedFlags or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(text)) 32 else 16) or
                (if (impl.changedLong(color)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.acme.android.shared.components.graph.HsShiftStatusText (Views.kt:112)")
                }
                val stroke = BorderStrokes.stroke(color, 1.5f)
                val shape = Shapes.rounded(Dimens.cornerRadius)
                TextElements.text(text,
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.n(BorderModifiers.border(modifier, stroke.width,
                        stroke.brush, shape), 0.0f, Dimens.verticalPadding, 1), Dimens.horizontalPadding, 0.0f, 2), color, TextUnits.sp(12), null,
                    Weight.labelWeight, Families.standard, 0L, null, 0L, 0, false, 1, 0, null, null, impl,
                    ((dirty shr 3) and 0xe) or 0x30c00 or (dirty and 0x380), 3072, 122768)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StatusTextRestarter(modifier, text, color, changedFlags, 1)
            }
        }

        @JvmStatic
        fun g(html: String, composer: UiComposer, changedFlags: Int) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(2030918738)
            // Mask 0xb keeps the html slot plus the force bit; a value of 2 means unchanged and
            // not forced, so the body may skip.
            if ((((if (impl.changed(html)) 4 else 2) or changedFlags) and 0xb) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.halilibo.richtext.markdown.HtmlBlock (HtmlBlock.kt:10)")
                }
                val factory = HtmlViewFactory.instance
                impl.startReplaceableGroup(1157296644)
                val htmlChanged = impl.changed(html)
                var update = impl.rememberedValue()
                // A new updater is built only when the HTML text changes, so the embedded view is
                // not reset on unrelated recompositions.
                if (htmlChanged || update === ComposerMarkers.empty) {
                    update = HtmlViewUpdater(html)
                    impl.updateRememberedValue(update)
                }
                impl.endGroup(false)
                // Passes the view factory, no modifier and the remembered updater to a_2.b.
                androidx.compose.ui.viewinterop.a_2.b(factory, null, update as Function1<*, *>, impl, 6, 2)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            }
            // The elvis return exits early when there is no scope to attach a restarter to.
            val scope = impl.endRestartGroup() ?: return
            scope.block = HtmlBlockRestarter(changedFlags, 1, html)
        }

        @JvmStatic
        fun h(columnCount: Int, items: ArrayList<*>, composer: UiComposer, changedFlags: Int) {
            val horizontal = Arrangements.horizontal
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(-1297153718)
            val base = (if (impl.changedInt(columnCount)) 4 else 2) or changedFlags
            val dirty = (if (impl.changed(horizontal)) 32 else 16) or base or (if (impl.changedInstance(items)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.acme.android.shared.components.grid.ItemRow (Grid.kt:70)")
                }
                // The cached policy is rebuilt when the column count changed (slot bits equal 4),
                // the items instance changed, or the arrangement changed (slot bits equal 32).
                val invalid = ((dirty and 0xe) == 4) or (impl.changedInstance(items) or ((dirty and 0x70) == 32))
                var policy = impl.rememberedValue()
                if (invalid || policy === ComposerMarkers.empty) {
                    policy = ItemRowPolicy(columnCount, items)
                    impl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = ComposeOps.compositeKeyHash(impl)
                val hash = ((keyHash ushr 32) xor keyHash).toInt()
                val locals = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(ModifierRoot.instance, impl)
                val constructor = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeOps.update(NodeSetters.measurePolicy, measurePolicy, impl)
                ComposeOps.update(NodeSetters.locals, locals, impl)
                val keyHashSetter = NodeSetters.keyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeHelpers.updateKeyHash(hash, impl, hash, keyHashSetter)
                }
                ComposeOps.update(NodeSetters.modifier, materialized, impl)
                impl.startReplaceGroup(715821188)
                // Each item must be a Tuple whose second value is a composable function; anything
                // else throws a ClassCastException.
                for (item in items) {
                    ((item as Tuple).second as ComposableFunction).invoke(impl, 0)
                }
                // ComposeHelpers.endLayoutNode closes the node; its boolean result decides whether
                // the open trace section is ended.
                if (ComposeHelpers.endLayoutNode(impl, false, true)) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ItemRowRestarter(items, columnCount, changedFlags)
            }
        }

        @JvmStatic
        fun i(columns: GridColumns, modifier: UiModifier, state: GridState?, contentPadding: ContentPadding,
              verticalArrangement: VerticalArrangement, horizontalArrangement: HorizontalArrangement, flingBehavior: Fling?,
              userScrollEnabled: Boolean, overscroll: Overscroll?, content: Function1<*, *>, composer: UiComposer,
              changedFlags: Int, defaultFlags: Int) {
            val empty = ComposerMarkers.empty
            var scrollEnabled = userScrollEnabled
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(-2072102870)
            val base = changedFlags or (if (impl.changed(columns)) 4 else 2)
            val withArguments = (if ((changedFlags and 0x30) == 0) base or (if (impl.changed(modifier)) 32 else 16) else base) or 0x80 or
                (if (impl.changed(contentPadding)) 2048 else 1024) or 0x6000 or
                (if (impl.changed(verticalArrangement)) 131072 else 65536) or (if (impl.changed(horizontalArrangement)) 1048576 else 524288)
            // Slots for state, fling and overscroll are set to 0x80, 0x6000 and 0x400000, constant
            // values rather than results of change checks.
            var dirty = 0x400000 or withArguments
            val enabledDefault = defaultFlags and 0x100
            // A defaulted scroll flag is flagged static; otherwise its change is checked unless
            // the caller already supplied bits.
            if (enabledDefault != 0) {
                dirty = 0x6400000 or withArguments
            } else if ((changedFlags and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(scrollEnabled)) 67108864 else 33554432)
            }
            val dirtyAll = dirty or 0x10000000
            val contentDirty = if (impl.changedInstance(content)) 4 else 2
            val actualState: GridState?
            val actualOverscroll: Overscroll?
            val actualFling: Fling?
            if (impl.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (contentDirty and 3) != 2)) {
                impl.startDefaults()
                val flags: Int
                // Bit 1 together with valid defaults means the caller already resolved defaults,
                // so the passed values are reused instead of being remembered again.
                if ((changedFlags and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    actualFling = flingBehavior
                    actualOverscroll = overscroll
                    // This mask clears the dirty bits of the defaulted parameters before they are
                    // forwarded.
                    flags = dirtyAll and 0x8e3ffc7f.toInt()
                    actualState = state
                } else {
                    actualState = GridStates.rememberGridState(impl)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:546)")
                    }
                    val decaySpec = DecaySpecs.rememberDecay(impl)
                    val decayChanged = impl.changed(decaySpec)
                    var fling = impl.rememberedValue()
                    // The default fling is rebuilt only when the remembered decay spec changes.
                    if (decayChanged || fling === empty) {
                        fling = DecayFling(decaySpec)
                        impl.updateRememberedValue(fling)
                    }
                    actualFling = fling as DecayFling
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    if (enabledDefault != 0) {
                        scrollEnabled = true
                    }
                    actualOverscroll = OverscrollFactory.rememberOverscroll(impl)
                    flags = dirtyAll and 0x8e3ffc7f.toInt()
                }
                impl.endDefaults()
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.compose.foundation.lazy.grid.LazyVerticalGrid (LazyGridDsl.kt:79)")
                }
                // Packs the columns bits into the low slot and moves the horizontal arrangement
                // bits, stored higher, into the next slot so both can be tested together.
                val columnFlags = (flags and 0xe) or ((flags shr 15) and 0x70)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.compose.foundation.lazy.grid.rememberColumnWidthSums (LazyGridDsl.kt:221)")
                }
                // For each of the two slots, a change is assumed when the slot reports changed (4
                // or 32), or when its bits are uncertain and the live change check fails.
                val invalid = (if ((((columnFlags and 0xe) xor 6) > 4 && impl.changed(columns)) || (columnFlags and 6) == 4) 1 else 0) or
                    (if ((((columnFlags and 0x70) xor 0x30) > 32 && impl.changed(horizontalArrangement)) || (columnFlags and 0x30) == 32) 1 else 0)
                var sums = impl.rememberedValue()
                if (invalid != 0 || sums === empty) {
                    // Column widths are computed lazily from the column spec and horizontal
                    // arrangement; the 11 is a selector passed to ColumnSumsFunction.
                    sums = ColumnWidths(ColumnSumsFunction(11, columns, horizontalArrangement))
                    impl.updateRememberedValue(sums)
                }
                val columnWidths = sums as ColumnWidths
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                val shifted = flags shr 3
                // The bit expressions move each argument's change bits into the slot order of
                // d_2.g's parameters.
                d_2.g(modifier, actualState, columnWidths, contentPadding, actualFling, scrollEnabled, actualOverscroll, verticalArrangement,
                    horizontalArrangement, content, impl,
                    (flags and 0x1c00) or ((shifted and 0xe) or 0x30000) or 0x6000 or (shifted and 0x1c00000) or ((flags shl 12) and 0x70000000),
                    ((flags shr 18) and 0xe) or ((contentDirty shl 3) and 0x70))
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                // On skip, the caller's values are kept unchanged so the restarter repeats this
                // call faithfully.
                impl.skipToGroupEnd()
                actualState = state
                actualFling = flingBehavior
                actualOverscroll = overscroll
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = GridRestarter(columns, modifier, actualState, contentPadding, verticalArrangement, horizontalArrangement,
                    actualFling, scrollEnabled, actualOverscroll, content, changedFlags, defaultFlags)
            }
        }

        @JvmStatic
        fun j(onBoundsChange: Thunk, composer: UiComposer, changedFlags: Int) {
            val impl = composer as UiComposerImpl
            impl.startRestartGroup(1063434120)
            val dirty = (if (impl.changedInstance(onBoundsChange)) 4 else 2) or changedFlags
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.compose.material.OnPlatformWindowBoundsChange (ExposedDropdownMenu.android.kt:41)")
                }
                val view = impl.consume(AndroidCompositionLocals_androidKt.f) as View
                // The effect is recreated when the host view instance or the callback instance
                // changes.
                val invalid = impl.changedInstance(view) or ((dirty and 0xe) == 4)
                var effect = impl.rememberedValue()
                if (invalid || effect === ComposerMarkers.empty) {
                    effect = BoundsEffect(4, view, onBoundsChange)
                    impl.updateRememberedValue(effect)
                }
                // Keyed on the view, so the effect is disposed and reattached whenever the host
                // view changes.
                ComposeOps.disposableEffect(view, effect as Function1<*, *>, impl)
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = BoundsRestarter(changedFlags, 0, onBoundsChange)
            }
        }

        @JvmStatic
        fun k(context: u7_2): u7_2 {
            if (context.c != null) {
                return context
            }
            val sampleRand = l(null, context.b, context.a)
            return u7_2(context.a, context.b, sampleRand, context.d, context.e)
        }

        @JvmStatic
        fun l(current: Double?, sampleRate: Double?, sampled: Boolean?): Double? {
            // An existing value always wins and no new draw is made.
            if (current != null) {
                return current
            }
            val random = io.sentry.util.m.a().c()
            // With both the rate and the decision known, the draw r is moved into a band that
            // matches the decision. Example with rate 0.25: sampled gives 0.25r, and not sampled
            // gives 0.75r + 0.25.
            if (sampleRate != null && sampled != null) {
                if (sampled) {
                    return sampleRate * random
                }
                val rate = sampleRate
                return (1.0 - sampleRate) * random + rate
            }
            // Without both inputs, the raw draw is returned as is.
            return random
        }

        @JvmStatic
        fun m(pluralsRes: Int, zeroRes: Int, quantity: Int, composer: UiComposer): String {
            val locale = Locale.getDefault()
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.example.resources.buildPluralsString (ResourceUtils.kt:16)")
            }
            val result: String
            // Only the language is compared, so any English locale (not just US) with quantity 0
            // takes the zero-resource branch.
            if (quantity == 0 && locale.language == Locale.US.language) {
                val impl = composer as UiComposerImpl
                result = GroupStrings.stringInGroup(impl, -1502845824, zeroRes, impl, false)
            } else {
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-1502792070)
                // The quantity is passed both to select the plural form and as the single format
                // argument.
                result = PluralStrings.pluralString(pluralsRes, quantity, arrayOf<Any>(quantity), impl)
                impl.endGroup(false)
            }
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            return result
        }

        @JvmStatic
        fun n(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun o(color: Long, composer: UiComposer, defaultFlags: Int): androidx.browser.trusted.h_2 {
            var chipColor = color
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(-408626019)
            // Bit 1 replaces the passed colour with the palette default from the current theme.
            if ((defaultFlags and 1) != 0) {
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
                }
                val palette = impl.consume(PaletteLocals.palette) as ColorPalette
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                chipColor = palette.defaultColor()
            }
            // Bit 2 only triggers the contentColorFor lookup; no value is kept from it.
            if ((defaultFlags and 2) != 0) {
                PaletteLocals.contentColorFor(chipColor, impl)
            }
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.mikepenz.aboutlibraries.ui.compose.chipColors (SharedLibraries.kt:267)")
            }
            val colors = androidx.browser.trusted.h_2(25)
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            impl.endGroup(false)
            return colors
        }

        @JvmStatic
        fun p(closeable: Closeable?, cause: Throwable?) {
            // A null resource is a no-op in both cases.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    Exceptions.addSuppressed(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun q(bounds: Bounds, pointX: Float, pointY: Float): Boolean {
            val left = bounds.left
            if (pointX <= bounds.right && left <= pointX) {
                val top = bounds.top
                if (pointY <= bounds.bottom && top <= pointY) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun r(state: CountdownState, milliseconds: Int?): CountdownModel {
            val calendar = Calendar.getInstance()
            val info = state.timer
            val seconds = info.seconds
            // Seconds are narrowed to Int before being added to the calendar.
            calendar.add(Calendar.SECOND, seconds.toInt())
            if (milliseconds != null) {
                // Overwriting the millisecond field lets callers pin sub-second precision, for
                // example to 0 for stable display.
                calendar.set(Calendar.MILLISECOND, milliseconds)
            }
            val timeInMillis = calendar.timeInMillis
            val running = info.running
            // The end timestamp is exposed only while the timer is running; a stopped timer yields
            // null.
            return CountdownModel(running, state.target.name, if (running) timeInMillis else null, seconds, state.details)
        }

        @JvmStatic
        fun s(state: TrackingState, milliseconds: Int?): TrackingModel {
            val calendar = Calendar.getInstance()
            val info = state.timer
            val seconds = info.seconds
            calendar.add(Calendar.SECOND, -seconds.toInt())
            if (milliseconds != null) {
                calendar.set(Calendar.MILLISECOND, milliseconds)
            }
            val timeInMillis = calendar.timeInMillis
            val running = info.running
            val selection = state.selection
            val projectSelection = if (selection is ProjectSelection) selection else null
            // Title precedence: project name, then task name, then the current entry's label, then
            // an empty string.
            var title: String? = projectSelection?.project?.name
            if (title == null) {
                val taskSelection = if (selection is TaskSelection) selection else null
                if (taskSelection != null) {
                    title = taskSelection.task.name
                } else {
                    title = info.current.label
                    if (title == null) {
                        title = ""
                    }
                }
            }
            // The boolean flags whether the selection is a task, independent of which title was
            // chosen.
            return TrackingModel(running, title, state.details, selection is TaskSelection, info.status,
                if (running) timeInMillis else null, seconds)
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun t(file: File?, stream: FileInputStream?): FileInputStream? {
            // The stream is replaced with an instrumented one only while tracing is enabled in the
            // current options; otherwise it is returned untouched.
            if (s4_2.c().l().isTracingEnabled()) {
                return io.sentry.instrumentation.file.f_2(io.sentry.instrumentation.file.f_2.i(file, stream))
            }
            return stream
        }

        @JvmStatic
        fun u(stream: FileInputStream?, descriptor: FileDescriptor?): FileInputStream? {
            if (s4_2.c().l().isTracingEnabled()) {
                val parent: m1_2?
                if (io.sentry.util.j_2.a) {
                    parent = s4_2.c().m()
                } else {
                    parent = s4_2.c().c()
                }
                // A child span named file.read is opened only when a parent exists; otherwise the
                // read is recorded without a span.
                val span: m1_2? = if (parent != null) parent.t("file.read") else null
                val options: y6_2 = s4_2.c().l()
                val data = FileReadData(null, span, stream, options)
                return io.sentry.instrumentation.file.f_2(data, descriptor)
            }
            return stream
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun v(stream: FileInputStream?, path: String?): FileInputStream? {
            if (s4_2.c().l().isTracingEnabled()) {
                // A null path yields a null File, so the instrumented stream is built without a
                // file reference.
                return io.sentry.instrumentation.file.f_2(io.sentry.instrumentation.file.f_2.i(if (path != null) File(path) else null, stream))
            }
            return stream
        }

        @JvmStatic
        fun x(packed: Long, divisor: Float): Long {
            return Offsets.pack(H(packed) / divisor, I(packed) / divisor)
        }

        // Dot product of two packed float pairs.
        @JvmStatic
        fun y(first: Long, second: Long): Float {
            // Example: (1, 2) dot (3, 4) gives 1*3 + 2*4 = 11.
            val firstX = H(first)
            val productX = H(second) * firstX
            val firstY = I(first)
            return I(second) * firstY + productX
        }
    }
}
