package app.compose.wrappers

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.form2.MapState

// Content of the star score FlowRow.
@OptIn(ExperimentalLayoutApi::class)
internal fun starScoreRowContent(
    starsCount: Int,
    selectedStarsCount: Int,
    iconType: MapState,
    iconSize: Dp,
    onStarClicked: (Int) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    starRowContent(
        starsCount = starsCount,
        selectedStarsCount = selectedStarsCount,
        iconType = iconType,
        iconSize = iconSize,
        onStarClicked = onStarClicked
    )
}
