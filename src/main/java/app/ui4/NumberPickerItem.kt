package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Maps a list index to its value and formats it with extra before rendering.
 */
fun NumberPickerItem(
    itemContent: @Composable (String) -> Unit,
    state: NumberFormatter,
    valueMapper: (Int) -> Int,
    extra: Int
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val itemValue = valueMapper(index)
    val item = state.formatNumber(itemValue, extra)
    itemContent(item)
}
