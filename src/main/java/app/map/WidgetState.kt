package app.map

import app.coroutines.util.UnitValue
import app.function.NullaryFunction

data class WidgetState(
    val shouldShowPromo: Boolean,
    val onDismissed: NullaryFunction,
    val onAccepted: NullaryFunction
) {
    /**
     * DEFAULT hides the promo, and both callbacks do nothing but return UnitValue.instance.
     */
    companion object {
        val DEFAULT = WidgetState(
            shouldShowPromo = false,
            onDismissed = NullaryFunction { UnitValue.instance },
            onAccepted = NullaryFunction { UnitValue.instance },
        )
    }
}
