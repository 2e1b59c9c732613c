/*
 * Shows one member, whose id comes from the saved "member_id" entry, and builds its state and
 * events through a state creator whose create step asks the interactor to load that member. A
 * second init block observes nav-result sources on the event channel. For each one it waits for a
 * "memberSelector" result, stores the chosen owner's id and sends a MemberChanged event on the
 * main dispatcher.
 */
package com.obleza.feature.dashboard.member.view

import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import datasource.DashboardDataSource
import events.DashboardMemberEvent
import formatting.DateFormatters
import interactor.DashboardInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.a1_2
import kotlinx.coroutines.flow.y0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.ScheduleOwner
import navigation.EventChannel
import navigation.EventChannelFactory
import navigation.NavResult
import navigation.NavResultRestoreHandler
import navigation.NavResultSource
import screens.ScreenType
import state.DashboardMemberState
import statecreator.ViewModelStateFactory

class DashboardMemberViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val interactor: DashboardInteractor?,
    private val dataSource: DashboardDataSource?,
    private val format: DateFormatters,
    private val navResultRestoreHandler: NavResultRestoreHandler,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    /**
     * The non-null assertion makes construction throw when the saved entry is missing or null, so
     * navigation must supply a member id.
     */
    private var memberId: Long = savedStateHandle.get<Long>("member_id")!!

    override val analyticsScreen: ScreenType
        get() = ScreenType.DASHBOARD_MOBILE
    private val stateFlow: EventChannel<DashboardMemberEvent> = EventChannelFactory(this)

    val state: y0_2<DashboardMemberState>
    val events: a1_2

    init {
        val stateCreator = ViewModelStateFactory.newStateCreator(
            viewModel = this,
            initialState = {
                null
            },
            onCreate = {
                // The id is read once, before the coroutine starts
                val id = memberId
                launch {
                    // With a null interactor nothing is loaded, and no error is raised.
                    interactor?.loadMember(id)
                }
            }
        )
        state = stateCreator.state
        events = stateCreator.events
    }

    init {
        viewModelScope.launch {
            stateFlow.observe<NavResultSource> {
                selectMember(it)
            }
        }
    }

    private suspend fun selectMember(event: NavResultSource) {
        val member =
            event.awaitResult("memberSelector", navResultRestoreHandler) as? NavResult.Received ?: return
        val memberData = member.value as? ScheduleOwner
        AppLogger.log("member selected $memberData")
        // A value that is not a ScheduleOwner, or an owner with a null id, leaves the saved id and
        // memberId unchanged. The MemberChanged event below is still sent, carrying null when the
        // value was not a ScheduleOwner.
        memberData?.id?.let {
            savedStateHandle.d(it, "member_id")
            memberId = it
        }
        withContext(Dispatchers.Main) {
            stateFlow.send(DashboardMemberEvent.MemberChanged(memberData))
        }
    }
}
