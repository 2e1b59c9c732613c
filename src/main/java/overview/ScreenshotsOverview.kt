/*
 * Composables that draw a titled, width-filling row of screenshot slots. screenshotsOverview
 * places a header with an optional view-all action above a BoxWithConstraints. That box hands its
 * measured width to ScreenshotsRowContent, which picks the slot count, reports it through
 * onSizeUpdated and renders each slot with screenshotOverviewItem. Each slot shows either a
 * clickable thumbnail or an empty state, sized and clipped by the BadgeSize the row computes once
 * for all slots.
 */
package overview

import activity2.ActivityScreenshot2
import activity2.ActivitySourceType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalPalette
import app.ui.placeholder
import com.obleza.Norsarix.R
import kotlinx.collections.immutable.ImmutableList
import topappbar.ScreenItemTitleLayout

/**
 * ScreenshotsRowContent divides the container width by this value plus spacingMedium to get the
 * slot count, and by this value alone to get the per-slot scale.
 */
val ItemWidth = 110.dp
val ItemHeight = 80.dp
val ItemCornerRadius = 8.dp

/**
 * A single screenshot slot; shows an empty state when there is no screenshot.
 */
@Composable
fun screenshotOverviewItem(
    modifier: Modifier,
    badgeSize: BadgeSize,
    screenshot: ActivityScreenshot2?,
    selected: Boolean,
    onScreenshotClick: (ActivityScreenshot2) -> Unit
) {
    // Size and clip come from badgeSize, so every slot in a row shares the same dimensions and
    // shape.
    var itemModifier = modifier
        .size(badgeSize.width, badgeSize.height)
        .clip(badgeSize.shape)
    // Empty slots get the placeholder effect when the row is interactive.
    if (selected && screenshot == null) {
        // The elvis fallback keeps the sized and clipped modifier when placeholder returns null.
        itemModifier = itemModifier.placeholder(badgeSize.shape) ?: itemModifier
    }
    Box(modifier = itemModifier) {
        if (screenshot != null) {
            // The thumbnail always uses the DESKTOP source type, and a click passes this
            // screenshot to onScreenshotClick.
            ScreenshotThumbnail(ActivitySourceType.DESKTOP, screenshot, onClick = onScreenshotClick)
        } else {
            EmptyScreenshot(ActivitySourceType.NO_SCREENSHOT)
        }
    }
}

/**
 * Renders a titled row of {@link ActivityScreenshot2} models (screenshots) that fills the available width.
 */
@Composable
fun screenshotsOverview(
    modifier: Modifier,
    detector: String = stringResource(R.string.timesheets_screenshots_title),
    screenshots: ImmutableList<ActivityScreenshot2>,
    showWhenEmpty: Boolean = true,
    showHeader: Boolean = true,
    isInteractive: Boolean,
    viewAll: (() -> Unit)?,
    itemClicked: (ActivityScreenshot2) -> Unit,
    onSizeUpdated: (Int) -> Unit
) {
    // Nothing is drawn only when the list is empty and both flags are false. showHeader is read
    // only here, so if the list is non-empty or showWhenEmpty is true, the header is still drawn.
    // An empty list with showWhenEmpty true renders a row made entirely of empty slots.
    if (screenshots.isEmpty() && !showWhenEmpty && !showHeader) {
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null viewAll yields no caption and no action, so the view-all link appears only when a
        // handler is supplied.
        ScreenItemTitleLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalPalette.current.backgroundDeep)
                .padding(
                    start = Dimens.startPadding,
                    top = 0.dp,
                    end = Dimens.endPadding,
                    bottom = Dimens.spacingMedium
                ),
            title = { Text(text = detector) },
            actionCaption = if (viewAll == null) null else stringResource(R.string.common_view_all_caption),
            actionTextColor = LocalPalette.current.primary,
            onAction = viewAll
        )
        // The horizontal padding narrows the maxWidth constraint that ScreenshotsRowContent reads,
        // so the slot count is based on the padded width.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.endPadding),
            propagateMinConstraints = false
        ) {
            ScreenshotsRowContent(
                onSizeUpdated = onSizeUpdated,
                screenshots = screenshots,
                isInteractive = isInteractive,
                itemClicked = itemClicked
            )
        }
    }
}
