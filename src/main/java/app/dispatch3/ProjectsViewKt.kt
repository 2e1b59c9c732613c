/*
 * Builds the project list screen in Compose. ProjectManagerScreen collects the view model's
 * ProjectListViewModeState and hands it to Content. Content lays out a Scaffold with an optional
 * floating action menu, a segmented tab switcher and a body for the selected tab. Tabs and
 * ScreenContent both read tabs and selectedIndex, so the highlighted switcher segment and the body
 * shown stay in step, and a tab change goes back out through onModeChange. ProjectStartStopButton
 * picks between a play icon and a filled square based on a running flag.
 */
package app.dispatch3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.EffectHandler
import app.dispatch4.ProjectListViewModel
import app.dispatch4.projectListScreen
import app.jobs.list.ScheduledJobsScreen
import app.jobs.list.ScheduledJobsViewModel
import app.theme.AppTheme
import app.ui.avatar.FabMenuItem
import app.ui.avatar.FabMenuState
import app.ui.avatar.FabMenuViewState
import app.ui2.UiEffects
import com.obleza.Norsarix.R
import fabmenu.FabMenu
import tabs.SegmentedTabSwitcher

@Composable
fun Content(modifier: Modifier, state: ProjectListViewModeState) {
    val focusManager = LocalFocusManager.current
    val isFabMenuExpanded = state.fabMenuState.viewState == FabMenuViewState.EXPANDED
    // Because the effect is keyed on expansion, focus is cleared once on first composition and
    // again each time the menu opens or closes.
    LaunchedEffect(isFabMenuExpanded) {
        focusManager.clearFocus()
    }
    // Remembered so one interaction source is reused across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        floatingActionButton = {
            if (state.fabMenuVisible) {
                // The clickable with no indication and an empty handler makes the menu area take
                // taps itself, with no ripple and no action.
                Menu(
                    Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {}),
                    state.fabMenuState,
                    state.onCreateProject,
                    state.onAddTask
                )
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        content = { padding ->
            Column(Modifier.padding(padding)) {
                Tabs(state)
                // weight(1f) gives the tab body all the height left in the Column below the
                // switcher.
                ScreenContent(Modifier.weight(1f), state)
            }
        }
    )
}

@Composable
fun Menu(modifier: Modifier, fabMenuState: FabMenuState, onCreateProject: (() -> Unit)?, onAddTask: () -> Unit) {
    val items = arrayListOf(
        FabMenuItem(
            stringResource(R.string.fab_menu_item_create_task_label),
            R.drawable.ic_add_task,
            AppTheme.colors.background,
            AppTheme.colors.success,
            onAddTask
        )
    )
    // The create-project item is added only when a callback is given, at index 0 so it comes
    // before create-task: non-null gives [project, task], and null gives [task].
    if (onCreateProject != null) {
        items.add(
            0,
            FabMenuItem(
                stringResource(R.string.fab_menu_item_create_project_label),
                R.drawable.ic_create_project,
                AppTheme.colors.background,
                AppTheme.colors.primary,
                onCreateProject
            )
        )
    }
    Box(modifier) {
        // Receives the same fabMenuState that Content reads to decide when to clear focus.
        FabMenu(
            items,
            R.drawable.ic_plus,
            AppTheme.colors.primary,
            Color.White,
            AppTheme.colors.background,
            Color.Black,
            fabMenuState,
            45.0f
        )
    }
}

@Composable
fun ProjectManagerScreen(modifier: Modifier, viewModel: ProjectsViewModel) {
    // Recomposes Content with each new state emitted while the lifecycle is at least started.
    Content(modifier, viewModel.state.collectAsStateWithLifecycle().value)
    UiEffects.AnalyticsEffect(viewModel::onScreenAppear)
}

@Composable
fun ProjectStartStopButton(
    modifier: Modifier,
    isRunning: Boolean,
    enabled: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit
) {
    // When running, shows the stop square in the background color; otherwise shows the play icon
    // in the primary color.
    if (isRunning) {
        StopButton(modifier, enabled, AppTheme.colors.background, onStop)
    } else {
        StartButton(modifier, enabled, AppTheme.colors.primary, onStart)
    }
}

@Composable
fun ScreenContent(modifier: Modifier, state: ProjectListViewModeState) {
    // selectedIndex must be a valid index into tabs, or this lookup throws.
    val tab = state.tabs[state.selectedIndex]
    // Both list states are created on every composition, outside the when, so each project tab
    // keeps its scroll position while the other tab is shown.
    val allListState = rememberLazyListState()
    val favoritesListState = rememberLazyListState()
    when (tab) {
        ProjectListTab.SCHEDULED -> {
            val viewModel: ScheduledJobsViewModel = hiltViewModel()
            ScheduledJobsScreen(modifier, viewModel)
            // Each event from the view model is taken as a task id and forwarded to open that
            // task's details.
            EffectHandler(viewModel.events) { taskId -> state.onOpenTaskDetails(taskId) }
        }
        ProjectListTab.ALL -> {
            // ALL and FAVORITES request the same view model class with no key, so within one owner
            // they share an instance; only the favorites flag passed to projectListScreen differs.
            val viewModel: ProjectListViewModel = hiltViewModel()
            projectListScreen(modifier, viewModel, false, allListState)
            EffectHandler(viewModel.events) { taskId -> state.onOpenTaskDetails(taskId) }
        }
        ProjectListTab.FAVORITES -> {
            val viewModel: ProjectListViewModel = hiltViewModel()
            projectListScreen(modifier, viewModel, true, favoritesListState)
            EffectHandler(viewModel.events) { taskId -> state.onOpenTaskDetails(taskId) }
        }
    }
}

@Composable
fun StartButton(modifier: Modifier, enabled: Boolean, color: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(
            Icons.Filled.PlayArrow,
            contentDescription = null,
            tint = if (enabled) color else color.copy(alpha = ContentAlpha.disabled)
        )
    }
}

@Composable
fun StopButton(modifier: Modifier, enabled: Boolean, color: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // A 14 dp square filled with the given color serves as the stop icon.
        Box(Modifier.size(14.dp).background(color))
    }
}

@Composable
fun Tabs(state: ProjectListViewModeState) {
    // Captions are built in tab order, so caption i matches tabs[i] and the index passed to
    // onModeChange lines up with selectedIndex.
    val captions = state.tabs.map { tab ->
        when (tab) {
            ProjectListTab.SCHEDULED -> stringResource(R.string.project_list_tab_scheduled)
            ProjectListTab.ALL -> stringResource(R.string.project_list_tab_all)
            ProjectListTab.FAVORITES -> stringResource(R.string.project_list_tab_favorites)
        }
    }
    Box(Modifier.fillMaxWidth(1.0f)) {
        SegmentedTabSwitcher(
            Modifier.align(Alignment.Center).width(170.dp).height(35.dp),
            captions,
            state.selectedIndex,
            state.onModeChange
        )
    }
}
