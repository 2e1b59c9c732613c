/*
 * A suspend callback that moves the bottom sheet to SelectedContent with a 500 ms tween when
 * animate is true. Otherwise it does nothing, and the scope is never used.
 */
package app.map.ui

import androidx.compose.animation.core.tween
import app.map.sheet.BottomSheetState
import app.map.sheet.ContentState
import kotlinx.coroutines.CoroutineScope

class ContentSelectDelay(
    private val animate: Boolean,
    private val controller: BottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (animate) {
            controller.animateTo(ContentState.SelectedContent, tween(500))
        }
    }
}
