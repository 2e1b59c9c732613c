package app.reports3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.ComposeLambdaContent
import app.projects2.MapCameraEffect
import app.mapcontrols.MapFloatingButtonBar
import app.theme.Dimens
import app.ui2.MapContentLambda
import app.ui2.UiEffects
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.obleza.Norsarix.R

// Draws a Google Map centered on the given center point or the first marker,
// with an optional floating control bar.
@Composable
fun DrawMap(
    modifier: Modifier,
    center: Vec3?,
    markers: List<Vec3Copy>,
    markerProperties: Boolean,
    zoomOnClick: () -> Unit,
    onCameraMove: () -> Unit,
    showControls: Boolean
) {
    val context = LocalContext.current

    // Derive the initial camera position from center or the first marker.
    val abbreviated = remember(center) {
        // Falls back to the first marker, then to 0,0 when center is null and markers is empty.
        // Only center is a key, so a change to markers alone does not move this position.
        if (center != null) LatLng(center.x, center.y)
        else if (markers.isNotEmpty()) LatLng(markers[0].x, markers[0].y)
        else LatLng(0.0, 0.0)
    }

    // Bounds for fitting the map content into the camera view.
    // Starts as a 100 m area around the initial position.
    val bounds = remember {
        // Remembered with no keys, so this 100 m area is built once and a later change of center
        // does not reset it here.
        mutableStateOf(buildBounds(listOf(Vec3(abbreviated.latitude, abbreviated.longitude, 100.0))))
    }

    // Effect block that keeps the bounds in line with the center and markers.
    val cameraUpdate = remember(center, markers) {
        // A new collector is built whenever center or markers change, so the effect below restarts
        // with the current values.
        ReportsCollector(
            geofences = markers,
            center = center,
            bounds = bounds
        )
    }

    LaunchedEffect(abbreviated, markers, center, cameraUpdate)
    val cameraPositionState = rememberSaveable(
        saver = CameraPositionState.Saver,
    ) {
        // The saver restores the camera after recreation; this factory runs only when nothing was
        // saved, so a restored camera keeps its saved position rather than this one.
        CameraPositionState(position = CameraPosition.fromLatLngZoom(abbreviated, 15f))
    }

    // Reacts to camera changes of the map state.
    LaunchedEffect(cameraPositionState, remember(cameraPositionState, onCameraMove) { MapCameraEffect(cameraPositionState, onCameraMove, null) })

    // Map properties controlling rendering and capabilities, held in state.
    val mapShape = RoundedCornerShape(Dimens.cornerRadius)
    // Remembered with no keys: markerProperties is read once, and later changes do not update
    // isMyLocationEnabled. The zoom floor of 1 stops zooming out past the whole-world view.
    val mapInstance = remember {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                isMyLocationEnabled = markerProperties,
                minZoomPreference = 1.0f
            )
        )
    }
    // Map UI configuration. Controls which gestures and overlays are shown.
    val maxZoom = remember {
        // Built once. Only panning and pinch zoom are allowed, and panning is off while a zoom
        // gesture is in progress.
        MapUiSettings(
            zoomControlsEnabled = false,
            rotationGesturesEnabled = false,
            myLocationButtonEnabled = false,
            scrollGesturesEnabled = true,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            zoomGesturesEnabled = true
        )
    }

    // Layout: Box containing the map and an optional button bar.
    Box(modifier = modifier) {
        // Clipping keeps the map inside the rounded corners; the 10 dp content padding insets the
        // map's usable area from each edge.
        GoogleMap(
            modifier = Modifier.clip(mapShape),
            cameraPositionState = cameraPositionState,
            properties = mapInstance.value,
            uiSettings = maxZoom,
            contentPadding = PaddingValues(10.dp),
            content = {
                MapContentLambda(markers, context, cameraPositionState, bounds, 4)
            }
        )
        if (showControls) {
            // Receives the same properties instance the map renders with.
            MapFloatingButtonBar(
                Modifier.align(a2.d_2.c),
                false,
                mapInstance.value,
                markerProperties,
                null,
                zoomOnClick,
            )
        }
    }
}

// Shared map dialog with a title, subtitle and map content.
// Used as the base for tracking/restricted dialogs.
@Composable
fun MapDialog(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    message: String = "",
    center: Vec3?,
    markers: List<Vec3Copy>,
    markerProperties: Boolean,
    result: Int,
    onDismissRequest: () -> Unit,
    zoomOnClick: () -> Unit,
    cameraPositionState: () -> Unit,
    onAction: () -> Unit
) {
    UiEffects.DEFAULT_CONSUMER.A(
        modifier,
        null,
        onDismissRequest,
        {
            ComposeLambdaContent(onDismissRequest, 2, title, subtitle)
        },
        AndroidApiCompat.dialogContent
    ) {
        // cameraPositionState here is a plain () -> Unit callback passed through to the dialog
        // body.
        ReportsMapDialog(center, markers, markerProperties, cameraPositionState, onAction, message, result, zoomOnClick)
    }
}

// Map dialog used for a restricted site.
@Composable
fun TrackingRestrictedMapDialog(modifier: Modifier, state: PlotState) {
    val title = stringResource(
        R.string.restricted_site_tracking_dialog_title,
        state.siteName
    )
    val message = stringResource(R.string.restricted_site_tracking_dialog_message)
    // The fixed message goes in as the subtitle, so message keeps its empty default.
    MapDialog(
        modifier = modifier,
        title = title,
        subtitle = message,
        center = state.center,
        markers = state.markers,
        markerProperties = state.markerProperties,
        result = state.result,
        onDismissRequest = state.onDismissRequest,
        zoomOnClick = state.zoomOnClick,
        cameraPositionState = state.cameraPositionState,
        onAction = state.onAction
    )
}

// Map dialog telling the user that their location is tracked.
// Has a title, an optional subtitle, and a message with the address.
@Composable
fun YourLocationTrackedMapDialog(modifier: Modifier, state: PlotState, address: String) {
    val title = stringResource(R.string.location_tracked_dialog_title)

    // Show a subtitle only when the state asks for it.
    val subtitle = if (state.showSubtitle) stringResource(R.string.location_tracked_dialog_subtitle) else ""

    // While the address is blank, show the fetching message;
    // once it is available, display it inside a formatted string.
    val message = if (address.isBlank()) {
        // isBlank treats a whitespace-only address as not yet fetched.
        stringResource(R.string.location_tracked_dialog_fetching_location_message)
    } else {
        stringResource(R.string.location_tracked_dialog_message, address)
    }
    MapDialog(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        message = message,
        center = state.center,
        markers = state.markers,
        markerProperties = state.markerProperties,
        result = state.result,
        onDismissRequest = state.onDismissRequest,
        zoomOnClick = state.zoomOnClick,
        cameraPositionState = state.cameraPositionState,
        onAction = state.onAction
    )
}

// Build camera bounds spanning all points, each point expanded by its radius.
fun buildBounds(points: List<Vec3>): LatLngBounds {
    // build() throws IllegalStateException when nothing was included, so an empty points list
    // fails here.
    val builder = LatLngBounds.builder()
    points.forEach { point ->
        val latLng = LatLng(point.x, point.y)
        // z is a radius in meters. For example, r = 100 at the equator moves north and south by
        // about 0.0009° of latitude.
        val r = point.z
        // Expand each point in 4 cardinal directions by its radius
        builder.include(SphericalUtil.computeOffset(latLng, r, 0.0))
        builder.include(SphericalUtil.computeOffset(latLng, r, 90.0))
        builder.include(SphericalUtil.computeOffset(latLng, r, 180.0))
        builder.include(SphericalUtil.computeOffset(latLng, r, 270.0))
    }
    return builder.build()
}
