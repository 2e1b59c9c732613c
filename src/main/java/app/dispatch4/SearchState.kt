/*
 * Search box state: the current text plus change and clear handlers.
 */
package app.dispatch4

import kotlin.jvm.functions.Function1

internal data class SearchState(
    val value: String,
    val onTextChanged: Function1<String?, Unit>,
    val onClear: () -> Unit,
)
