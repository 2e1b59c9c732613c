/*
 * Detail text with optional plus and minus value strings, compared by value.
 */
package app.graph

data class GraphDetails(
    val text: String,
    val plusValue: String?,
    val minusValue: String?,
)
