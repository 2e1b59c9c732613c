/*
 * Draws a map screen with a draggable bottom sheet whose look follows its swipe position. The
 * scaffold reads the sheet state's offset and anchor map, works out how far the sheet is towards
 * SelectedContent, and turns that into corner rounding and a scaled PeekHeight. BottomSheet places
 * the sheet column at the current offset, and BottomSheetColumn reports the measured child heights
 * to SheetAnchors, whose positions feed the swipeable anchors. When those positions change, the
 * sheet snaps back onto its current value. MapScaffoldContent2 stacks the map, bars, sheet and
 * selected content, pinning actions and selected content to the sheet's top edge.
 */
package app.map.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.map.content.rememberSheetContentState
import app.map.members.MemberList
import app.map.ui.KeyedItem
import app.map.ui.MapViewState
import app.map.ui.MemberStatus2
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.AppText
import app.ui.ItemSpec
import app.ui.avatar.AvatarView
import app.ui.avatar.Chevron
import app.ui.placeholderContainer
import app.ui.swipeable.findBounds
import app.ui.swipeable.swipeable
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Scaled by selectedContentProgress when the appearance is built, so it is 0.dp while the sheet is
 * collapsed or expanded and reaches 20.dp only at SelectedContent.
 */
val PeekHeight = 20.dp

/**
 * Sheet that lays out the members column and places it at the current sheet offset.
 */
@Composable
fun BottomSheet(
    modifier: Modifier,
    state: MapViewState,
    members: MemberList,
    anchors: SheetAnchors,
    appearance: SheetAppearance,
    sheetOffset: () -> Float,
    content: @Composable () -> Unit,
    onExpand: () -> Unit,
) {
    // The measure lambda below is remembered only on anchors, so these holders let it read the
    // latest modifier, appearance, state and members without being rebuilt.
    val currentModifier by rememberUpdatedState(modifier)
    val currentAppearance by rememberUpdatedState(appearance)
    val currentState by rememberUpdatedState(state)
    val currentMembers by rememberUpdatedState(members)
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(anchors) {
        { constraints ->
            val sheetConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // The children are measured with zero minimums, so the sheet can be shorter than the
            // screen while the layout still takes the full size.
            val placeables = subcompose(0) {
                BottomSheetColumn(
                    modifier = currentModifier
                        .shadow(currentAppearance.elevation, currentAppearance.shape)
                        .clip(currentAppearance.shape),
                    state = currentState,
                    members = currentMembers,
                    anchors = anchors,
                    constraints = sheetConstraints,
                    onExpand = onExpand,
                    content = content,
                )
            }.map { it.measure(sheetConstraints) }
            // The offset is read inside the placement block, so an offset change during a swipe
            // re-places the sheet without remeasuring it.
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeables.forEach { it.place(0, sheetOffset().roundToInt()) }
            }
        }
    }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

/**
 * Wraps the caller's content in a full-width column that expands the sheet when tapped, but only
 * while the soft keyboard is not showing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetColumn(
    modifier: Modifier,
    state: MapViewState,
    members: MemberList,
    anchors: SheetAnchors,
    constraints: Constraints,
    onExpand: () -> Unit,
    content: @Composable () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Starts true and is then kept equal to the inverse of IME visibility by the effect below, so
    // tapping to expand is disabled while typing.
    var isKeyboardHidden by remember { mutableStateOf(true) }
    val imeVisible = WindowInsets.isImeVisible
    // Local copy of state.membersVisible, re-synced whenever that value changes.
    var membersVisible by remember { mutableStateOf(state.membersVisible) }
    LaunchedEffect(state.membersVisible) {
        membersVisible = state.membersVisible
    }
    // The first flag is true only when the list is empty and members are visible.
    val contentState = rememberSheetContentState(
        members.isEmpty() && membersVisible,
        membersVisible,
        members.isEmpty(),
        state.selection.isActive,
    )
    LaunchedEffect(imeVisible) {
        isKeyboardHidden = !imeVisible
    }
    // Passes a single Column child, so anchors receive a list with one height.
    BottomSheetColumn(modifier = modifier, anchors = anchors, constraints = constraints) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = isKeyboardHidden) {
                    // Focus is cleared first so the keyboard closes before the sheet animates to
                    // Expanded.
                    focusManager.clearFocus()
                    onExpand()
                },
        ) {
            content()
        }
    }
}

/**
 * Stacks the sheet's children vertically and reports their heights to [anchors].
 */
@Composable
fun BottomSheetColumn(
    modifier: Modifier,
    anchors: SheetAnchors,
    constraints: Constraints,
    content: @Composable () -> Unit,
) {
    // Rebuilt when the constraints or the anchors object change.
    val measurePolicy = remember(constraints, anchors) {
        MeasurePolicy { measurables, _ ->
            val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
            // The column is as tall as its children combined, not the screen; for example,
            // children of 120 and 300 px give a height of 420.
            val height = placeables.sumOf { it.height }
            // Runs on every measure pass, so SheetAnchors always sees the current child heights,
            // here [120, 300], together with the available height.
            anchors.update(placeables.map { it.height }, constraints.maxHeight)
            layout(constraints.maxWidth, height) {
                // Each child starts where the previous one ended, so in the example they are
                // placed at y 0 and 120.
                var y = 0
                placeables.forEach {
                    it.place(0, y)
                    y += it.height
                }
            }
        }
    }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Map screen with a draggable bottom sheet holding the members list.
 */
@Composable
fun MapBottomSheetScaffold2(
    modifier: Modifier,
    scaffoldState: SheetScaffoldState,
    isSwipeEnabled: Boolean = true,
    topBar: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    mapContent: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    anchors: SheetAnchors,
    state: MapViewState,
    members: MemberList,
    selectedContent: @Composable () -> Unit,
) {
    // Used only by onExpand to run the expand animation outside composition.
    val scope = rememberCoroutineScope()
    // When the anchor positions change, the sheet is snapped onto the new pixel position of its
    // current value; with no positions there is nothing to snap to.
    LaunchedEffect(anchors.positions.value, scaffoldState.sheetState) {
        if (anchors.positions.value.isNotEmpty()) {
            scaffoldState.sheetState.snapTo(scaffoldState.sheetState.currentValue)
        }
    }

    // Swipe progress between the two anchors closest to the current offset
    val sheetState = scaffoldState.sheetState
    val bounds = findBounds(sheetState.offset.value, sheetState.anchors.keys)
    val from: BottomSheetValue
    val to: BottomSheetValue
    val fraction: Float
    // The size of bounds picks the case: none means the current value is used, one means the
    // offset sits on or past a single anchor, and two give a real transition between anchors.
    when (bounds.size) {
        0 -> {
            from = sheetState.currentValue
            to = sheetState.currentValue
            fraction = 1f
        }
        1 -> {
            from = sheetState.anchors.getValue(bounds[0])
            to = sheetState.anchors.getValue(bounds[0])
            fraction = 1f
        }
        else -> {
            // The anchor the sheet moves away from becomes start, based on the swipe direction, so
            // the fraction always grows towards the target.
            val (start, end) = if (sheetState.direction > 0f) {
                bounds[0] to bounds[1]
            } else {
                bounds[1] to bounds[0]
            }
            from = sheetState.anchors.getValue(start)
            to = sheetState.anchors.getValue(end)
            // For example, start 800, end 200 and offset 500 give (500 − 800) / (200 − 800) = 0.5.
            fraction = (sheetState.offset.value - start) / (end - start)
        }
    }
    // How far the sheet is towards showing the selected content
    val selectedContentProgress = when {
        // The progress is 0 between Collapsed and Expanded, grows with fraction when moving into
        // SelectedContent, and shrinks as 1 − fraction when leaving it; for example, Expanded to
        // SelectedContent at 0.25 gives 0.25, and the reverse gives 0.75.
        from == BottomSheetValue.Collapsed && to == BottomSheetValue.Collapsed -> 0f
        from == BottomSheetValue.Collapsed && to == BottomSheetValue.Expanded -> 0f
        from == BottomSheetValue.Collapsed && to == BottomSheetValue.SelectedContent -> fraction
        from == BottomSheetValue.Expanded && to == BottomSheetValue.SelectedContent -> fraction
        from == BottomSheetValue.SelectedContent && to == BottomSheetValue.Collapsed -> 1f - fraction
        from == BottomSheetValue.SelectedContent && to == BottomSheetValue.Expanded -> 1f - fraction
        from == BottomSheetValue.SelectedContent && to == BottomSheetValue.SelectedContent -> 1f
        from == BottomSheetValue.Expanded && to == BottomSheetValue.Expanded -> 0f
        from == BottomSheetValue.Expanded && to == BottomSheetValue.Collapsed -> 0f
        else -> 1f - fraction
    }

    // Keyed on the sheet state and state, this collector restarts when either instance changes and
    // forwards each new settled sheet value to state.
    LaunchedEffect(scaffoldState.sheetState, state) {
        // snapshotFlow emits the value held when collection starts and afterwards only values that
        // differ from the previous one.
        snapshotFlow { scaffoldState.sheetState.currentValue }
            .collect { state.onSheetValueChanged(it) }
    }
    // Top corners stay at 16dp while bottom corners scale with progress; at 0.5 they are 8dp and
    // the peek value is 10dp.
    val appearance = remember(selectedContentProgress) {
        SheetAppearance(
            selectedContentProgress,
            RoundedCornerShape(
                16.dp,
                16.dp,
                16.dp * selectedContentProgress,
                16.dp * selectedContentProgress,
            ),
            PeekHeight * selectedContentProgress,
        )
    }
    // The nested scroll connection comes before swipeable, so scrolls from lists inside the sheet
    // can drive the sheet; the anchor map is re-read only when anchorsKey changes.
    val swipeModifier = Modifier
        .nestedScroll(sheetState.nestedScrollConnection)
        .swipeable(
            state = scaffoldState.sheetState,
            anchors = remember(anchors.anchorsKey.value) { anchors.positions.value },
            orientation = Orientation.Vertical,
            enabled = isSwipeEnabled,
        )
    // The offset is read when the lambda is called, so layouts that call it during measure or
    // placement track the swipe without recomposing this function.
    val sheetOffset: () -> Float = { scaffoldState.sheetState.offset.value }
    // Launched in the remembered scope because the animation suspends and the click handler does
    // not.
    val onExpand: () -> Unit = {
        scope.launch { scaffoldState.sheetState.animateTo(BottomSheetValue.Expanded) }
    }
    // Both this layout and BottomSheet take the same sheetOffset, so the sheet and the views
    // pinned to its top move together.
    MapScaffoldContent2(
        modifier = modifier.fillMaxSize(),
        topBar = topBar,
        overlay = overlay,
        actions = actions,
        sheet = {
            BottomSheet(
                swipeModifier,
                state,
                members,
                anchors,
                appearance,
                sheetOffset,
                sheetContent,
                onExpand,
            )
        },
        selectedContent = selectedContent,
        mapContent = mapContent,
        anchors = anchors,
        sheetOffset = sheetOffset,
    )
}

/**
 * Full-screen map layout with the sheet and the content placed around it.
 */
@Composable
fun MapScaffoldContent2(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    sheet: @Composable () -> Unit,
    selectedContent: @Composable () -> Unit,
    mapContent: @Composable () -> Unit,
    anchors: SheetAnchors,
    sheetOffset: () -> Float,
) {
    // Keyed on sheetOffset and anchors, so a new offset lambda rebuilds the policy.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(sheetOffset, anchors) {
        { constraints ->
            val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // Read during measure, so an offset change remeasures this layout and moves the pinned
            // children.
            val sheetTop = sheetOffset().roundToInt()
            // Each slot has a fixed id from 0 to 5, and the placement order below sets the
            // stacking, with the map at the bottom and selected content on top.
            val mapPlaceables = subcompose(0, mapContent).map { it.measure(childConstraints) }
            val topBarPlaceables = subcompose(1, topBar).map { it.measure(childConstraints) }
            val overlayPlaceables = subcompose(2, overlay).map { it.measure(childConstraints) }
            val actionPlaceables = subcompose(3, actions).map { it.measure(childConstraints) }
            val sheetPlaceables = subcompose(4, sheet).map { it.measure(childConstraints) }
            val selectedPlaceables = subcompose(5, selectedContent).map { it.measure(childConstraints) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                mapPlaceables.forEach { it.place(0, 0) }
                topBarPlaceables.forEach { it.place(0, 0) }
                overlayPlaceables.forEach { it.place(0, 0) }
                // Bottom-aligned to the sheet's top edge; for example, a sheet top of 1500 and a
                // 120 px action row give y = 1380.
                actionPlaceables.forEach { it.place(0, sheetTop - it.height) }
                // Placed at the origin because BottomSheet already shifts its column by the
                // offset.
                sheetPlaceables.forEach { it.place(0, 0) }
                selectedPlaceables.forEach { it.place(0, sheetTop - it.height) }
            }
        }
    }
    SubcomposeLayout(modifier, measurePolicy)
}

/**
 * Header of a group in the member list.
 */
@Composable
fun MemberListGroupHeader(
    modifier: Modifier,
    group: KeyedItem,
) {
    // The item's key holds the member status, which supplies both the header's label and its
    // chevron state.
    val status = group.key
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .padding(top = Dimens.groupTopPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shown as open only for ACTIVE groups, without animation, because it reflects a fixed
        // status rather than a toggle.
        Chevron(
            expanded = status == MemberStatus2.ACTIVE,
            size = Dimens.chevronSize,
            animate = false,
        )
        Spacer(Modifier.width(Dimens.headerSpacing))
        AppText(
            text = stringResource(status.label),
            style = AppTheme.typography.subtitle,
        )
    }
}

/**
 * Placeholder for loading state.
 */
@Composable
fun PlaceholderMember(
    modifier: Modifier,
) {
    // The avatar has an empty name, a transparent background and no click action, so only the
    // circular placeholder shape shows.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AvatarView(
            modifier = Modifier.placeholderContainer(ItemSpec.Circle),
            name = "",
            backgroundColor = Color.Transparent,
            onClick = null,
        )
        Spacer(Modifier.width(Dimens.placeholderSpacing))
        // Two 12dp-high placeholder bars 6dp apart, at 50% and 80% of the row width, stand in for
        // two lines of text.
        Column {
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(12.dp)
                    .placeholderContainer(ItemSpec.Text),
                maxLines = 1,
            )
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(0.8f)
                    .height(12.dp)
                    .placeholderContainer(ItemSpec.Text),
                maxLines = 1,
            )
        }
    }
}

/**
 * Remembered with no keys, so the same SheetAnchors instance lasts across recompositions until the
 * caller leaves composition.
 */
@Composable
fun rememberBottomSheetAnchors(): SheetAnchors {
    return remember { SheetAnchors() }
}
