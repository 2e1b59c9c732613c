/*
 * Turns a map tap, given as a Location, into a click on the nearest marker or member, or into a
 * camera move when nothing is close enough. The tap and each candidate are projected to screen
 * pixels. Only candidates strictly closer than a pixel radius are kept. Cluster and item markers
 * are scanned first. Selected or mocking members can then replace the marker, but only when they
 * lie closer still. A member wins over a marker. With no cluster manager or no hit, the camera
 * centers on the tap.
 */
package app.map.ui

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocationTapHandler(
    private val density: Density,
    private val padding: Int,
    private val cameraPositionState: CameraPositionState,
    private val clusterManagerState: MutableState<ClusterManager<ClusterMarker>?>,
    private val filterSelected: Boolean,
    private val items: ImmutableList<MemberData>,
    private val selectedId: Long?,
    private val onClusterItemClick: (MemberData) -> Unit,
    private val onMarkerClick: (Marker) -> Unit,
    private val scope: CoroutineScope,
    private val onNoTarget: () -> Unit,
) : (Location) -> Unit {
    override fun invoke(fix: Location) {
        // Tap radius in pixels: CONTENT_PADDING in pixels plus half of the padding. For example,
        // 16 px plus half of 40 gives 36 px.
        val threshold = with(density) { CONTENT_PADDING.roundToPx() } + (padding / 2)
        val pointer = LatLng(fix.latitude, fix.longitude)
        // Without a projection the tap is dropped completely, including the fallback camera move.
        val currentProjection = cameraPositionState.projection ?: return
        val touchPoint = currentProjection.toScreenLocation(pointer)
        val clusterRef = clusterManagerState.value
        if (clusterRef != null) {
            var nearestMarker: Marker? = null
            // Shared by both scans, so a member is only matched when it is closer than every
            // marker found. Because the comparison is strict, an item at exactly the radius is
            // missed.
            var bestDistance = threshold.toFloat()

            // Keeps the marker closest to the tap that lies within the tap radius
            fun scanMarkers(collection: Collection<Marker>) {
                collection.forEach { marker ->
                    val markerScreen = currentProjection.toScreenLocation(marker.position)
                    val distance = pixelDistance(markerScreen, touchPoint)
                    if (distance < bestDistance) {
                        bestDistance = distance
                        nearestMarker = marker
                    }
                }
            }

            // Cluster markers are scanned before single markers. On an equal distance the first
            // one found stays.
            scanMarkers(clusterRef.clusterMarkerCollection.markers)
            scanMarkers(clusterRef.markerCollection.markers)

            var matchedMember: MemberData? = null
            // Members are only considered when no filter is selected. Only members with a cluster
            // item that are selected or mocking are checked.
            if (!filterSelected) {
                items.asSequence()
                    .filter { it.clusterItem() != null && (it.member.id == selectedId || it.isMocking.value) }
                    .forEach { candidate ->
                        val marker = candidate.clusterItem()!!
                        // The member position comes from its cluster item's LocationFix, converted
                        // to LatLng before projection.
                        val markerScreen = currentProjection.toScreenLocation(marker.position.point.toLatLng())
                        val distance = pixelDistance(markerScreen, touchPoint)
                        if (distance < bestDistance) {
                            bestDistance = distance
                            matchedMember = candidate
                        }
                    }
            }

            val member = matchedMember
            val nearest = nearestMarker
            // A non-null member means it beat the nearest marker's distance, so it takes priority.
            val handled = when {
                member != null -> {
                    onClusterItemClick(member)
                    true
                }
                nearest != null -> {
                    when {
                        // Tagged markers go to the screen's own marker handler. Untagged ones,
                        // such as cluster icons, go back to the ClusterManager.
                        nearest.tag != null -> onMarkerClick(nearest)
                        else -> clusterRef.onMarkerClick(nearest)
                    }
                    true
                }
                else -> false
            }

            if (handled) {
                return
            }
        }

        // Fallback for a miss. onNoTarget runs only after the pan finishes; if the animation is
        // cancelled, it is skipped.
        scope.launch {
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(pointer))
            onNoTarget()
        }
    }
}
