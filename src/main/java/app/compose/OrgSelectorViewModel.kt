/*
 * Holds state for an organization picker. The initial state has an empty list, no selection, and a
 * ClosureAdapter with caseId 0 as the select callback. uiStateFlow exposes that state read-only.
 * At construction the view model reads orgId from the route argument and launches the load job.
 */
package app.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.callbacks.ClientReportTracker
import app.callbacks.SuspendBlock
import app.coroutines.util.FormOptionRepository
import app.navigation.navigationChannel
import com.obleza.feature.more.org.api.OrgSelectorArgument
import io.sentry.c4_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrgSelectorViewModel(
	savedStateHandle: SavedStateHandle,
	val repository: ClientReportTracker,
	val hub: c4_2,
	val analyticsManager: AnalyticsManager,
) : ViewModel() {
	val navigation = navigationChannel(this)
	/**
	 * The select callback is bound to this view model, so choosing an organization runs
	 * ClosureAdapter case 0, which launches OrgSelectorTask in viewModelScope.
	 */
	val uiState = MutableStateFlow(
		OrgSelectorState(
			IdentityMapper,
			emptyList(),
			null,
			ClosureAdapter(
				1, this, OrgSelectorViewModel::class.java, "onOrganizationSelect",
				"onOrganizationSelect(Lcom/obleza/android/service/objects/Organization;)V", 0, 0,
			),
		)
	)

	val uiStateFlow: StateFlow<OrgSelectorState> = uiState.asStateFlow()

	var loadJob: Job? = null

	init {
		val id = (FormOptionRepository.toRouteArgument(savedStateHandle, OrgSelectorArgument::class, emptyMap()) as OrgSelectorArgument).orgId
		// loadJob is declared above init and is still null here, so this cancel does nothing at
		// construction.
		loadJob?.cancel(null)
		loadJob = viewModelScope.launch(block = SuspendBlock(2, this, id, null))
	}
}
