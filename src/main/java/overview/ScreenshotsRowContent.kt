/*
 * Works out how many screenshot slots fit in the width measured by the enclosing
 * BoxWithConstraints, with a floor of three. It reports that count through a DisposableEffect
 * running ColumnCountCallback, pads the list to that length with empty slots and derives one
 * shared scale. It then lays out the slots left to right.
 */
package overview

import activity2.ActivityScreenshot2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.theme.Dimens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.max

/**
 * Row of screenshots whose item count follows the available width (at least 3 items).
 */
@Composable
internal fun BoxWithConstraintsScope.ScreenshotsRowContent(
    onSizeUpdated: (Int) -> Unit,
    screenshots: ImmutableList<ActivityScreenshot2>,
    isInteractive: Boolean,
    itemClicked: (ActivityScreenshot2) -> Unit
) {
    val boxScopeDensity = LocalDensity.current
    // constraints.maxWidth is in pixels, and it is converted to dp so it can be compared with
    // ItemWidth and the Dimens spacing.
    val containerWidth = with(boxScopeDensity) { constraints.maxWidth.toDp() }
    // For example, with a spacing of 16dp, a 400dp width gives 400 / 126 ≈ 3.17, or 3 slots. An
    // 800dp width gives 6 slots, and a 200dp width still gives 3 because of the floor.
    val rowItemsCount =
        max((containerWidth / (Dimens.spacingMedium + ItemWidth)).toInt(), 3)
    // Reports the number of items that fit in the row to the caller.
    DisposableEffect(
        onSizeUpdated,
        rowItemsCount,
        ColumnCountCallback(
            rowItemsCount,
            onSizeUpdated
        )
    )
    // Extra screenshots beyond the slot count are dropped. For example, 2 screenshots in 4 slots
    // become [null, null, a, b], so real items sit at the end of the row.
    val rowContents = remember(screenshots, rowItemsCount) {
        val builder = screenshots.take(rowItemsCount).toMutableList<ActivityScreenshot2?>()
        // Missing items are filled with empty slots at the start of the row.
        while (builder.size < rowItemsCount) {
            builder.add(0, null)
        }
        builder.toImmutableList()
    }
    val badgeSize =
        remember(rowContents.size, containerWidth) {
            // The scale is the free width per slot divided by ItemWidth. For example, 400dp with 3
            // slots and 16dp spacing gives (400 - 48) / 110 / 3 ≈ 1.07.
            ScaledBadgeSize(
                size = (containerWidth - Dimens.spacingMedium * rowContents.size) / ItemWidth / rowContents.size
            )
        }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every entry, including null padding, becomes one slot, and isInteractive is passed
        // through as selected.
        for (screenshotFingerprint in rowContents) {
            screenshotOverviewItem(
                modifier = Modifier
                    .padding(horizontal = Dimens.itemPadding),
                badgeSize = badgeSize,
                screenshot = screenshotFingerprint,
                selected = isInteractive,
                onScreenshotClick = itemClicked
            )
        }
    }
}
