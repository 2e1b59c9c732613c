/*
 * Reads an OrgChangeNotificationArgument from the saved state and launches a CoroutineTasks block
 * with the old org name, the new org id and this view model, exposing its state read-only as
 * uiState.
 */
package app.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.CoroutineTasks
import app.data.OrgDependency
import app.events.ViewModelEvents
import app.viewmodel.ViewModelHelpers
import com.obleza.feature.more.org.api.OrgChangeNotificationArgument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrgChangeViewModel(savedStateHandle: SavedStateHandle, val dependency: OrgDependency) : ViewModel() {
    val events: ViewModelEvents = ViewModelHelpers.events(this)
    /**
     * Both OrgState fields start null until the launched task changes them.
     */
    val state = MutableStateFlow(OrgState(null, null))
    val uiState: StateFlow<OrgState> = state.asStateFlow()

    init {
        // The argument is read from savedStateHandle twice, once for each field.
        val newOrgId = (qn.f_2.z(savedStateHandle, OrgChangeNotificationArgument::class, rn.y_2.c) as OrgChangeNotificationArgument).newOrgId
        val oldOrgName = (qn.f_2.z(savedStateHandle, OrgChangeNotificationArgument::class, rn.y_2.c) as OrgChangeNotificationArgument).oldOrgName
        // Launched from init, so it runs once per instance and is cancelled with viewModelScope.
        viewModelScope.launch(block = CoroutineTasks(this, oldOrgName, newOrgId, null, 1))
    }
}
