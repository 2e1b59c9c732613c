/*
 * Suspends until makePrimaryDevice reports back through OutcomeCompletion, returning true on
 * success.
 */
package app.device

import app.core3.CoreServiceModule
import app.core3.SystemManager
import com.obleza.norsarix.core.System
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PrimaryDeviceRequester(
    private val systemServices: CoreServiceModule
) {
    /**
     * Requires a SystemManager and calls requireSystemService first; the cast throws if
     * systemServices is another type.
     */
    suspend fun awaitPrimaryDevice(): Boolean {
        (systemServices as SystemManager).requireSystemService()
        return suspendCancellableCoroutine { continuation ->
            System.makePrimaryDevice(OutcomeCompletion(continuation))
        }
    }
}
