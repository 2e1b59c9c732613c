package app.map

data class WidgetState(
    val shouldShowPromo: Boolean,
    val onDismissed: Function0<*>,
    val onAccepted: Function0<*>
) {
    /**
     * DEFAULT hides the promo, and both callbacks do nothing but return Unit.
     */
    companion object {
        val DEFAULT = WidgetState(
            shouldShowPromo = false,
            onDismissed = { Unit },
            onAccepted = { Unit },
        )
    }
}
