/*
 * Wraps screen content in a refresh-capable container that either shows the content plainly or
 * places a collapsible status header above it, depending on the options' position. The two public
 * overloads turn a LazyListState or LazyGridState into a shared ScrollableState plus a remembered
 * suspend scroll lambda, then pass both to a private dispatcher. In the TOP case, three remembered
 * states (header height, offset and visibility) are shared by a FlingAnimationSpec and
 * ConstantSizeNestedScrollViewport. An effect scrolls the list by the header height when the list
 * becomes scrollable while the header is visible.
 */
package app.gridstatus

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Shared default: TOP position with no explicit padding, so the header padding falls back to the
 * top inset of the content padding.
 */
val DefaultOptions = DataStatusHeaderOptions()

@Composable
private fun DataStatusContainer(
    modifier: Modifier,
    networkState: NetworkState,
    dataStatusInfo: ScrollableState,
    refreshContent: suspend CoroutineScope.(Float) -> Unit,
    contentPadding: PaddingValues,
    options: DataStatusHeaderOptions,
    onRefresh: () -> Unit,
    enablePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // Only HIDDEN and TOP are handled. The HIDDEN branch passes no scroll state, refresh lambda,
    // content padding or options, so those arguments have no effect there.
    when (options.position) {
        SiteSelection.HIDDEN -> DataStatusContainerHidden(
            modifier = modifier,
            networkState = networkState,
            onRefresh = onRefresh,
            enablePullToRefresh = enablePullToRefresh,
            content = content
        )
        SiteSelection.TOP -> DataStatusContainerTop(
            modifier = modifier,
            networkState = networkState,
            dataStatusInfo = dataStatusInfo,
            refreshContent = refreshContent,
            contentPadding = contentPadding,
            options = options,
            onRefresh = onRefresh,
            enablePullToRefresh = enablePullToRefresh,
            content = content
        )
    }
}

/**
 * List overload. The LazyListState acts as the ScrollableState that reports whether scrolling is
 * possible, and its scrollBy becomes the refresh lambda.
 */
@Composable
fun DataStatusContainer(
    modifier: Modifier,
    networkState: NetworkState,
    listState: LazyListState,
    contentPadding: PaddingValues,
    options: DataStatusHeaderOptions,
    onRefresh: () -> Unit,
    enablePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // The remember is keyed on listState, so the lambda always scrolls the current listState.
    DataStatusContainer(
        modifier = modifier,
        networkState = networkState,
        dataStatusInfo = listState,
        refreshContent = remember<suspend CoroutineScope.(Float) -> Unit>(listState) {
            { delta -> listState.scrollBy(delta) }
        },
        contentPadding = contentPadding,
        options = options,
        onRefresh = onRefresh,
        enablePullToRefresh = enablePullToRefresh,
        content = content
    )
}

/**
 * Grid counterpart of the list overload. LazyGridState feeds the same header-shift logic through
 * its scrollability flags and scrollBy.
 */
@Composable
fun DataStatusContainer(
    modifier: Modifier,
    networkState: NetworkState,
    listState: LazyGridState,
    contentPadding: PaddingValues,
    options: DataStatusHeaderOptions,
    onRefresh: () -> Unit,
    enablePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // The remember is keyed on listState, so the lambda always scrolls the current listState.
    DataStatusContainer(
        modifier = modifier,
        networkState = networkState,
        dataStatusInfo = listState,
        refreshContent = remember<suspend CoroutineScope.(Float) -> Unit>(listState) {
            { delta -> listState.scrollBy(delta) }
        },
        contentPadding = contentPadding,
        options = options,
        onRefresh = onRefresh,
        enablePullToRefresh = enablePullToRefresh,
        content = content
    )
}

@Composable
private fun DataStatusContainerHidden(
    modifier: Modifier,
    networkState: NetworkState,
    onRefresh: () -> Unit,
    enablePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // No fling spec is passed here, so this variant has no header animation. The content is simply
    // re-wrapped in a new lambda.
    Content(
        modifier = modifier.fillMaxSize(),
        networkState = networkState,
        onRefresh = onRefresh,
        enablePullToRefresh = enablePullToRefresh,
        content = { content() }
    )
}

/**
 * Builds the header variant. Header geometry lives in remembered MutableStates that are handed by
 * reference to both the fling spec and the viewport, and the effect below reads the same states.
 */
@Composable
private fun DataStatusContainerTop(
    modifier: Modifier,
    networkState: NetworkState,
    dataStatusInfo: ScrollableState,
    refreshContent: suspend CoroutineScope.(Float) -> Unit,
    contentPadding: PaddingValues,
    options: DataStatusHeaderOptions,
    onRefresh: () -> Unit,
    enablePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // Without explicit header padding, only the top inset of the content padding is applied
    val headerPadding = remember(contentPadding, options.padding) {
        // Example: with a contentPadding top of 24.dp and no options.padding, the header gets
        // PaddingValues(top = 24.dp), and its start, end and bottom padding are zero.
        options.padding ?: PaddingValues(top = contentPadding.calculateTopPadding())
    }

    // Starts at 0f until something writes to it. The same MutableState object goes to
    // FlingAnimationSpec and the viewport, so both see every update.
    val dataStatusHeight = remember { mutableStateOf(0f) }
    val dataStatusOffset = remember { mutableStateOf(0f) }
    val dataStatusVisible = remember { mutableStateOf(false) }
    // Recomputed on each recomposition. It is false when the content fits entirely, meaning it can
    // scroll neither forward nor backward.
    val statusVisible = dataStatusInfo.canScrollForward || dataStatusInfo.canScrollBackward
    // The effect restarts only when the state instance or statusVisible changes. dataStatusVisible
    // is read inside the effect rather than used as a key, so a visibility change alone does not
    // rerun it. Example: a header height of 120f leads to scrollBy(120f).
    LaunchedEffect(dataStatusInfo, statusVisible) {
        if (statusVisible && dataStatusVisible.value) {
            refreshContent(this, dataStatusHeight.value)
        }
    }
    // Remembered without keys, so the spec keeps the same three state objects for as long as this
    // composable stays in composition.
    val fling = remember {
        FlingAnimationSpec(
            contentHeight = dataStatusHeight,
            contentYOffset = dataStatusOffset,
            visible = dataStatusVisible
        )
    }
    // The header padding, not the raw contentPadding, goes to the viewport that hosts the caller's
    // content.
    Content(
        modifier = modifier.fillMaxSize(),
        networkState = networkState,
        onRefresh = onRefresh,
        enablePullToRefresh = enablePullToRefresh,
        fling = fling,
        content = {
            ConstantSizeNestedScrollViewport(
                netVisible = dataStatusVisible,
                netHeight = dataStatusHeight,
                yOffset = dataStatusOffset,
                networkState = networkState,
                contentPadding = headerPadding,
                content = content
            )
        }
    )
}
