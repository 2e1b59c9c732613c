/*
 * Provides the Compose pieces of a map screen's overlay. These include round date controls, a
 * floating toolbar that fades and slides up out of view, a location line with an optional warning
 * icon, a route toolbar, a panel for the selected member or site, and a remembered sheet state.
 * Each piece reads the state object it is given (Member2, Site2, State or MemberData), such as
 * routes.isVisible, selectedItem or location. Button clicks call back into those same objects, so
 * the panels change only when that state changes and the UI recomposes.
 */
package app.map.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.map.ui.Identified
import app.map.ui.LocationText
import app.map.ui.LocationType
import app.map.ui.Member2
import app.map.ui.MemberData
import app.map.ui.Site2
import app.map.ui.State
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.ui.ButtonShape
import app.ui.HsButton
import app.ui.HsOutlinedButton
import app.ui.HsText
import app.ui.list.ListItems
import com.obleza.Norsarix.R

@Composable
fun DateSelectorButton(
    modifier: Modifier,
    state: Member2
) {
    // The looked-up value is cast to FragmentActivity, so any other type makes the cast throw
    // ClassCastException during composition.
    val activity = androidx.core.view.l_2.z(LocalContext.current) as FragmentActivity
    Surface(
        modifier = modifier.size(Dimens.controlHeight),
        shape = CircleShape,
        color = NorsarixTheme.colors.backgroundAlt,
        elevation = 2.dp
    ) {
        DateSelectorContent(state, activity)
    }
}

@Composable
fun DateSummary(
    modifier: Modifier,
    state: Member2
) {
    val context = LocalContext.current
    Surface(
        modifier = modifier.height(Dimens.controlHeight),
        shape = CircleShape,
        color = NorsarixTheme.colors.backgroundAlt,
        elevation = 2.dp
    ) {
        DateSummaryContent(state, context)
    }
}

@Composable
fun FloatingToolbar(
    modifier: Modifier,
    visible: Boolean,
    state: State
) {
    val density = LocalDensity.current
    // Starts from 56dp converted to pixels and is then replaced by the real height from
    // onSizeChanged, so hiding moves the toolbar up by exactly its own height. For example, at
    // density 2.0 the start value is 112, and the hidden offset is IntOffset(0, -112).
    var height by remember { mutableStateOf(with(density) { 56.dp.roundToPx() }) }
    // Alpha and offset use the same spring stiffness, so the fade and the slide run at a matching
    // pace.
    val alpha by animateFloatAsState(if (visible) 1f else 0f, spring(stiffness = 400f))
    // A visibility threshold of one pixel on each axis lets the spring settle once it is within 1
    // px of the target, instead of chasing sub-pixel motion.
    val toolbarOffset by animateIntOffsetAsState(
        if (visible) IntOffset.Zero else IntOffset(0, -height),
        spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))
    )
    // With no keys, remember returns the same lambda object on every recomposition, so
    // FloatingToolbarActions does not receive a new instance each time.
    val onBackClick = remember { { state.onBackClick() } }
    // The offset lambda form reads toolbarOffset during placement, so each animation frame moves
    // the box without recomposing it.
    Box(
        Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .offset { toolbarOffset }
            .then(modifier)
            // Keeps the hidden offset in sync with the measured height.
            .onSizeChanged { height = it.height }
    ) {
        // The title is shown only while nothing is selected, and it animates in and out as the
        // selection changes.
        AnimatedVisibility(visible = state.selectedItem == null) {
            FloatingToolbarTitle(state)
        }
        Surface(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp),
            shape = CircleShape,
            color = NorsarixTheme.colors.backgroundAlt,
            elevation = 4.dp
        ) {
            FloatingToolbarActions(state, onBackClick)
        }
    }
}

@Composable
fun MemberLocationText(
    modifier: Modifier,
    data: MemberData,
    showTitle: Boolean
) {
    val locationData = data.location
    // This when is an expression with no else branch, so it covers every LocationType value. Only
    // the Error case sets a mark and a mark color.
    val locationText = when (locationData.type) {
        LocationType.Unknown -> {
            LocationText(
                text = stringResource(R.string.map_location_unknown)
            )
        }
        LocationType.At -> {
            LocationText(
                text = stringResource(R.string.map_location_at, locationData.address)
            )
        }
        LocationType.Near -> {
            LocationText(
                text = stringResource(R.string.map_location_near, locationData.address)
            )
        }
        LocationType.Error -> {
            // Error shows the address text as it is, with no string template around it.
            LocationText(
                text = locationData.address,
                mark = R.drawable.ic_baseline_error_outline_24,
                markColor = NorsarixTheme.colors.danger
            )
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val mark = locationText.mark
        val markColor = locationText.markColor

        if (mark != null) {
            // An unspecified mark color falls back to the current content color at the current
            // content alpha, which is the same tint Material's Icon uses by default.
            val displayColor = if (markColor == Color.Unspecified)
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            else
                markColor

            Icon(
                painter = painterResource(mark),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Dimens.iconSpacing)
                    .size(14.dp),
                tint = displayColor
            )
        }

        // The title is appended only when showTitle is true and the title is non-null. For
        // example, text "A" with title "B" becomes "A - B", while a null title leaves just "A".
        val text = if (showTitle) {
            val title = data.title.value
            if (title != null) {
                "${locationText.text} - $title"
            } else {
                locationText.text
            }
        } else {
            locationText.text
        }

        // The text takes markColor as well, so the error line is tinted the same color as its
        // icon.
        HsText(
            text = text,
            color = locationText.markColor,
            softWrap = false,
            style = NorsarixTheme.typography.caption
        )
    }
}

@Composable
fun RouteToolbar(
    modifier: Modifier,
    state: Member2?
) {
    // A null member draws nothing and takes up no space.
    if (state == null) return

    val routes = state.routes
    // The result is recomputed only when the loading flag or the items change. It is true while
    // loading or when the list is empty, for example isLoading=false with no items gives true.
    val noRoutes = remember(routes.isLoading, routes.items) { routes.isLoading || routes.items.isEmpty() }

    // The slide lambdas return the full height, so the toolbar enters from just below its final
    // place and leaves the same way.
    AnimatedVisibility(
        visible = routes.isVisible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        RouteToolbarContent(state, noRoutes)
    }
}

@Composable
fun SelectedContent(
    modifier: Modifier,
    contentModifier: Modifier = Modifier,
    mark: Identified?,
    onCloseClick: () -> Unit,
    enabled: Boolean = true,
    animated: Boolean
) {
    // One instance is kept for the whole composition. The effect below passes it each new mark
    // together with shownState.
    val previousMark = remember { EmptySlot() }
    // This is reset whenever animated changes: it starts true when not animated and false when
    // animated.
    val shownState = remember(animated) { mutableStateOf(!animated) }
    val shown = shownState.value

    // Because previousMark never changes, the effect restarts only when mark or shown changes, and
    // each restart calls update again.
    LaunchedEffect(previousMark, mark, shown) {
        previousMark.update(mark, shownState)
    }

    if (animated) {
        // Grows down from the top edge starting at height zero and shrinks back toward the top, so
        // the panel unfolds under whatever sits above it.
        AnimatedVisibility(
            visible = mark != null,
            modifier = modifier.fillMaxWidth(),
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top, initialHeight = { 0 }),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top, targetHeight = { 0 })
        ) {
            SelectedContentBody(shownState, previousMark, onCloseClick)
        }
    } else {
        // Without animation, the panel is chosen from the mark's runtime type, and a null mark
        // draws nothing.
        when (mark) {
            is Member2 -> SelectedMemberContent(mark, onCloseClick)
            is Site2 -> SelectedSiteContent(mark, onCloseClick)
            null -> Unit
        }
    }
}

@Composable
fun SelectedMemberContent(
    state: Member2,
    onCloseClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row {
            // Weight 1f gives the list item all width left over after the close button, which
            // keeps its natural size at the row's end.
            ListItems.Member(
                modifier = Modifier.weight(1f, fill = true),
                member = state.member,
                onClick = null,
                contentPadding = PaddingValues(
                    start = Dimens.paddingLarge,
                    top = Dimens.paddingMedium,
                    end = Dimens.paddingSmall
                ),
                subtitle = { MemberSubtitle(state) }
            )
            IconButton(onClick = onCloseClick) { CloseIcon() }
        }

        Spacer(Modifier.height(Dimens.paddingLarge))

        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.paddingSmall),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only one button is shown: a filled hide button while routes are visible, otherwise
            // an outlined show button. Each one calls the member state, and the other button
            // appears once routes.isVisible changes.
            if (state.routes.isVisible) {
                HsButton(
                    shape = ButtonShape.RoundCircle,
                    icon = null,
                    onClick = { state.hideRoutes() }
                ) {
                    HideRoutesLabel()
                }
            } else {
                HsOutlinedButton(
                    shape = ButtonShape.RoundCircle,
                    onClick = { state.showRoutes() }
                ) {
                    ShowRoutesLabel()
                }
            }
        }
    }
}

@Composable
fun SelectedSiteContent(
    state: Site2,
    onCloseClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row {
            ListItems.Item(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(start = Dimens.paddingLarge, top = Dimens.paddingMedium, end = Dimens.paddingSmall),
                title = state.details.name,
                selected = false,
                leading = { SiteIcon(state) },
                subtitle = { SiteSubtitle(state) }
            )
            IconButton(onClick = onCloseClick) { CloseIcon() }
        }

        Spacer(Modifier.height(Dimens.paddingLarge))

        // The site's own click handler is passed straight through, so opening details is handled
        // entirely by Site2.
        HsOutlinedButton(
            modifier = Modifier.padding(bottom = Dimens.paddingSmall),
            onClick = state.onOpenClick
        ) {
            SiteDetailsLabel()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberMapSheetState(): MapSheetState {
    // This always returns true, so the sheet accepts every value change. Remember keeps the same
    // lambda across recompositions.
    val confirmValueChange: (MapSheetValue) -> Boolean = remember { { true } }
    val animationSpec = SwipeableDefaults.AnimationSpec
    // The state is built once and reused for as long as the key stays equal, which keeps the
    // sheet's position across recompositions.
    return remember(animationSpec) { MapSheetState(confirmValueChange) }
}
