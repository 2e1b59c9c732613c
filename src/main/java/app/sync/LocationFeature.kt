/*
 * Location feature whose availability depends on device location settings. Its observable stream
 * keeps emitting statuses until location becomes usable. observeAvailability first checks the
 * current status. While location is off, it registers a LocationChangeReceiver in a callbackFlow,
 * takes the first status the receiver sends, emits it, and repeats. Each round ends by
 * unregistering the receiver when first cancels the callbackFlow.
 */
package app.sync

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.obleza.service.permission.Features.Id
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class LocationFeature(
    id: Id,
    permission: PermissionStepGroup,
    settings: Details
) : PermissionFeature<ForegroundLocationStepGroup>(
    id,
    permission,
    settings
) {
    override fun createAvailability(context: Context): PermissionStatus {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as available only when the overall location switch, the GPS provider and
        // the network provider are all on. For example, GPS on with network off gives unavailable
        // with a LocationException.
        val locationSettingsOn = LocationUtils.isLocationEnabled(locationManager)
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return MutablePermissionStatus(
            locationSettingsOn,
            if(locationSettingsOn) null else LocationException(),
            0
        )
    }

    override fun observeAvailability(context: Context): Flow<PermissionStatus> {
        return flow {
            // Unavailable statuses seen after a broadcast are emitted too. The loop stops after
            // the first available one, or when the collector's coroutine is cancelled.
            while (currentCoroutineContext().isActive) {
                val status = createAvailability(context)
                if (status.isAvailable) {
                    emit(status)
                    break
                }
                val result = callbackFlow<PermissionStatus> {
                    // The receiver gets this ProducerScope, so every status it computes lands in
                    // this callbackFlow.
                    val receiver = run {
                        LocationChangeReceiver(
                            this,
                            this@LocationFeature
                        )
                    }
                    ContextCompat.registerReceiver(context, receiver, IntentFilter().apply {
                        // MODE_CHANGED_ACTION is added only on API 33 and up.
                        // PROVIDERS_CHANGED_ACTION is added on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                addAction(LocationManager.MODE_CHANGED_ACTION)
                            }
                        }
                        addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                    }, ContextCompat.RECEIVER_NOT_EXPORTED)
                    // first() cancels the callbackFlow after one value, and this block then
                    // unregisters the receiver so it does not outlive the round.
                    awaitClose {
                        context.unregisterReceiver(receiver)
                    }
                }.conflate().distinctUntilChanged().first()
                emit(result)
                if (result.isAvailable) break
            }
        }
    }
}
