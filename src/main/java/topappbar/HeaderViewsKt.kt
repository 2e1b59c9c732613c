/*
 * Builds a centered top app bar and a title row with an optional clickable subtitle. ScreenTitle
 * and ScreenTitleWithIcon cap the height and fill in defaults, then pass through
 * CenterAlignedTopAppBar to SingleRowTopAppBar. SingleRowTopAppBar wraps the action slot in an
 * end-aligned Row and paints the container colour. TopAppBarLayout places the navigation icon,
 * title and actions in three tagged boxes, each under its own content colour, and gives them to
 * HeaderBarMeasurePolicy for placement.
 */
package topappbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R
import components.AppText
import components.DropdownArrow
import layout.HeaderBarMeasurePolicy

/**
 * Shared sizes in dp: the bar's maximum height, two spacing steps, the minimum width of each icon
 * slot, and a medium spacing step.
 */
val appBarHeight = 56.dp
val spacingXSmall = 4.dp
val spacingSmall = 8.dp
val iconPadding = 24.dp
val spacingMedium = 16.dp

@Composable
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIconPadding: PaddingValues,
    titlePadding: PaddingValues,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    colors: HeaderBarColors
) {
    // Passes every argument on unchanged, so both entry points share one single-row
    // implementation.
    SingleRowTopAppBar(
        modifier = modifier,
        title = title,
        navigationIconPadding = navigationIconPadding,
        titlePadding = titlePadding,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = colors
    )
}

@Composable
fun ScreenItemTitle(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    titleColor: Color,
    onClick: () -> Unit
) {
    // The title goes into the start-aligned slot and the subtitle into the optional end-aligned
    // text. A null subtitle leaves only the title.
    ScreenItemTitleLayout(
        modifier = modifier,
        icon = { iconModifier -> AppText(text = title, modifier = iconModifier) },
        text = subtitle,
        textColor = titleColor,
        onClick = onClick
    )
}

@Composable
fun ScreenItemTitleLayout(
    modifier: Modifier,
    icon: @Composable (Modifier) -> Unit,
    text: String?,
    textColor: Color,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The slot receives a Modifier already aligned to the start of the Box, so the caller's
        // composable must apply it to be positioned.
        icon(Modifier.align(Alignment.CenterStart))
        // Only the end group reacts to clicks. With no text there is no clickable area at all.
        if (text != null) {
            // Clickable text with a trailing arrow at the end of the row
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = text,
                    color = textColor,
                    style = NorsarixTheme.typography.body2
                )
                // Keeps a fixed gap between the label and the arrow. The arrow uses the same tint
                // as the text.
                Spacer(Modifier.width(Dimens.textIconSpacing))
                DropdownArrow(modifier = Modifier, tint = textColor)
            }
        }
    }
}

@Composable
fun ScreenTitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIconPadding: PaddingValues = PaddingValues(horizontal = spacingXSmall),
    titlePadding: PaddingValues = PaddingValues(horizontal = spacingSmall),
    onBack: () -> Unit,
    navigationIconRes: Int = R.drawable.ic_back_arrow,
    actions: @Composable RowScope.() -> Unit = {},
    colors: HeaderBarColors = HeaderBarDefaults.centerAlignedTopAppBarColors(),
) {
    // heightIn comes before the caller's modifier, so the 56dp cap wraps whatever size the caller
    // asks for. For example, a caller's height(80.dp) is held to 56dp.
    CenterAlignedTopAppBar(
        title = { Text(text = title ?: "") },
        modifier = Modifier.heightIn(max = appBarHeight).then(modifier),
        navigationIconPadding = navigationIconPadding,
        titlePadding = titlePadding,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Every press of the icon calls onBack.
                Icon(painter = painterResource(id = navigationIconRes), contentDescription = null)
            }
        },
        actions = actions,
        colors = colors
    )
}

@Composable
fun ScreenTitleWithIcon(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIconPadding: PaddingValues = PaddingValues(horizontal = spacingXSmall),
    titlePadding: PaddingValues = PaddingValues(horizontal = spacingSmall),
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    colors: HeaderBarColors = HeaderBarDefaults.centerAlignedTopAppBarColors(),
) {
    // Same as ScreenTitle, except the navigation slot comes from the caller and defaults to empty
    // rather than a back button.
    CenterAlignedTopAppBar(
        title = { Text(text = title ?: "") },
        modifier = Modifier.heightIn(max = appBarHeight).then(modifier),
        navigationIconPadding = navigationIconPadding,
        titlePadding = titlePadding,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = colors
    )
}

@Composable
fun SingleRowTopAppBar(
    modifier: Modifier,
    title: @Composable () -> Unit,
    navigationIconPadding: PaddingValues,
    titlePadding: PaddingValues,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    colors: HeaderBarColors,
) {
    // Actions stay packed against the end edge and vertically centred, whatever width the layout
    // gives the slot.
    val actionsRow = @Composable {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
    Surface(
        modifier = modifier,
        color = colors.containerColor
    ) {
        // titleAlpha is fixed at 1f here, so the title colour stays fully opaque. Both title
        // arrangements are centred.
        TopAppBarLayout(
            modifier = Modifier,
            navigationIconContentColor = colors.navigationIconContentColor,
            titleContentColor = colors.titleContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            title = title,
            titleAlpha = 1f,
            titleVerticalArrangement = Arrangement.Center,
            titleHorizontalArrangement = Arrangement.Center,
            navigationIconPadding = navigationIconPadding,
            titlePadding = titlePadding,
            navigationIcon = navigationIcon,
            actions = actionsRow
        )
    }
}

@Composable
fun TopAppBarLayout(
    modifier: Modifier,
    navigationIconContentColor: Color,
    titleContentColor: Color,
    actionIconContentColor: Color,
    title: @Composable () -> Unit,
    titleAlpha: Float,
    titleVerticalArrangement: Arrangement.Vertical,
    titleHorizontalArrangement: Arrangement.Horizontal,
    navigationIconPadding: PaddingValues,
    titlePadding: PaddingValues,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    // Start and end padding are resolved against the current direction, so in right-to-left
    // layouts "start" falls on the right edge.
    val layoutDirection = LocalLayoutDirection.current
    // The policy is rebuilt only when the horizontal arrangement, the navigation padding or the
    // layout direction changes. Otherwise the same instance survives recomposition.
    val measurePolicy = remember(titleHorizontalArrangement, navigationIconPadding, layoutDirection) {
        HeaderBarMeasurePolicy(
            titleHorizontalArrangement,
            navigationIconPadding,
            layoutDirection,
            titleVerticalArrangement
        )
    }
    // Each child is tagged with a layoutId, so a measure policy can find it by id instead of by
    // its position in the content.
    Layout(
        content = {
            Box(
                Modifier
                    .layoutId("navigationIcon")
                    .widthIn(min = iconPadding)
                    .padding(start = navigationIconPadding.calculateStartPadding(layoutDirection))
            ) {
                // Icons inside the slot pick up navigationIconContentColor through
                // LocalContentColor instead of needing a tint argument.
                CompositionLocalProvider(
                    LocalContentColor provides navigationIconContentColor,
                    content = navigationIcon
                )
            }
            Box(
                Modifier
                    .layoutId("title")
                    .padding(
                        start = titlePadding.calculateStartPadding(layoutDirection),
                        end = titlePadding.calculateEndPadding(layoutDirection)
                    )
            ) {
                // The title colour is copied with titleAlpha, so a value below 1f fades only the
                // title and not the icons.
                CompositionLocalProvider(
                    LocalContentColor provides titleContentColor.copy(alpha = titleAlpha),
                    content = title
                )
            }
            Box(
                Modifier
                    .layoutId("actionIcons")
                    .widthIn(min = iconPadding)
                    .padding(end = navigationIconPadding.calculateEndPadding(layoutDirection))
            ) {
                // The end padding comes from navigationIconPadding, not titlePadding, so one value
                // frames both outer edges. widthIn comes before padding, so the 24dp minimum
                // includes it: with the 4dp default, the content gets at least 20dp.
                CompositionLocalProvider(
                    LocalContentColor provides actionIconContentColor,
                    content = actions
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
