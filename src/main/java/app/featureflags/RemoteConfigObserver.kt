/*
 * Exposes the manager's ConfigState stream as a shared flow that skips consecutive equal states.
 */
package app.featureflags

import calendar2.FlowTransform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn

class RemoteConfigObserver(
    private val remoteConfigManager: RemoteConfigProvider
) {
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val fetchInProgress = AtomicBoolean(false)

    fun configUpdates(): SharedFlow<ConfigState?> =
        (remoteConfigManager as RemoteConfigManager).run {
            FlowTransform(configState.asSharedFlow(), 2).distinctUntilChanged()
                .shareIn(scope, SharingStarted.WhileSubscribed(5000L))
        }
}
