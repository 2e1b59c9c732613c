/*
 * Scrolls a lazy list, but only when the collected value is false.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal class ScrollToItemCollector(
    private val indexMapper: (Int) -> Int,
    private val index: Int,
    private val state: LazyListState,
    private val selected: State<Int>,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        if (!value) {
            val target = indexMapper(index)
            val visible = indexMapper(selected.value)
            // With an identity mapper, index 3 and a selected value of 7 give 7 - 3 + 3 = 7, which
            // is the selected entry.
            val offset = visible - target + index
            state.scrollToItem(index = offset)
        }
    }
}
