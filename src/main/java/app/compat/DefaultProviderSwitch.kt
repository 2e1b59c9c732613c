/*
 * Supplies a default value picked by the id fixed at construction, used as a no-argument function.
 * Ids 0 to 20 give a view model factory, Compose states, serializers, layout and form defaults,
 * booleans, Unit or null, and a few fail instead of returning; any other id builds a location
 * settings request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import app.forms.FormDefaults
import app.lambdas.InitializerLambda
import app.layout.PaddingDefaults
import app.lifecycle.ViewModelFactoryBuilder
import app.location5.LocationRequests
import app.runtime.ComposeErrors
import app.runtime.ComposeStates
import com.google.android.gms.location.LocationSettingsRequest
import com.google.maps.android.compose.MapType
import com.obleza.android.feature.web.features.api.WebFeaturesRoot
import com.obleza.feature.activities.overview.api.ScreenshotsRoot
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElementSerializer

// Default value providers, selected by id.
class DefaultProviderSwitch(
    @JvmField val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        // Factory builder with one initializer registered for SavedStateViewModel; the built
        // factory is the result.
        0 -> run {
            val builder = ViewModelFactoryBuilder(0)
            builder.addInitializer(SavedStateViewModel::class, InitializerLambda(5))
            builder.build()
        }
        1 -> ComposeStates.stateOf(null)
        // Ids 2 and 16 throw, and id 14 reports a runtime error, instead of returning a value.
        2 -> throw IllegalStateException("Missing SnackbarManager")
        3 -> PaddingDefaults.DEFAULT
        4 -> true
        5 -> Unit
        6 -> null
        7 -> Unit
        8 -> Unit
        9 -> ObjectSerializer(
            "com.obleza.android.feature.web.features.api.WebFeaturesRoot",
            WebFeaturesRoot,
            emptyArray()
        )
        10 -> FormDefaults.DEFAULT
        11 -> true
        12 -> JsonElementSerializer.f()
        13 -> ComposeStates.stateOf(MapType.NORMAL)
        14 -> ComposeErrors.runtimeError("Unexpected call to default provider")
        15 -> Unit
        16 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        17 -> ArrayListSerializer(IntSerializer)
        18 -> ScreenshotsRoot.createSerializer()
        19 -> Unit
        20 -> null
        else -> run {
            // Any id outside 0 to 20 lands here: a settings request holding the balanced and then
            // the high-accuracy location request.
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(LocationRequests.balancedRequest.build())
                .addLocationRequest(LocationRequests.highAccuracyRequest.build())
                .build()
        }
    }
}
