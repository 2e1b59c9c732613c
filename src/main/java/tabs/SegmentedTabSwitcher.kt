/*
 * Draws a rounded segmented control on a TabRow with one TabSegment per caption. The segment whose
 * position equals selectedIndex is highlighted, and a click reports its position through
 * onTabSelected. The caller owns the selection and must pass the new index back in before the
 * highlight moves.
 */
package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import app.ui.HsText
import com.norsarix.theme.NorsarixShapes
import com.norsarix.theme.NorsarixTheme.colors
import com.norsarix.theme.NorsarixTheme.typography

@Composable
fun SegmentedTabSwitcher(
	modifier: Modifier,
	tabs: List<String>,
	selectedIndex: Int,
	onTabSelected: (Int) -> Unit
) {
	// The row is clipped to the medium shape, with primary at 10% alpha as its background behind
	// the segments.
	TabRow(
		selectedTabIndex = selectedIndex,
		modifier = modifier.clip(NorsarixShapes.medium),
		containerColor = colors.primary.copy(alpha = 0.1f),
		contentColor = colors.surface,
		// Each segment draws its own selection background
		indicator = {},
		divider = {}
	) {
		// Selection is decided by position and not by text, so duplicate captions are still told
		// apart.
		tabs.fastForEachIndexed { index, tab ->
			TabSegment(tab, index == selectedIndex) {
				onTabSelected(index)
			}
		}
	}
}

@Composable
fun TabSegment(
	caption: String,
	selected: Boolean,
	onClick: () -> Unit
) {
	// The 2dp padding leaves a thin edge of the row's tinted background around the selected
	// surface fill.
	Box(
		modifier = Modifier
			.padding(2.dp)
			.clip(NorsarixShapes.medium)
			.background(if (selected) colors.surface else Color.Transparent)
			.clickable { onClick() }
	) {
		// A selected caption uses the primary colour and smallMedium, and the others use muted and
		// small.
		HsText(
			caption,
			modifier = Modifier.align(Alignment.Center),
			color = if (selected) colors.primary else colors.muted,
			style = if (selected) typography.smallMedium else typography.small
		)
	}
}
