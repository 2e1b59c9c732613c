/*
 * Builds form rows in Compose. A multi-line item stacks a title row, an optional error line and a
 * content row that can be clicked. A single-line item measures title, content and error itself in
 * a SubcomposeLayout, so the content sits at the right end of the title's line and the error goes
 * underneath. Both kinds share the title composable, which dims the label and fades in a small
 * spinner while selected. Padding comes from the caller's FormItemPadding, and the last helpers
 * draw a one-line placeholder and a counter with a progress ring.
 */
package app.forms2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.bumptech.glide.E
import components.ThemedText
import progress.CircularProgress
import theme.AppTheme
import theme.Spacing

object FormItem {

    val spacing = 16f

    /**
     * The title row takes the top padding and the content row takes the bottom, through
     * contentPadding, which defaults to the same padding. The interaction source and indication
     * reach only the content row, so only that part responds to clicks.
     */
    @Composable
    fun MultiLineItem(
        modifier: Modifier = Modifier,
        label: String,
        padding: FormItemPadding,
        contentPadding: FormItemPadding = padding,
        onClick: (() -> Unit)? = null,
        selected: Boolean = false,
        isError: Boolean = false,
        error: String? = null,
        required: Boolean,
        trailing: (@Composable RowScope.() -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        indication: Indication = LocalIndication.current,
        content: @Composable RowScope.() -> Unit,
    ) {

        Column(modifier = modifier.fillMaxWidth()) {
            // No bottom padding here, so no gap opens between the title and the error or content
            // below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding.start, top = padding.top, end = padding.end),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MultiLineItemTitle(
                    label = label,
                    selected = selected,
                    isError = isError,
                    required = required,
                )

                // The trailing slot runs in the title row's RowScope, right after the title, so it
                // can use that row's weight and alignment.
                trailing?.invoke(this)
            }

            // Gets the outer padding rather than contentPadding, so the error's left edge lines up
            // with the title.
            MultiLineItemError(error = error, padding = padding)

            MultiLineItemContent(
                label = label,
                padding = contentPadding,
                onClick = onClick,
                interactionSource = interactionSource,
                indication = indication,
                content = content
            )
        }
    }

    @Composable
    fun MultiLineItemContent(
        label: String,
        padding: FormItemPadding,
        onClick: (() -> Unit)?,
        interactionSource: MutableInteractionSource,
        indication: Indication,
        content: @Composable RowScope.() -> Unit
    ) {

        // With a null onClick the base modifier is returned unchanged, so the row gets no ripple,
        // click label or button role.
        val itemModifier = Modifier.fillMaxWidth().let { base ->
            onClick?.let {
                base.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClickLabel = "Select $label",
                    role = Role.Button,
                    onClick = it
                )
            } ?: base
        }

        // Padding goes after clickable, so the clickable and ripple area also covers the padded
        // space.
        Row(
            modifier = itemModifier.padding(
                start = padding.start,
                top = padding.top,
                end = padding.end,
                bottom = padding.bottom
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }

    @Composable
    fun MultiLineItemError(error: String?, padding: FormItemPadding) {
        // A null error composes nothing, so no vertical space is kept for it.
        error?.let {
            ThemedText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = padding.start,
                        top = Spacing.small,
                        end = padding.end,
                        bottom = Spacing.small
                    ),
                color = AppTheme.colors.error,
                softWrap = false,
                style = AppTheme.typography.itemError,
            )
        }
    }

    @Composable
    fun MultiLineItemTitle(
        label: String,
        selected: Boolean,
        isError: Boolean,
        required: Boolean,
    ) {
        // Alpha is 1 normally and animates to 0.5 while selected.
        val alpha = animateFloatAsState(if (!selected) 1f else 0.5f).value
        // A required field gets " *" added, so "Name" shows as "Name *". Color.Unspecified leaves
        // the color to the style when there is no error.
        ThemedText(
            text = if (required) "$label *" else label,
            modifier = Modifier.alpha(alpha),
            color = if (isError) AppTheme.colors.error else Color.Unspecified,
            style = AppTheme.typography.itemTitle,
        )
        // Both callers put the title inside a Row, so the 16dp spinner appears to the right of the
        // label when it fades in.
        AnimatedVisibility(visible = selected, enter = fadeIn(), exit = fadeOut()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                strokeWidth = 2.dp,
            )
        }
    }

    @Composable
    fun PlaceholderText(
        modifier: Modifier,
        text: String?,
        style: TextStyle = AppTheme.typography.placeholder
    ) {
        // A null text shows as an empty string. Only the fontStyle is taken from the given style,
        // and the text is cut with an ellipsis after one line.
        Text(
            text = text.orEmpty(),
            modifier = modifier.alpha(E() / 100f),
            fontStyle = style.fontStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Only the start and end values of padding are used; its top and bottom are ignored here.
     */
    @Composable
    fun SingleLineItem(
        modifier: Modifier = Modifier,
        label: String,
        padding: FormItemPadding,
        onClick: (() -> Unit)? = null,
        selected: Boolean = false,
        isError: Boolean = false,
        error: String? = null,
        required: Boolean,
        content: @Composable RowScope.() -> Unit,
    ) {

        // The State object is kept rather than its value, so the content row's alpha follows the
        // animation each time it recomposes.
        val alpha = animateFloatAsState(if (!selected) 1f else 0.5f)

        val itemModifier = modifier.fillMaxWidth().let { base ->
            onClick?.let {
                base.clickable(
                    onClickLabel = "Select $label",
                    role = Role.Button,
                    onClick = it
                )
            } ?: base
        }

        // Title and content share one line; the error text goes below them.
        val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult =
            remember(alpha, required, label, isError, selected, error, content, padding) {
                { constraints ->
                    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                    // Loose constraints (min 0) let the title take its natural width even when the
                    // parent forces a minimum.
                    val titlePlaceables = subcompose("title") {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            MultiLineItemTitle(
                                label = label,
                                selected = selected,
                                isError = isError,
                                required = required,
                            )
                        }
                    }.map { it.measure(looseConstraints) }
                    // With no title nodes the width falls back to 0.
                    val titleWidth = titlePlaceables.maxOfOrNull { it.width } ?: 0

                    val contentPlaceables = subcompose("content") {
                        Row(
                            modifier = Modifier.alpha(alpha.value),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            content()
                        }
                    }.map {
                        // Content gets whatever width the title leaves, clamped at 0. With
                        // maxWidth 300 and a title 120 wide, content may be up to 180. With a
                        // title 350 wide, content gets 0.
                        it.measure(
                            looseConstraints.copy(
                                maxWidth = (looseConstraints.maxWidth - titleWidth).coerceAtLeast(0)
                            )
                        )
                    }
                    val contentWidth = contentPlaceables.maxOfOrNull { it.width } ?: 0

                    // A null error yields no placeables, so errorHeight becomes 0 and the item is
                    // only one line tall.
                    val errorPlaceables = subcompose("error") {
                        error?.let {
                            ThemedText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = Spacing.small, bottom = Spacing.small),
                                color = AppTheme.colors.error,
                                softWrap = false,
                                style = AppTheme.typography.itemError,
                            )
                        }
                    }.map { it.measure(looseConstraints) }

                    // Title and content are centered within the taller of the two. A title 20 high
                    // next to content 40 high is placed at y = 10.
                    val lineHeight = maxOf(
                        titlePlaceables.maxOfOrNull { it.height } ?: 0,
                        contentPlaceables.maxOfOrNull { it.height } ?: 0
                    )
                    val errorHeight = errorPlaceables.sumOf { it.height }
                    // A bounded parent makes the row fill its maximum width. With unbounded width
                    // the row is only as wide as title plus content.
                    val width = if (constraints.hasBoundedWidth) {
                        constraints.maxWidth
                    } else {
                        titleWidth + contentWidth
                    }

                    layout(width, lineHeight + errorHeight) {
                        titlePlaceables.forEach {
                            it.placeRelative(0, (lineHeight - it.height) / 2)
                        }
                        contentPlaceables.forEach {
                            // Right-aligns the content: with width 300 and content 100 wide, x =
                            // 200.
                            it.placeRelative(width - it.width, (lineHeight - it.height) / 2)
                        }
                        errorPlaceables.forEach {
                            // The error starts at the left edge, directly below the shared line.
                            it.placeRelative(0, lineHeight)
                        }
                    }
                }
            }

        // The clickable area from itemModifier sits outside this padding, so clicks in the
        // horizontal padding also count.
        SubcomposeLayout(
            modifier = itemModifier.padding(start = padding.start, end = padding.end),
            measurePolicy = measurePolicy
        )
    }

    @Composable
    fun TextFieldCounter(count: Int, counter: TextFieldConstraints) {

        Row {
            // The remaining count appears only once count reaches minCount. It turns negative past
            // maxCount and switches to the error color: maxCount 100 with count 105 shows "-5".
            if (count >= counter.minCount) {
                val remaining = counter.maxCount - count
                val color = if (remaining >= 0) {
                    AppTheme.colors.textSecondary
                } else {
                    AppTheme.colors.error
                }
                ThemedText(
                    text = remaining.toString(),
                    modifier = Modifier.padding(end = 4.dp),
                    color = color,
                    softWrap = false,
                    style = AppTheme.typography.counter,
                )
            }
            // The ring's progress is (count - minCount) divided by counter.countRange. With
            // minCount 10, countRange 90 and count 55 this gives 0.5. The ring is drawn even while
            // the number is hidden.
            CircularProgress(
                Modifier.size(20.dp),
                (count - counter.minCount).toFloat() / counter.countRange,
                AppTheme.colors.progress,
                AppTheme.colors.progressTrack,
                2.dp,
            )
        }
    }
}
