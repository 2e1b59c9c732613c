/*
 * Owns a DispatchAdapter over the saved state and registry and calls cancelById(true) on it when
 * cleared.
 */
package app.navigation4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.actions.DispatchAdapter

class ResultSessionViewModel(savedStateHandle: SavedStateHandle, registry: NavStateCache) : ViewModel() {
    val controller = DispatchAdapter(savedStateHandle, registry)

    override fun onCleared() {
        controller.cancelById(true)
    }
}
