package app.map.ui

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import app.logging.AppLogger
import app.schedule.LocationRequestException
import app.schedule.LocationUnavailableException
import app.ui2.SnackbarManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.obleza.Norsarix.R
import kotlinx.coroutines.flow.FlowCollector

class LocationErrorHandler(
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val snackbarHost: SnackbarManager,
    private val context: Context,
    private val activity: FragmentActivity
) {

    /**
     * Handles a failure of the location flow: starts the resolution when one is offered,
     * shows the Play services error dialog for request errors and a snackbar otherwise.
     */
    suspend operator fun invoke(collector: FlowCollector<Location>, failure: Throwable) {
        // The first matching branch wins. A resolvable failure only launches the resolution, and
        // its result arrives through the callback registered with resolutionLauncher. Nothing here
        // restarts location updates.
        when(failure) {
            is ResolvableApiException -> failure.resolution.intentSender.also { sender ->
                resolutionLauncher.launch(IntentSenderRequest.Builder(sender).build())
            }
            is LocationUnavailableException -> {
                snackbarHost.showMessage(context.getString(R.string.map_location_services_unavailable))
            }
            is LocationRequestException -> {
                // 5433 is the request code reported back by the error dialog
                GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, failure.errorCode, 5433)
            }
            else -> {
                // Failures of any other type are logged with their cause. The user then sees the
                // same message as when location services are unavailable.
                AppLogger.d(failure, "Location error: ${failure.message}")
                snackbarHost.showMessage(context.getString(R.string.map_location_services_unavailable))
            }
        }
    }
}
