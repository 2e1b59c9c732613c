/*
 * Whether a promo is enabled, its current step and its action callback.
 */
package app.promo

import app.callback.Callback

data class PromoState(
    val enabled: Boolean,
    val currentStep: Any?,
    val onAction: Callback?,
)
