package app.compose.wrappers

import app.trigger.RatingEvent

/**
 * stepState holds either a StarRateState or a FeedbackRateState.
 */
data class RateBannerState(
    val titleRes: Int,
    val message: Int?,
    val ratingEvent: RatingEvent?,
    val stepState: BannerMessage,
    val onDismiss: () -> Unit,
) {
    // Leaves out the rating event and the dismiss callback.
    override fun toString(): String =
        "RateBannerState(title=$titleRes, message=$message, stepState=$stepState)"
}
