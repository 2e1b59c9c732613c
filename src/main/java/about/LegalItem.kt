/*
 * Pairs one legal item title with its URL from the resource arrays.
 */
package about

internal data class LegalItem(
    val title: String,
    val url: String,
)
