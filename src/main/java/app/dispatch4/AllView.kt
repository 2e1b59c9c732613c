/*
 * Renders a searchable project list in Compose. ProjectListScreen collects the view model's state
 * and search flows and passes their current values to Content, which stacks a search field above
 * ProjectList. ProjectList shows favorites when hasError is true and the full content otherwise,
 * with shimmer placeholders or an empty-search view depending on loading and emptiness. Project
 * and task rows share one pattern: a clickable row with no built-in indication plus a sibling Box
 * that draws the ripple from the same MutableInteractionSource, clipped to the row's 6dp rounded
 * shape.
 */
package app.dispatch4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import avatar.Avatar
import lists.ListDividerStyle
import lists.StatefulList
import lists.rememberListContentState
import search.SearchField
import theme.AppTheme
import app.theme.Dimens
import toggle.SelectionToggle
import widgets.HighlightText
import widgets.PlaceholderType
import widgets.placeholder
import java.util.Locale

/**
 * Sample labels that only size the shimmering text in PlaceholderItem; they are picked by index
 * modulo the array length.
 */
private val placeholderNames = arrayOf(
    "Fake project name",
    "Super cool fake project",
    "Very fake",
)

@Composable
fun Content(
    modifier: Modifier,
    state: ProjectListState,
    searchState: SearchState,
    hasError: Boolean,
    listState: LazyListState,
) {
    val focusManager = LocalFocusManager.current
    // Keyed on state.query, so this runs on first composition and again each time the query in the
    // list state changes, dropping keyboard focus from the search field.
    LaunchedEffect(state.query) {
        focusManager.clearFocus()
    }
    Column(modifier = modifier.fillMaxSize()) {
        // The search field reads and writes only through searchState, so typing goes to
        // searchState.onQueryChange and the list below reacts only when new state is emitted.
        SearchField(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
            searchState.query,
            searchState.onQueryChange,
            searchState.onClear,
        )
        Spacer(Modifier.height(Dimens.spacingLarge))
        ProjectList(
            Modifier.fillMaxSize(),
            state,
            searchState,
            hasError,
            listState
        )
    }
}

/**
 * Adds a leading spacer and an indented divider above the first item, then forwards the callbacks
 * to DrawProjectItem under other parameter names: updateProject becomes the row click,
 * updateBudget the toggle's first action and updateTask its second.
 */
@Composable
fun DrawProjectComponent(
    state: ProjectItemState,
    updateProject: (ProjectItemState) -> Unit,
    updateBudget: (ProjectItemState) -> Unit,
    updateTask: (ProjectItemState) -> Unit,
    addFavorite: (ProjectItemState) -> Unit,
    firstInList: Boolean,
) {
    if (firstInList) {
        Spacer(Modifier.height(Dimens.spacingMedium))
        Divider(thickness = 1.dp, startIndent = Dimens.spacingLarge)
    }
    val isOwner = state.isOwner
    // The action button exists only for tracked or owned projects, e.g. isTracking=false and
    // isOwner=false gives null and no button, while isTracking=true and isOwner=false shows the
    // button disabled, because isOwner is passed as canStartTask.
    val addFav = if (!state.isTracking && !isOwner) null else addFavorite
    DrawProjectItem(
        Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(start = Dimens.spacingLarge),
        state,
        updateProject,
        updateBudget,
        updateTask,
        isOwner,
        addFav
    )
}

/**
 * The row background follows precedence: selected gives primary, otherwise highlighted gives
 * primaryLight, otherwise surface.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawProjectItem(
    mod: Modifier,
    state: ProjectItemState,
    addProjectClick: (ProjectItemState) -> Unit,
    updateProjectClick: (ProjectItemState) -> Unit,
    updateTaskClick: (ProjectItemState) -> Unit,
    canStartTask: Boolean,
    addFavorite: ((ProjectItemState) -> Unit)?,
) {
    // One interaction source is shared by the clickable Row and the overlay Box, so presses on the
    // row show up in the overlay; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = AppTheme.colors.primary)
    val isSelected = state.isSelected
    val avatar = state.avatar
    val isHighlighted = state.isHighlighted
    val backgroundColor = if (isSelected) {
        AppTheme.colors.primary
    } else if (isHighlighted) {
        AppTheme.colors.primaryLight
    } else {
        AppTheme.colors.surface
    }
    // IntrinsicSize.Min makes the Box as tall as the Row, so the overlay's fillMaxHeight matches
    // the row instead of taking all available height.
    Box(
        modifier = mod
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = Dimens.spacingMedium),
        contentAlignment = Alignment.Center,
    ) {
        // The clickable has indication = null because the opaque background drawn after it would
        // hide a ripple; the overlay Box below draws it instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { addProjectClick(state) },
                )
                .background(backgroundColor, RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The toggle replaces the avatar for selected rows, or for highlighted rows that are
            // also selectable, e.g. highlighted and selectable but not selected still shows an
            // unchecked toggle.
            val showToggle = isSelected || (isHighlighted && state.isSelectable)
            Box(
                modifier = Modifier
                    .padding(start = 2.dp, top = 2.dp, bottom = 2.dp)
                    .size(Dimens.iconSize),
            ) {
                // The avatar stays in place but is hidden while the toggle is drawn over it
                Avatar(
                    modifier = Modifier.alpha(if (showToggle) 0.0f else 1.0f),
                    text = avatar.initials.uppercase(Locale.ROOT),
                    color = avatar.color.color,
                )
                if (showToggle) {
                    SelectionToggle(
                        Modifier.size(Dimens.iconSize),
                        state.isSelected,
                        true,
                        { updateProjectClick(state) },
                        { updateTaskClick(state) },
                    )
                }
            }
            // Tracking projects get the emphasized text style even when they are neither selected
            // nor highlighted; only the text color depends on selection alone.
            val emphasized = isHighlighted || isSelected || state.isTracking
            val textColor = if (isSelected) {
                AppTheme.colors.onPrimary
            } else {
                AppTheme.colors.textPrimary
            }
            HighlightText(
                text = state.label,
                modifier = Modifier
                    .padding(start = Dimens.spacingMedium)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = textColor,
                style = AppTheme.typography.bodyRegular,
                emphasizedStyle = AppTheme.typography.bodyMedium,
                emphasized = emphasized,
            )
            if (addFavorite != null) {
                // Turning off minimum touch-target enforcement keeps Material from padding the
                // button to its minimum interactive size, which would make the row taller.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    ProjectActionButton(
                        state = state,
                        enabled = canStartTask,
                        onClick = { addFavorite(state) },
                    )
                }
            }
        }
        // Draws the ripple of the clickable row above its content
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(6.dp))
                .indication(interactionSource, indication)
        )
    }
}

/**
 * Task rows always show the toggle and have no avatar, and a ConstraintLayout pins the ripple
 * overlay to the row's bounds instead of using intrinsic height.
 */
@Composable
fun DrawTaskItem(
    modifier: Modifier,
    state: TaskItemState,
    addClick: (TaskItemState) -> Unit,
    updateClick: (TaskItemState) -> Unit,
    stopClick: (TaskItemState) -> Unit,
    updateTaskClick: (TaskItemState) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = AppTheme.colors.primary)
    val backgroundColor = if (state.isSelected) {
        AppTheme.colors.primary
    } else if (state.isHighlighted) {
        AppTheme.colors.primaryLight
    } else {
        AppTheme.colors.surface
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.spacingLarge)
            .padding(vertical = Dimens.spacingSmall),
    ) {
        // The overlay is a separate reference so it can be constrained to the row's four edges
        // below.
        val (row, overlay) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(row) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { addClick(state) },
                )
                .background(backgroundColor, RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SelectionToggle(
                Modifier.size(Dimens.iconSize),
                state.isSelected,
                true,
                { updateClick(state) },
                { stopClick(state) },
            )
            HighlightText(
                text = state.label,
                modifier = Modifier
                    .padding(start = Dimens.spacingMedium)
                    .weight(1f),
                style = AppTheme.typography.bodyRegular,
                emphasizedStyle = AppTheme.typography.bodyMedium,
            )
            TaskActionButton(onClick = { updateTaskClick(state) })
        }
        Box(
            Modifier
                .constrainAs(overlay) {
                    // Links the overlay to all four edges of the row, and the fillToConstraints
                    // sizes below make it cover exactly the row's area.
                    linkTo(row.start, row.top, row.end, row.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(6.dp))
                .indication(interactionSource, indication)
        )
    }
}

/**
 * Mimics a project row with a circular avatar and a text line, both drawn as placeholders, so
 * loading rows have the size of real ones.
 */
@Composable
fun PlaceholderItem(
    modifier: Modifier,
    offset: Int,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(
            modifier = Modifier.placeholder(PlaceholderType.Circle),
            text = "",
            color = Color.Transparent,
        )
        // For example index 4 picks 4 % 3 = 1, the second name, so consecutive placeholders cycle
        // through the three widths.
        val name = placeholderNames[offset % placeholderNames.size]
        HighlightText(
            text = name,
            modifier = Modifier
                .padding(start = Dimens.spacingMedium)
                .placeholder(PlaceholderType.Text),
            style = AppTheme.typography.bodyRegular,
            emphasizedStyle = AppTheme.typography.bodyMedium,
        )
    }
}

/**
 * Chooses the item source, derives the loading and empty flags, and passes them to StatefulList,
 * which decides among rows, placeholders and the empty view.
 */
@Composable
fun ProjectList(
    mod: Modifier,
    state: ProjectListState,
    searchState: SearchState,
    hasError: Boolean,
    listState: LazyListState,
) {
    // With hasError set, only favorites are listed; placeholders, emptiness and the empty view are
    // all judged on that chosen list.
    val items = if (hasError) state.favorites else state.content
    // Placeholders appear only while loading with nothing to show; a reload that still has items
    // keeps showing them.
    val showPlaceholder = state.isLoading && items.isEmpty()
    val contentState = rememberListContentState(showPlaceholder, state.isLoading, items.isEmpty(), false)
    // Keys are list positions, and contentType groups composition reuse by each item's runtime
    // class; the 100dp bottom padding lets the last rows scroll clear of the bottom edge.
    StatefulList(
        modifier = mod,
        items = items,
        key = { index, _ -> index },
        contentType = { _, item -> item::class },
        itemContent = { item -> ProjectListItem(state, item) },
        contentPadding = PaddingValues(bottom = 100.dp),
        dividerStyle = ListDividerStyle.None,
        placeholderContent = { index -> PlaceholderItem(Modifier, index) },
        placeholderCount = 5,
        emptyContent = { EmptySearchResult(searchState) },
        contentState = contentState,
        listState = listState,
        onRefresh = { state.onRefresh() },
    )
}

/**
 * Entry point that turns the view model's two flows into Compose state and delegates all layout to
 * Content.
 */
@Composable
fun ProjectListScreen(
    modifier: Modifier,
    viewModel: ProjectListViewModel,
    hasError: Boolean,
    listState: LazyListState,
) {
    // collectAsState recomposes this screen on each emission, so Content always gets the latest
    // list and search values.
    val state = viewModel.state.collectAsState()
    val search = viewModel.search.collectAsState()

    Content(
        modifier = modifier,
        state = state.value,
        searchState = search.value,
        hasError = hasError,
        listState = listState,
    )
}
