/*
 * Backs a member picker that filters members by a search term and reports one chosen member
 * through the event channel. The state's callbacks send search edits to MemberFilterController,
 * and its filteredMembers flow writes the member list back into state. On start, the member named
 * by the saved member_id is looked up first, and member collection begins after that. The
 * hasEmittedResult flag makes selection and dismissal share one outcome, so only the first of them
 * sends an event.
 */
package com.obleza.android.shared.components.selector.member.view

import a3.StateFlowFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import ej.MemberSelectorEvent
import fj.MemberSelectorState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qj.EventChannelFactory
import rj.MemberFilterController
import rj.MemberRepository
import wf.AnalyticsManager
import xf.ScreenType
import yq.Logger

internal class MemberSelectorViewModel(
    val savedStateHandle: SavedStateHandle,
    val memberRepository:MemberRepository,
    val filterController: MemberFilterController,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    override fun screenType(): ScreenType {
        val screenType = ScreenType.MemberSelector
        screenType.selectionMode = 1
        return screenType
    }

    private val eventChannel = EventChannelFactory.create<MemberSelectorEvent>(this)

    private val state = StateFlowFactory
        .create(
            initialState = MemberSelectorState.Initial.copy(
                onSearchTermChanged = { onSearchTermChanged(it) },
                onSearchCleared = { onSearchTermChanged("") },
                onMemberSelected = {
                    if (!hasEmittedResult) {
                        hasEmittedResult = true
                        eventChannel.send(MemberSelectorEvent.MemberSelected(it))
                    }
                },
                onDismiss = {
                    if (!hasEmittedResult) {
                        hasEmittedResult = true
                        // Dismissal reports the current selectedMember. That is the member loaded
                        // from member_id if the lookup succeeded, and otherwise whatever Initial
                        // holds.
                        eventChannel.send(MemberSelectorEvent.MemberSelected(state.value.selectedMember))
                    }
                },
            ),
        )

    val stateFlow = state.asStateFlow()

    /**
     * Declared after state, but it is only read inside state's callbacks, which run after
     * construction finishes.
     */
    private var hasEmittedResult = false

    init {
        Logger.log("selector with for member ${getMemberId()}")
        // Both steps share one coroutine, so members are not collected until the selected-member
        // lookup returns.
        viewModelScope.launch {
            loadSelectedMember()
            collectMembers()
        }
    }

    private fun onSearchTermChanged(term: String) {
        state.update { it.copy(searchTerm = term) }

        val searchTerm = state.value.searchTerm
        filterController.searchTerm = searchTerm
        // The view is optional, and when none is attached only the controller's stored term
        // changes.
        filterController.view?.also {
            it.filter.setFilterTerm(searchTerm)
            it.refresh()
        }
    }

    private suspend fun loadSelectedMember() {
        getMemberId()?.also { memberId ->
            memberRepository.findMember(memberId)?.also { member ->
                state.update { it.copy(selectedMember = member) }
            }
        }
    }

    private suspend fun collectMembers() {
        filterController.filteredMembers()
            .collectLatest { members ->
                state.update { it.copy(members = members) }
            }
    }

    /**
     * Gives null when member_id is absent or not numeric, and then no member is preloaded.
     */
    private fun getMemberId() = savedStateHandle.get<String>("member_id")?.toLongOrNull()
}
