package app.map

import app.function.NullaryFunction

data class WidgetState(
    val shouldShowPromo: Boolean,
    val onDismissed: NullaryFunction,
    val onAccepted: NullaryFunction
) {
    /**
     * DEFAULT hides the promo, and both callbacks do nothing but return Unit.
     */
    companion object {
        val DEFAULT = WidgetState(
            shouldShowPromo = false,
            onDismissed = NullaryFunction { Unit },
            onAccepted = NullaryFunction { Unit },
        )
    }
}
