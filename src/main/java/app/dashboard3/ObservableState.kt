/*
 * Bundles five nullable flags, counts and a time into one value-equal snapshot.
 */
package app.dashboard3

data class ObservableState(
    val featureEnabled: Boolean?,
    val visitsCount: Int?,
    val dismissCount: Int?,
    val eligibleAfterDismissTime: Long?,
    val everSeenPinned: Boolean?
)
