/*
 * Bundles the range list, the selected position and two range callbacks. EMPTY supplies an empty
 * list with no-op callbacks.
 */
package app.ui.picker

data class State(
    val ranges: List<RangeItem>,
    val selectedIndex: Int,
    val onItemClicked: (RangeItem) -> Unit,
    val onScrollingEnd: (RangeItem) -> Unit,
) {

    fun selectedRange(): RangeItem? {
        // A non-negative index must be below ranges.size. A negative index or an empty list yields
        // null, so EMPTY's index 0 gives null.
        return if (ranges.isNotEmpty() && selectedIndex >= 0) {
            ranges[selectedIndex]
        } else {
            null
        }
    }

    companion object {

        val EMPTY = State(
            ranges = emptyList(),
            selectedIndex = 0,
            onItemClicked = {},
            onScrollingEnd = {},
        )
    }
}
