/*
 * Mirrors Android lifecycle callbacks into a ConfigState flow and derives a Boolean UI state from
 * it. Each callback writes its matching state into one private MutableStateFlow. The same flow is
 * exposed read-only as state and is also fed through UiStateMapper, and the result is shared as
 * uiState.
 */
package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.UiStateMapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

internal class AppLifecycleObserver(appCoroutineScope: AppCoroutineScope) :
    DefaultLifecycleObserver {

    private val created = AtomicBoolean(false)

    /**
     * Holds UNDEFINED until the first lifecycle callback. Because StateFlow conflates, collectors
     * only see the most recent callback's state.
     */
    private val stateFlow: MutableStateFlow<ConfigState> =
        MutableStateFlow(ConfigState.UNDEFINED)

    val state: StateFlow<ConfigState> = stateFlow.asStateFlow()

    /**
     * SharingStarted.Eagerly starts collecting in the application scope as soon as this observer
     * is constructed. uiState reads false until the mapper emits its first value.
     */
    val uiState = UiStateMapper(stateFlow, 2)
        .stateIn(appCoroutineScope.scope, SharingStarted.Eagerly, false)

    override fun onCreate(owner: LifecycleOwner) {
        created.set(true)
        stateFlow.value = ConfigState.CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stateFlow.value = ConfigState.DESTROYED
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stateFlow.value = ConfigState.PAUSED
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        stateFlow.value = ConfigState.RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        stateFlow.value = ConfigState.STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stateFlow.value = ConfigState.STOPPED
    }
}
