/*
 * Renders the scheduled jobs screen in Compose: a search bar, a header button and a lazy list of
 * job rows. ScheduledJobsScreen collects the view model's two state streams and passes their
 * current values to Content, so each new value recomposes the tree below it. Content stacks the
 * search bar, a spacer and JobsList in one column. Rows and buttons never change state themselves;
 * they only call the callbacks carried in JobsListState and SearchState.
 */
package app.jobs.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.search.BasicSearchBar
import app.theme.Dimensions
import app.theme.LocalPalette

@Composable
internal fun ScheduledJobsScreen(
    modifier: Modifier,
    viewModel: ScheduledJobsViewModel
) {
    // Each collectAsState().value is read during composition, so every emission re-runs Content
    // with the latest value of both states.
    Content(
        modifier = modifier,
        state = viewModel.stateActions.collectAsState().value,
        searchState = viewModel.stateHolder.collectAsState().value,
    )
}

@Composable
internal fun Content(
    modifier: Modifier,
    state: JobsListState,
    searchState: SearchState,
) {
    val focusManager = LocalFocusManager.current
    // Drop the focus whenever the key changes
    LaunchedEffect(state.focusResetKey) {
        // The effect also runs when it first enters composition, not only when focusResetKey later
        // changes; a recomposition with an equal key leaves focus alone.
        focusManager.clearFocus()
    }

    Column(modifier = modifier) {
        BasicSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.spacing),
            state = searchState.value,
            onTextChanged = searchState.onTextChanged,
            onSearchCleared = searchState.onSearchCleared
        )
        Spacer(modifier = Modifier.height(Dimensions.spacing))
        // JobsList emits its header and its LazyColumn straight into this Column, header first, so
        // the list sits below the button.
        JobsList(
            modifier = Modifier.fillMaxSize(),
            state = state
        )
    }
}

@Composable
private fun JobsList(
    modifier: Modifier,
    state: JobsListState
) {

    val listState = rememberLazyListState()

    DrawHeader(state.onViewScheduleClicked)

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Keying rows by id keeps each row's state with its item when the list reorders; ids must
        // be unique within content, because Compose rejects duplicate keys in one lazy list.
        items(
            state.content,
            key = JobListItem::id
        ) { component ->
            DrawJobItem(
                item = component,
                showDivider = false,
                onItemSelected = { item ->
                    state.onItemSelected(item)
                },
                onItemStartTracking = { item ->
                    state.onItemStartTracking(item)
                },
                onItemStopTracking = { item ->
                    state.onItemStopTracking(item)
                },
                onItemDetailsClicked = { item ->
                    state.onItemDetailsClicked(item)
                }
            )
        }
    }
}

@Composable
private fun DrawHeader(
    onViewScheduleClicked: () -> Unit
) {

    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = Dimensions.spacing)) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom) {

                // Padding is applied before fillMaxWidth, so the button spans the available width
                // less 16dp at the start, at a fixed 44dp height.
                Button(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth()
                        .height(44.dp),
                    onClick = onViewScheduleClicked
                ) {
                    Text(
                        text = "View schedule",
                        style = TextStyle.Default
                    )
                }
            }
        }
    }
}

@Composable
private fun DrawJobItem(
    item: JobListItem,
    showDivider: Boolean,
    onItemSelected: (JobListItem) -> Unit,
    onItemStartTracking: (JobListItem) -> Unit,
    onItemStopTracking: (JobListItem) -> Unit,
    onItemDetailsClicked: (JobListItem) -> Unit,
) {

    val palette = LocalPalette.current
    // Tracking wins over selection: an item that is both tracking and selected gets
    // palette.primary, and only a selected item that is not tracking gets primaryLight.
    val boxColor = if (item.isTrackingNow) {
        palette.primary
    } else if (item.isSelected) {
        palette.primaryLight
    } else {
        palette.backgroundAlt
    }

    if (showDivider) {
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimensions.spacing)
            .padding(vertical = Dimensions.spacing)
    ) {

        // The whole box is the click target for selection; the buttons inside consume their own
        // clicks, so pressing one does not also select the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(boxColor)
                .clickable { onItemSelected(item) }
        ) {
            Row(
                modifier = Modifier.padding(Dimensions.spacing),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing)
            ) {
                // weight(1f) gives the label all the width the buttons leave, which keeps the
                // buttons at the row's end.
                Text(text = item.label, modifier = Modifier.weight(1f))
                // An item that is already tracking keeps its Stop button even when isTrackable is
                // false; an item that is neither tracking nor trackable shows only Details.
                if (item.isTrackingNow || item.isTrackable) {
                    // A single button toggles, choosing stop or start from the isTrackingNow value
                    // of the item captured when the row was composed.
                    Button(onClick = { if (item.isTrackingNow) onItemStopTracking(item) else onItemStartTracking(item) }) {
                        Text(text = if (item.isTrackingNow) "Stop tracking" else "Start tracking")
                    }
                }
                Button(onClick = { onItemDetailsClicked(item) }) {
                    Text(text = "Details")
                }
            }
        }
    }
}
