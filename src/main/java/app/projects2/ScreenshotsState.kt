/*
 * Groups screenshot ids, their index map and load status with callbacks to open screenshots and
 * update requested ids.
 */
package app.projects2

import app.collections.IdSet
import app.collections.ImmutableMap2
import app.reports2.DataStatus2

data class ScreenshotsState(
    val screenshots: IdSet,
    val screenshotIndex: ImmutableMap2,
    val status: DataStatus2,
    val openScreenshot: fo.m,
    val openScreenshots: Function0<*>,
    val updateRequestedScreenshots: (IdSet) -> Unit,
)
