/*
 * Serializable location feature that judges availability from the device's location state rather
 * than from granted permissions. createAvailability takes a one-off reading and attaches a
 * LocationException when location is off. observeAvailability builds a flow from a SuspendTask
 * given this feature and the context.
 */
package app.sync

import android.content.Context
import android.location.LocationManager
import app.flow5.FlowsKt
import app.flow5.ObservableFlow
import app.ui.SuspendTask
import com.obleza.service.permission.Features
import compat.AndroidApiCompat
import kotlinx.serialization.Serializable

@Serializable
class LocationPermission(id: Features.Id, details: FeatureDetails, group: FeatureGroup) :
    PermissionFeature<BackgroundLocationStepGroup>(id, details, group) {

    /**
     * True only when location is on overall and both the GPS and network providers are enabled.
     * With GPS on and network off, it returns false.
     */
    private fun Context.isLocationEnabled(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (!AndroidApiCompat.isLocationEnabled(manager)) false
        else manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun createAvailability(context: Context): PermissionStatus {
        val available = context.isLocationEnabled()
        // Only the unavailable case carries an exception, so there is something to resolve; the
        // available case passes null.
        return AvailabilityStatus(available, if (available) null else LocationException(), 1)
    }

    override fun observeAvailability(context: Context): ObservableFlow =
        FlowsKt.fromBlock(SuspendTask(6, this, context, null))
}
