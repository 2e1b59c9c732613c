/*
 * Pairs a getting-started card type with its click action.
 */
package app.map

data class GettingStartedCard(
    val type: LocationPriority,
    val onClick: () -> Unit
)
