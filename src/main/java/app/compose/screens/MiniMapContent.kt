/*
 * Draws a rounded, full-size map with one marker and snaps the camera to show the bounds each time
 * they change. The enclosing box's constraints give the pixel size that a bounds update needs, and
 * the padding is first converted from density-independent units to pixels. Bounds made of a single
 * point fall back to zoom 15 around the given center.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.Dimens
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
internal fun BoxWithConstraintsScope.MiniMapContent(
    cameraPositionState: CameraPositionState,
    mapUiSettings: MapUiSettings,
    padding: Float,
    center: LatLng,
    markerState: MarkerState,
    bounds: LatLngBounds,
    context: Context
) {
    GoogleMap(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Dimens.cornerRadius)),
        cameraPositionState = cameraPositionState,
        uiSettings = mapUiSettings,
    ) {
        Marker(state = markerState)
        // Fits the camera to the bounds once the size of the box is known
        LaunchedEffect(bounds) {
            // For example, a padding of 16 at density 2.5 gives 40 px, and toInt drops any
            // fraction.
            val paddingPx = (padding * context.resources.displayMetrics.density).toInt()
            val update = if (bounds.northeast == bounds.southwest) {
                CameraUpdateFactory.newLatLngZoom(center, 15f)
            } else {
                // Uses the box's maximum width and height as the map size in pixels.
                CameraUpdateFactory.newLatLngBounds(bounds, constraints.maxWidth, constraints.maxHeight, paddingPx)
            }
            cameraPositionState.move(update)
        }
    }
}
