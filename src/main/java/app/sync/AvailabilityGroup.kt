/*
 * Combines several PermissionStatus values into one status that counts as granted or available
 * only when every child does, and shows the first child error it finds. Each flag is read through
 * a Compose derivedStateOf, which caches its result and recomputes only when snapshot state read
 * inside it changes. An empty group reports granted and available with a null error, because all
 * on an empty array is true. observePermission suspends until isAvailable reads true, and returns
 * at once if it already does.
 */
package app.sync

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class AvailabilityGroup(
    vararg val availabilities: PermissionStatus
) : PermissionStatus {

    override val error: ResolvableFeatureException?
        get() {
            return errorState.value
        }

    override val isGranted: Boolean get() = readyState.value
    override val isAvailable: Boolean get() = availableState.value


    private val readyState = derivedStateOf {
        availabilities.all { it.isGranted }
    }
    private val availableState = derivedStateOf {
        availabilities.all { it.isAvailable }
    }

    private val errorState = derivedStateOf<ResolvableFeatureException?> {
        availabilities.firstOrNull { it.error != null }?.error
    }

    suspend fun observePermission() {
        snapshotFlow { isAvailable }.filter { it }.first()
    }

}
