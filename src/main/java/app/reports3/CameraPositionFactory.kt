package app.reports3

import app.compose.screens.CameraPositionUpdater
import com.google.maps.android.compose.CameraPositionState

/**
 * Creates a [CameraPositionState] and hands it to [onCameraReady] before returning it.
 */
class CameraPositionFactory(
    val onCameraReady: CameraPositionUpdater,
) : () -> Any {
    override fun invoke(): Any {
        val state = CameraPositionState()
        // The callback receives the state before the caller gets it.
        onCameraReady.invoke(state)
        return state
    }
}
