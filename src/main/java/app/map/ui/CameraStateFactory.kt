/*
 * Creates a new CameraPositionState on each call and passes it to the callback before returning
 * it, so the caller can keep a reference to it.
 */
package app.map.ui

import com.google.maps.android.compose.CameraPositionState

internal class CameraStateFactory(
    private val onCreated: (CameraPositionState) -> Unit,
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val state = CameraPositionState()
        onCreated(state)
        return state
    }
}
