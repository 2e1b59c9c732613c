/*
 * Packs two unrelated composable bodies into one three-argument lambda, chosen by variant. Variant
 * 0 comes from the search constructor; it takes the inner text field, composer and change flags,
 * and lays out a row with a search icon, a weighted box holding the text field and hint, and an
 * optional clear button. Variant 1 comes from the map constructor; it takes a visibility scope,
 * composer and flags, and draws a rounded surface in the theme's primaryDark that holds
 * MapButtonsContent. The fields first, second and third mean different things per variant, so each
 * constructor's argument order fixes the casts in invoke.
 */
package ui.search

import androidx.compose.foundation.layout.LayoutWeightElement
import animation.VisibilityScope
import callbacks.CallbackLambda
import checks.Preconditions
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.maps.android.compose.MapProperties
import com.obleza.Norsarix.R
import draw.DrawModifiers
import helpers.NodeHelpers
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.RowPolicies
import mapui.MapButtonsContent
import material.IconButtons
import material.IconViews
import material.TextViews
import node.NodeOps
import runtime.Composables
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Tracing
import shape.Shapes
import surface.Surfaces
import theme.Colors
import theme.ThemeLocals
import theme.Typography
import app.promo.Alignments
import app.promo.ComposedModifiers
import app.promo.EmptyModifier

// Holds two content lambdas: variant 0 draws the search bar decoration, variant 1 the map button bar.
class PanelContent private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Map variant: first and second hold the two click callbacks, third holds the map properties,
     * and flag is forwarded to MapButtonsContent.
     */
    constructor(
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        mapProperties: MapProperties,
        flag: Boolean,
    ) : this(1, onFirstClick, onSecondClick, mapProperties, flag)

    /**
     * Search variant, with reordered arguments: text goes to first, hint to second, onValueChange
     * to third and showClear to flag; the casts in invoke depend on this order.
     */
    constructor(
        showClear: Boolean,
        text: String,
        onValueChange: (String) -> Unit,
        hint: String?,
    ) : this(0, text, hint, onValueChange, showClear)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // Only variant 0 is matched explicitly, so any other value takes the map branch.
        when (variant) {
            0 -> {
                val searchText = first as String
                val onValueChange = third as (String) -> Unit
                val searchHint = second as String?
                val innerTextField = arg1 as (Composer, Int) -> Unit
                val composer = arg2 as Composer
                var flags = arg3 as Int
                // If bits 1–2 of flags are empty, they are filled from whether innerTextField is a
                // new instance: 4 if it is, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2
                }
                // The body is skipped only when flags and 0x13 is exactly 18; for example, flags
                // 50 masks to 18 and is skipped, while flags 2 renders.
                val shouldRender = (flags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, shouldRender)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.obleza.androi.shared.HsSearchBar.<anonymous> (SearchBar.kt:136)")
                    }
                    // Row: search icon, weighted text box, optional clear button
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, impl, 54)
                    val rowHash = Composables.compositeKeyHash(impl)
                    // Folds the 64-bit composite key hash to 32 bits by xoring its high half into
                    // the low half before toInt.
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowModifier = ComposedModifiers.materialize(fillModifier, impl)
                    val nodeFactory = NodeOps.nodeFactory
                    impl.startReusableNode()
                    // Creates or reuses the row node; the setters below must run after this call
                    // and before the row's end(true).
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Composables.set(setMeasurePolicy, rowPolicy, impl)
                    val setLocalMap = NodeOps.setLocalMap
                    Composables.set(setLocalMap, rowLocals, impl)
                    val setCompositeKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKey) {
                        NodeHelpers.updateCompositeKeyHash(rowKey, impl, rowKey, setCompositeKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Composables.set(setModifier, rowModifier, impl)
                    val modifier = EmptyModifier.instance
                    val iconModifier = androidx.compose.foundation.layout.a_2.l(modifier, 8f)
                    val searchIcon = e_2.N(R.drawable.ic_baseline_search_24, impl, 0)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Each traceEventStart around reading the theme must be matched by the
                    // traceEventEnd that follows.
                    val colors = impl.consume(ThemeLocals.colors) as Colors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    IconViews.icon(searchIcon, "search icon", iconModifier, colors.iconTint, impl, 432, 0)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Box holding the text field and the hint
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val boxHash = Composables.compositeKeyHash(impl)
                    val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
                    val boxLocals = impl.currentCompositionLocalMap()
                    val boxModifier = ComposedModifiers.materialize(weightElement, impl)
                    // The box node reuses the row's node factory and setters, but it computes its
                    // own key hash and locals.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(setMeasurePolicy, boxPolicy, impl)
                    Composables.set(setLocalMap, boxLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != boxKey) {
                        NodeHelpers.updateCompositeKeyHash(boxKey, impl, boxKey, setCompositeKeyHash)
                    }
                    Composables.set(setModifier, boxModifier, impl)
                    // The text field is composed first, so the hint that follows sits on top of it
                    // in the same box.
                    innerTextField(impl, flags and 0xe)
                    // The hint shows only for empty text with a non-null, non-blank hint: text ""
                    // with hint "Search" shows it, while a hint of "  " or null does not.
                    if (searchText.isEmpty() && searchHint != null && !searchHint.isBlank()) {
                        impl.startReplaceGroup(120454595)
                        val hintModifier = DrawModifiers.alpha(modifier, f_2.E(impl) / 100.0f)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                        }
                        val typography = impl.consume(ThemeLocals.typography) as Typography
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        TextViews.text(
                            searchHint, hintModifier, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            typography.body, impl, 0, 3120, 55292
                        )
                    } else {
                        // The else branch opens its own group, so the shared end(false) below
                        // always has one to close.
                        impl.startReplaceGroup(114997634)
                    }
                    impl.end(false)
                    // Closes the box node, which makes the clear button a sibling of the box in
                    // the row.
                    impl.end(true)
                    // The clear button appears only when flag (showClear) is set and the text is
                    // non-empty.
                    if (flag && searchText.isNotEmpty()) {
                        impl.startReplaceGroup(1991950105)
                        // The click lambda is remembered and rebuilt only when onValueChange
                        // changes, so recompositions keep the same instance.
                        val changed = impl.changed(onValueChange)
                        var onClear = impl.rememberedValue()
                        if (changed || onClear == ComposerConstants.empty) {
                            onClear = CallbackLambda(onValueChange, 2)
                            impl.updateRememberedValue(onClear)
                        }
                        IconButtons.iconButton(
                            onClear as () -> Unit, null, false, null, SearchBarSingletons.clearButtonContent, impl,
                            24576, 14
                        )
                    } else {
                        impl.startReplaceGroup(1985928200)
                    }
                    impl.end(false)
                    // Closes the row node opened at the start of this branch.
                    impl.end(true)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }

            else -> {
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val mapProperties = third as MapProperties
                // arg1 and arg3 are only cast, not used, so a value of the wrong type throws
                // ClassCastException here.
                arg1 as VisibilityScope
                val composer = arg2 as Composer
                arg3 as Int
                // This branch has no skip check and composes on every call.
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.obleza.android.shared.components.map.MapFloatingButtonBar.<anonymous> (MapWidgets.kt:44)")
                }
                val horizontalPadding = 20f
                val modifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.a_2.n(EmptyModifier.instance, horizontalPadding, 0.0f, 2),
                    0.0f, 10f, 0.0f, 0.0f, 13
                )
                val shape = Shapes.rounded
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                val colorsLocal = ThemeLocals.colors
                val colors = (composer as ComposerImpl).consume(colorsLocal) as Colors
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
                // The surface takes its color from primaryDark, the same theme color the nav bar
                // tooltip uses for its background; its content lambda is remembered on the
                // composer.
                Surfaces.surface(
                    modifier, shape, colors.primaryDark, 0L, null, 4f,
                    ComposableLambdas.remember(
                        -264074492,
                        MapButtonsContent(onFirstClick, onSecondClick, mapProperties, flag),
                        composer
                    ),
                    composer, 1769478, 24
                )
                if (Tracing.isTraceInProgress()) {
                    Tracing.traceEventEnd()
                }
            }
        }
    }
}
