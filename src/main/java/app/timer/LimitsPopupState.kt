/*
 * Holds whether the limits popup shows, its entries and its dismissal callback.
 */
package app.timer

data class LimitsPopupState(
    val show: Boolean,
    val limitsList: List<Any>,
    val onDismissed: () -> Unit
)
