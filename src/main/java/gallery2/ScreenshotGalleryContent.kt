package gallery2

import activity2.ActivityScreenshot2
import activity2.DaySummaryState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import galleryview.ListItemScope
import app.theme.Dimens
import viewmodel.toSystemBarsConfig
import widgets.ActivityPercentText

/**
 * Content for a single screenshot item in the gallery list.
 * Displays an [ActivityPercentText] for the activity level found in the [DaySummaryState]
 * slot map for that screenshot, if there is one.
 *
 * @param galleryState The state object containing the slot info map, keyed by screenshot.
 */
internal fun ScreenshotGalleryContent(
    galleryState: DaySummaryState?
): @Composable ListItemScope.(ActivityScreenshot2, Int) -> Unit = { activity, _ ->
    val summary = galleryState?.screenshotSlotInfoMap?.get(activity)
    summary?.worked?.level?.let {
        // Nothing is drawn when the state is null, the screenshot has no slot entry, or there is
        // no worked level. The item index is ignored.
        ActivityPercentText(
            modifier = Modifier.padding(
                start = Dimens.itemSpacing
            ),
            level = it.toSystemBarsConfig(),
        )
    }
}
