/*
 * Zooms the map onto a tapped cluster. The click handler builds lat/lng bounds around every item's
 * position and pads them by 20 dp, converted to pixels with the given density. It then launches
 * the camera animation in the supplied scope. Returning true tells the cluster manager the click
 * is handled.
 */
package app.map.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClusterZoomListener(
    private val density: Density,
    private val scope: CoroutineScope,
    private val cameraState: CameraPositionState,
) : ClusterManager.OnClusterClickListener<MapSiteItem> {

    override fun onClusterClick(cluster: Cluster<MapSiteItem>): Boolean {
        val clusterItems = cluster.items

        var boundsBuilder = LatLngBounds.builder()
        for (item in clusterItems) {
            boundsBuilder = boundsBuilder.include(item.getPosition())
        }

        val bounds = boundsBuilder.build()

        val padding = with(density) { 20.dp.roundToPx() }
        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        // animate suspends, so it runs in the scope and the handler returns before the camera
        // finishes moving.
        scope.launch { cameraState.animate(update) }
        return true
    }
}
