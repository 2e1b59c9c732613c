/*
 * Lays out the caller's row content as a full-width strip aligned to the bottom of the enclosing
 * Box, drawn over fadeOutBrush.
 */
package gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import systemui.insetsPadding
import app.theme.Dimens

@Composable
internal fun <T : Any> BoxScope.GalleryVisibilityContent(
    content: @Composable RowScope.(item: T, index: Int) -> Unit,
    item: T,
    index: Int,
) {
    // The background comes before the paddings, so it fills the padded area too. The two paddings
    // add up, which gives Dimens.Medium plus Dimens.Large at the top.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(fadeOutBrush)
                .padding(Dimens.Medium)
                .padding(top = Dimens.Large)
                .insetsPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content(item, index)
    }
}
