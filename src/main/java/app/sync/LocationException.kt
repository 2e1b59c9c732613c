/*
 * Marks device location as switched off, and resolves it by asking Google Play services to check
 * the location settings. The request checked is ClockSource.clock.value. Both result listeners are
 * registered against the Activity that l_2.s returns for the context.
 */
package app.sync

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.view.l_2
import app.lambdas.MapperFunction
import app.listeners.ActivityFailureListener
import app.location5.ClockSource
import com.google.android.gms.location.LocationServices
import com.obleza.Norsarix.R

class LocationException : ResolvableFeatureException() {
    @Composable
    override fun errorTitle(): String = stringResource(R.string.permissions_feature_location_disabled_error_title)

    override fun resolve(context: Context) {
        // When l_2.s returns null the apply block is skipped, so resolve does nothing.
        l_2.s(context)?.apply {
            LocationServices.getSettingsClient(this).checkLocationSettings(ClockSource.clock.value).run {
                // Passing the Activity as the first argument scopes each Task listener to that
                // Activity's lifecycle.
                addOnSuccessListener(this@apply, MapperFunction(24))
                    .addOnFailureListener(this@apply, ActivityFailureListener(this@apply, 9))
            }
        }
    }

    companion object {
        const val errorCode = 0
    }
}
