/*
 * Runs animated camera moves for a map selection and tracks whether one is in progress. focusOn
 * first fits the camera to a padded box around the selection's bounds, then moves to its position.
 * Each move goes through runAnimation, which raises isAnimating for the move's duration.
 */
package app.map.ui

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import java.util.concurrent.CancellationException

internal class MapCameraController(
    private val cameraState: CameraPositionState,
    private val padding: Int,
) {
    val isAnimating = mutableStateOf(false)

    private var currentId: String? = null

    private var selectedId: String? = null

    /**
     * isAnimating is cleared when block returns or is cancelled. The cancellation is rethrown so
     * the caller's coroutine still stops.
     */
    suspend fun runAnimation(block: suspend (CameraPositionState) -> Unit) {
        try {
            isAnimating.value = true
            block(cameraState)
            isAnimating.value = false
        } catch (e: CancellationException) {
            isAnimating.value = false
            throw e
        }
    }

    suspend fun focusOn(selection: MapSelection) {
        // Repeats of the focused id are skipped. selectedId only advances for visible selections,
        // so a hidden selection with the same id is focused again each time.
        if (selection.id == selectedId) return
        currentId = selection.id
        if (selection.visible) {
            selectedId = currentId
        }
        selection.bounds?.let {
            val bounds = LatLngBounds.builder()
                .include(it.northeast)
                .include(it.southwest)
                .include(it.center)
                .apply {
                    // Adding points 0.05° away from the center on each diagonal makes the box at
                    // least about 0.1° each way, so a tiny bounds does not zoom in very far.
                    val offset = 0.05
                    include(offsetLatLng(it.center, offset, offset))
                    include(offsetLatLng(it.center, offset, -offset))
                    include(offsetLatLng(it.center, -offset, -offset))
                    include(offsetLatLng(it.center, -offset, offset))
                }.build()

            runAnimation { cameraState ->
                val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                cameraState.animate(update)
            }
        }

        selection.position?.let { position ->
            val zoom = cameraState.position.zoom.coerceIn(15f, 17f)
            runAnimation { it.animateCameraToLatLng(position, zoom) }
        }
    }
}
