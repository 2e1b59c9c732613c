/*
 * Draws a bottom-sheet action row: a full-width, clickable row at least 50dp tall with rounded
 * corners. When selected, the row is tinted with the theme's primary color. The caller's content
 * is centered vertically inside it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun BottomSheetActionItemContent(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Row(
        modifier =
            modifier
                .heightIn(min = 50.dp)
                .clip(AppShapes.rounded)
                .clickable { onClick() }
                .fillMaxWidth()
                .let {
                    // This sits before padding, so the selected tint also fills the padded area.
                    if (selected) {
                        it.background(AppTheme.colors.primary, AppShapes.rounded)
                    } else {
                        it
                    }
                }.padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.verticalPadding,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.verticalPadding,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the box all the row width left over, so content lays out across the
        // full width.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
