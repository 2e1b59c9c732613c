/*
 * Holds what the option selector screen renders, plus the callbacks it invokes, so the view model
 * can expose one immutable snapshot and change it by copying.
 */
package feature.selector.option

data class OptionSelectorState(
    val screenTitle:String?,
    val options: List<Option>,
    val selection: Option?,
    val onItemClicked : (Option)->Unit,
    val searchTerm : String,
    val onSearchTermChanged : ((String)->Unit)?,
    val onSearchCleared: (() -> Unit)?,
    val onDismiss: () -> Unit,
) {
    data class Option(
        val label: String,
        val value: String,
    )

    companion object {
        /**
         * A blank state with no-op callbacks; the view model copies it and fills in its own
         * handlers.
         */
        val EMPTY = OptionSelectorState(
            screenTitle = null,
            options = emptyList(),
            selection = null,
            onItemClicked = {},
            searchTerm = "",
            onSearchTermChanged = {},
            onSearchCleared = { },
            onDismiss = { },

        )
    }
}
