/*
 * Holds the organization selector's state and refreshes the organization store every ten seconds.
 * State comes from a state creator seeded with two null fields and five handlers, and each handler
 * is given this view model. When the creator starts, it launches the refresh loop. The loop waits
 * before each refresh, so the first refresh comes ten seconds after start, and the loop ends when
 * its coroutine is cancelled.
 */
package com.obleza.android.orgselector.view

import androidx.lifecycle.ViewModel

import session.SessionServiceApi

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import events.EventChannel
import events.EventChannelFactory

import organizations.OrganizationsInteractor
import organizations.OrganizationsRepository

import orgevents.OrgSelectorEvent

import selectorstate.OrgFilterHandler
import selectorstate.OrgListRefreshHandler
import selectorstate.OrgRequestApprovalHandler
import selectorstate.OrgSelectionHandler
import selectorstate.TabSelectionHandler

import analytics.AnalyticsManager

import requests.RequestRepository

import viewstate.newStateCreator

class OrgSelectorViewModel(
    private val sessionServiceApi: SessionServiceApi,
    private val organizationsRepository: OrganizationsRepository,
    private val organizationsInteractor: OrganizationsInteractor,
    private val requestRepository: RequestRepository,
    private val analyticsManager: AnalyticsManager,
) :
    ViewModel() {

    private val events: EventChannel<OrgSelectorEvent> = EventChannelFactory.create(this)
    /**
     * Ten seconds converted to milliseconds, so 10 × 1000 = 10000.
     */
    private val autoRefreshIntervalMillis = TimeUnit.SECONDS.toMillis(10L)

private val stateFlows = newStateCreator(this, ::defaultState) {
    launch { startAutoRefresh() }
}

    val mutableState = stateFlows.mutableState

    val state = stateFlows.state


    private fun defaultState() = OrgSelectorModel.State(
        null,
        null,
        OrgSelectionHandler(this),
        OrgFilterHandler(this),
        OrgListRefreshHandler(this),
        TabSelectionHandler(this),
        OrgRequestApprovalHandler(this)
    )


    /**
     * refreshes the organizations every [autoRefreshIntervalMillis] while the coroutine is active
     */
    internal suspend fun startAutoRefresh() {
        // Cancellation ends the loop here or inside delay. An exception thrown by refresh also
        // ends it.
        while (currentCoroutineContext().isActive) {
            delay(autoRefreshIntervalMillis)
            organizationsRepository.store.refresh()
        }
    }
}
