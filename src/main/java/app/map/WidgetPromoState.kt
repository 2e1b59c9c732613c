/*
 * Copies a WidgetState into a promo flag plus dismiss and accept handlers.
 */
package app.map

data class WidgetPromoState(
    val shouldShowPromo: Boolean,
    val onDismissed: (() -> Unit)?,
    val onAccepted: (() -> Unit)?,
) {
    /**
     * Bound references capture the current callback objects, so these handlers are non-null.
     */
    constructor(state: WidgetState) : this(
        shouldShowPromo = state.shouldShowPromo,
        onDismissed = state.onDismissed::invoke,
        onAccepted = state.onAccepted::invoke,
    )
}
