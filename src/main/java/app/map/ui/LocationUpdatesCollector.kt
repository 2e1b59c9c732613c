/*
 * Collects a location flow on behalf of a map location listener and sends any upstream failure to
 * LocationErrorHandler.
 */
package app.map.ui

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import app.ui2.SnackbarManager
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class LocationUpdatesCollector(
    private val locationFlow: Flow<Location>?,
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val snackbarHost: SnackbarManager,
    private val context: Context,
    private val activity: FragmentActivity,
    private val listener: OnLocationChangedListener
) {
    suspend fun CoroutineScope.invoke() {
        // A null flow makes this return at once without collecting anything.
        locationFlow?.let {
            val onError = LocationErrorHandler(resolutionLauncher, snackbarHost, context, activity)
            // catch handles only upstream failures and emits nothing afterwards, so once a failure
            // is handled, collection ends and the listener gets no further locations.
            val flow = it.catch { failure -> onError(this, failure) }
            flow.collectLatest(LocationUpdater(listener, null))
        }
    }
}
