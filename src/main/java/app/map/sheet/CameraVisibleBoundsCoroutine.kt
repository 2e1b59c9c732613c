/*
 * Once the camera has stopped, takes the visible map bounds and has RoutePointsCoroutine pick the
 * markers to show on a background dispatcher, writing them into visibleMarkers.
 */
package app.map.sheet

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

final class CameraVisibleBoundsCoroutine(
    val cameraPositionState: CameraPositionState,
    val markers: ImmutableList<*>,
    val includeAll: Boolean,
    val visibleMarkers: MutableState<List<Any?>>
) {
    suspend fun invokeSuspend(): Unit {
        // While the camera is still moving nothing is recomputed, so the list keeps its last
        // value.
        if (!cameraPositionState.isMoving) {
            // Null when there is no projection yet; the sampler then keeps only the first and last
            // marker.
            val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
            withContext(Dispatchers.Default) {
                RoutePointsCoroutine(markers, includeAll, bounds, visibleMarkers).invoke(this)
            }
        }
    }
}
