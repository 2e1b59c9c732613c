/*
 * Shows a LoadingOverlay with the collapsed title content only when collapsible is set and the
 * header mode in titleState is COLLAPSED. Its click callback is remembered with reportHandler as
 * the key, so recompositions reuse it until the handler changes.
 */
package app.projects2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import calendar.MapBackedState
import app.layout.ListItemScope
import app.resume.TimerLambda
import app.ui.avatar.HeaderMode
import app.ui3.LoadingOverlay

@Composable
internal fun ListItemScope.ScreenTitleLambda(
    collapsible: Boolean,
    reportHandler: MapBackedState,
    titleState: MutableState<MapUiModel>
) {
    if (collapsible && titleState.value.headerState.mode == HeaderMode.COLLAPSED) {
        val callback = remember(reportHandler) { TimerLambda(reportHandler, 1) }
        LoadingOverlay(onClick = callback, content = TimesheetsComposables.collapsedTitleContent)
    }
}
