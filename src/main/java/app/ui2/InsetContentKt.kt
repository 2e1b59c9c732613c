/*
 * Fits bottom-sheet content around window insets. InsetBottomSheetContent reads the safe-drawing
 * insets, joined with the navigation bars when consumeInsets is false. It hands the top inset to
 * InsetOffsetLayout, which takes it off the available height, and passes the other three sides to
 * the content as padding. InsetOffsetLayout wraps a single child in InsetOffsetMeasurePolicy. The
 * modifier helpers chain inset-related modifier calls chosen by boolean flags.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public val DefaultInsetValue: Int = 0

/**
 * Without a provider this gives an InsetPadding whose two paddings are both zero.
 */
public val LocalInsetPadding: ProvidableCompositionLocal<InsetPadding> = compositionLocalOf { InsetPadding() }

@Composable
public fun InsetBottomSheetContent(
    modifier: Modifier = Modifier,
    consumeInsets: Boolean = true,
    consumeBottom: Boolean = true,
    content: @Composable (PaddingValues) -> Unit
) {
    val insets = if (consumeInsets) {
        WindowInsets.safeDrawing
    } else {
        WindowInsets.safeDrawing.union(WindowInsets.navigationBars)
    }

    // Start and end are read with the current layout direction below, so they follow right-to-left
    // layouts.
    val insetsPadding = insets.asPaddingValues()
    val topInset = insetsPadding.calculateTopPadding()

    // The top inset is taken by the offset layout, so the content only gets the other sides
    val contentPadding = PaddingValues(
        start = insetsPadding.calculateStartPadding(LocalLayoutDirection.current),
        top = 0.dp,
        end = insetsPadding.calculateEndPadding(LocalLayoutDirection.current),
        bottom = insetsPadding.calculateBottomPadding()
    )

    InsetOffsetLayout(
        modifier = modifier,
        offset = topInset
    ) {
        // With consumeBottom false too, the content gets the insets except the top inset that
        // the offset layout already took from its height.
        content(contentPadding)
    }
}

@Composable
public fun InsetOffsetLayout(
    modifier: Modifier,
    offset: Dp,
    content: @Composable () -> Unit
) {
    // Keyed on offset, so recomposing with the same offset reuses the policy and a new offset
    // builds a new one.
    val measurePolicy = remember(offset) {
        InsetOffsetMeasurePolicy(offset = offset)
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

public fun Modifier.consumeInsets(): Modifier {
    return this.consumeInsetsWithFlags(primary = true, secondary = true)
}

/**
 * Each true flag wraps the modifier built so far in one more call, in the order primary,
 * secondary, tertiary, and with all flags false the receiver comes back unchanged. Tertiary
 * defaults to secondary, so consumeInsets, which passes primary and secondary as true, applies all
 * three.
 */
public fun Modifier.consumeInsetsWithFlags(
    primary: Boolean = false,
    secondary: Boolean = false,
    tertiary: Boolean = secondary
): Modifier {
    var result = this
    if (primary) {
        result = a2.a_2.a(result, i0.n2_2())
    }
    if (secondary) {
        result = a2.a_2.a(result, i0.m2_2())
    }
    if (tertiary) {
        result = a2.a_2.a(result, i0.l2_2())
    }
    return result
}
