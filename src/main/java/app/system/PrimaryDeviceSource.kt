/*
 * Reads once, at construction, whether this is the primary device and stores the answer in a
 * MutableStateFlow.
 */
package app.system

import app.core3.CoreServiceModule
import app.core3.SystemManager
import com.obleza.norsarix.core.System
import kotlinx.coroutines.flow.MutableStateFlow

internal class PrimaryDeviceSource(
    systemServiceModule: CoreServiceModule,
) {
    @JvmField val primaryDeviceFlow: MutableStateFlow<Boolean>

    /**
     * The cast throws ClassCastException unless the module is a SystemManager.
     */
    init {
        (systemServiceModule as SystemManager).getSystemService()
        // The flow keeps this value until other code assigns a new one.
        val isPrimary = System.isPrimaryDevice()
        primaryDeviceFlow = MutableStateFlow(isPrimary)
    }
}
