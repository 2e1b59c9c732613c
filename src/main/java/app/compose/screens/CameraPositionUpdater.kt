/*
 * Holds a map position and a kind code and, when invoked as a function on a Compose map camera
 * state, moves that camera to the position at zoom level 15.
 */
package app.compose.screens

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

private class CameraPositionUpdater(
    private val position: LatLng,
    private val kind: Int
) : (CameraPositionState) -> Unit {
    override fun invoke(cameraPositionState: CameraPositionState) {
        when (kind) {
            0 -> {
                cameraPositionState.position = CameraPosition.fromLatLngZoom(position, 15f)
            }
            else -> {
                cameraPositionState.position = CameraPosition.fromLatLngZoom(position, 15f)
            }
        }
    }
}
