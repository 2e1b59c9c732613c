/*
 * Bundles screenshot ids, an index map and a load status with three bound function references for
 * callers.
 */
package app.screens

import app.collections.IdSet
import app.collections.ImmutableMap2
import app.reports2.DataStatus2

data class ScreenshotsState(
    val screenshots: IdSet,
    val screenshotIndex: ImmutableMap2,
    val status: DataStatus2,
    val openScreenshot: ReceiverCallback,
    val openScreenshots: ReceiverAction,
    val updateRequestedScreenshots: FunctionDispatcher,
)
