/*
 * Adapts a location flow to the Maps LocationSource interface: activate launches a coroutine in
 * the given scope that feeds the map's listener, and deactivate cancels it.
 */
package app.map.ui

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import app.ui2.SnackbarManager
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MapLocationSource(
    private val scope: CoroutineScope,
    private val locationFlow: Flow<Location>?,
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val snackbarHost: SnackbarManager,
    private val context: Context,
    private val activity: FragmentActivity
) :
    LocationSource {
    /**
     * Holds the coroutine of the latest activation and is replaced on each activate call.
     */
    private var job: Job? = null
    override fun activate(listener: OnLocationChangedListener) {
        val start = LocationUpdatesCollector(locationFlow, resolutionLauncher, snackbarHost, context, activity, listener)
        // with(start) puts the collector in receiver position so its CoroutineScope extension
        // invoke can be called.
        job = scope.launch { with(start) { invoke() } }
    }

    override fun deactivate() {
        // Cancelling the job also stops the flow collection; before any activate, job is null and
        // this does nothing.
        job?.cancel()
    }
}
