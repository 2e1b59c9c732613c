/*
 * Adapts three Compose lookups to one single-argument function. The kind fixed at construction
 * chooses the behaviour, and the companion exposes one shared instance per kind. Kind 0 only
 * requires a Configuration argument, kind 1 reads resources from the composition locals, and any
 * other kind hands the argument to Lookups.resolve.
 */
package app.actions

import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda

class LocalResourcesProvider(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument that is not a Configuration throws ClassCastException here; a valid
                // one produces Unit.
                o as Configuration
                return Unit
            }
            1 -> {
                val scope = o as CompositionLocalAccessorScope
                return with(scope) {
                    // Reading the configuration ties the resources to configuration changes
                    LocalConfiguration.currentValue
                    LocalContext.currentValue.resources
                }
            }
            else -> return Lookups.resolve(o)
        }
    }

    companion object {
        /**
         * All three instances share an arity of 1 and differ only in kind.
         */
        @JvmField
        val CONFIGURATION_LISTENER = LocalResourcesProvider(1, 0)

        @JvmField
        val RESOURCES_LOOKUP = LocalResourcesProvider(1, 1)

        @JvmField
        val IDENTITY_LOOKUP = LocalResourcesProvider(1, 2)
    }
}
