/*
 * Holds the search text and its callbacks; Empty ignores both of them.
 */
package app.jobs.list

data class SearchState(
    val value: String,
    val onTextChanged: (String) -> Unit,
    val onSearchCleared: () -> Unit
) {
    companion object {
        val Empty = SearchState(value = "", onTextChanged = {}, onSearchCleared = {})
    }
}
