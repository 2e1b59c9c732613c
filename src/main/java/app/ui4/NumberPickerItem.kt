package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Maps a list index to its value and formats it with minWidth before rendering.
 */
fun NumberPickerItem(
    itemContent: @Composable (String) -> Unit,
    formatter: NumberFormatter,
    valueMapper: (Int) -> Int,
    minWidth: Int
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val itemValue = valueMapper(index)
    val item = formatter.formatNumber(itemValue, minWidth)
    itemContent(item)
}
