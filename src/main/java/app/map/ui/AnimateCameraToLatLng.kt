/*
 * Animates the camera to the given point at the given zoom level, suspending in animate until the
 * camera move ends.
 */
package app.map.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraPositionState.animateCameraToLatLng(
    latLng: LatLng,
    zoom: Float,
) {
    val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
    animate(update)
}
