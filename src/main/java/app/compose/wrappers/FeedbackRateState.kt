/*
 * Carries the rate banner's feedback step: the star row, a hint resource, the current text, and
 * callbacks for each edit and for submit.
 */
package app.compose.wrappers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.form2.MapState
import kotlin.jvm.functions.Function1

data class FeedbackRateState(
    val starsRateState: StarRateState,
    val feedbackHint: Int,
    val feedbackText: String,
    val iconType: MapState = MapState.STAR,
    val iconSize: Dp = 30.dp,
    val onTextChanged: Function1<String, Unit>,
    val onSubmit: () -> Unit,
) : BannerMessage
