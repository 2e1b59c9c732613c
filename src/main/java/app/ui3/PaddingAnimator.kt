/*
 * Keeps a padding value animated to match the latest interaction: pressed, hovered and focused
 * each map to their own padding, and anything else maps to the default. animateToInteraction
 * switches to a new interaction. updatePadding reapplies the current one after the padding fields
 * change.
 */
package app.ui3

class PaddingAnimator(defaultPadding: Float, pressedPadding: Float, hoveredPadding: Float, focusedPadding: Float) {
    var lastInteraction: g0.j_2? = null
    var currentInteraction: g0.j_2? = null
    var defaultPadding = defaultPadding
    var pressedPadding = pressedPadding
    var hoveredPadding = hoveredPadding
    var focusedPadding = focusedPadding
    val animatable: a0.e_2 = a0.e_2(x3.f_2(defaultPadding), a0.f_2.l, null, 12)

    suspend fun animateToInteraction(interaction: g0.j_2?) {
        val padding = when (interaction) {
            is g0.m -> pressedPadding
            is g0.h_2 -> hoveredPadding
            is g0.d_2 -> focusedPadding
            else -> defaultPadding
        }
        currentInteraction = interaction
        // lastInteraction is set in finally, so it advances even if the animation is cancelled.
        try {
            if (!x3.f_2.a((animatable.e.value as x3.f_2).c, padding)) {
                InteractiveComponent2.animatePadding(animatable, padding, lastInteraction, interaction)
            }
        } finally {
            lastInteraction = interaction
        }
    }

    suspend fun updatePadding() {
        val padding = when (currentInteraction) {
            is g0.m -> pressedPadding
            is g0.h_2 -> hoveredPadding
            is g0.d_2 -> focusedPadding
            else -> defaultPadding
        }
        // Returns early without touching lastInteraction when the value already matches.
        if (x3.f_2.a((animatable.e.value as x3.f_2).c, padding)) {
            return
        }
        try {
            animatable.f(x3.f_2(padding))
        } finally {
            lastInteraction = currentInteraction
        }
    }
}
