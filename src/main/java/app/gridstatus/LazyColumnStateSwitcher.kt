/*
 * Renders one of four layouts for a list screen, chosen by the AndroidApiCompat value passed to
 * invoke. All configuration is captured once in the constructor, and callers then invoke the
 * instance like a composable with the current state. One branch draws a fixed number of
 * non-scrollable placeholder rows, one binds columnState to a real LazyColumn of items, one hands
 * a modifier to a caller-supplied layout, and one shows ErrorState with the retry callback.
 */
package app.gridstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import errors.ErrorState
import modifiers.placeholderEffect

/**
 * placeholderEffects are spread as varargs into placeholderEffect. columnState, items, key and
 * contentType are used only by the DATA_WITH_ERROR branch.
 */
internal class LazyColumnStateSwitcher<T>(
    private val placeholderEffects: Array<out Pair<*, *>>,
    private val contentPadding: PaddingValues,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
    private val placeholderCount: Int,
    private val placeholderContent: @Composable LazyItemScope.(Int) -> Unit,
    private val columnState: LazyListState,
    private val items: List<T>,
    private val key: ((Int, T) -> Any)?,
    private val contentType: (Int, T) -> Any?,
    private val itemContent: @Composable LazyItemScope.(Int, T) -> Unit,
    private val layout: @Composable (Modifier) -> Unit,
    private val scrollableLayout: Boolean,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(selectedState: AndroidApiCompat) {
        when (selectedState) {
            // No state is passed, so this LazyColumn uses its own remembered state, and its scroll
            // position is never shared with columnState.
            AndroidApiCompat.DATA_WITHOUT_ERROR -> {
                // Placeholder rows, not scrollable by the user
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .placeholderEffect(*placeholderEffects),
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment,
                    userScrollEnabled = false
                ) {
                    // placeholderContent receives each index from 0 below placeholderCount. For
                    // example, a count of 3 renders indices 0, 1 and 2, and a count of 0 renders
                    // nothing.
                    items(placeholderCount, itemContent = placeholderContent)
                }
            }
            AndroidApiCompat.DATA_WITH_ERROR -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = columnState,
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment
                ) {
                    // With a null key, LazyColumn falls back to position-based keys. With a key
                    // function, each item's key must be unique, because LazyColumn rejects
                    // duplicate keys.
                    itemsIndexed(
                        items = items,
                        key = key,
                        contentType = contentType,
                        itemContent = itemContent
                    )
                }
            }
            AndroidApiCompat.EMPTY_DATA -> {
                var modifier: Modifier = Modifier.fillMaxSize()
                // The extra modifier is tried only when scrollableLayout is set. Otherwise layout
                // receives the plain fill-size modifier.
                if (scrollableLayout) {
                    val scrollModifier = com.bumptech.glide.c_2.U(modifier, com.bumptech.glide.c_2.S(), true, true)
                    // A null result keeps the fill-size modifier unchanged.
                    if (scrollModifier != null) {
                        modifier = scrollModifier
                    }
                }
                // This branch ignores items and columnState, so everything drawn here comes from
                // the caller's layout.
                layout(modifier)
            }
            AndroidApiCompat.NO_DATA_WITH_ERROR -> {
                // onRetry is passed through unchanged, so what a retry does is decided entirely by
                // the caller.
                ErrorState(Modifier.fillMaxSize(), onRetry)
            }
        }
    }
}
