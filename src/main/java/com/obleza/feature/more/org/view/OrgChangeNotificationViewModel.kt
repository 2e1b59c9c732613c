/*
 * Reads the new organization id and the old organization name from the saved navigation arguments.
 * It then loads the organization list once and publishes the matching organization next to the old
 * name. Until that load finishes, the state holds nulls for both fields.
 */
package com.obleza.feature.more.org.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventbus.EventChannel
import eventbus.eventChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import orgchange.OrgChangeEvent
import organizations.OrgRepository
import orgnotification.OrgChangeNotificationState

internal class OrgChangeNotificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: OrgRepository
) : ViewModel() {
    val events: EventChannel<OrgChangeEvent> = eventChannel(this)

    private val mutableState = MutableStateFlow(
        OrgChangeNotificationState(
            oldOrgName = null,
            newOrg = null
        )
    )
    val uiState = mutableState.asStateFlow()

    init {
        // A missing or non-numeric "org_id" gives null here, and newOrg then stays null.
        val newOrgId = savedStateHandle.get<String>("org_id")?.toLongOrNull()
        val oldOrgName = savedStateHandle.get<String>("old_org_name")
        viewModelScope.launch {
            // If load throws, the assignment below never runs and the state keeps its initial
            // nulls.
            val orgs = repository.load()
            val newOrg = orgs.find { it.id == newOrgId }
            mutableState.value = OrgChangeNotificationState(
                oldOrgName = oldOrgName,
                newOrg = newOrg
            )
        }
    }
}
