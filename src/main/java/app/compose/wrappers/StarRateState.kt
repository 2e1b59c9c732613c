/*
 * Star-choice step of the rate banner: how many stars to draw (five by default), how many are
 * selected, and the tap callback.
 */
package app.compose.wrappers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.form2.MapState

data class StarRateState(
    val starsCount: Int = 5,
    val selectedStarsCount: Int,
    val iconType: MapState = MapState.STAR,
    val iconSize: Dp = 30.dp,
    val onStarClicked: (Int) -> Unit,
) : BannerMessage
