/*
 * Drives the member picker screen by exposing a MemberSelectorState flow whose callbacks are this
 * class's private handlers. On creation, one coroutine first sets the member named by the
 * navigation route, then collects the filter controller's preview data, replacing the member list
 * on every emission. Search edits are pushed into state and into the filter controller. When the
 * controller's loader is a MemberListLoader, they also go into that loader's filter, followed by a
 * refresh.
 */
package app.coroutines3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ui2.ScreenViewModel
import com.obleza.android.feature.selector.member.SelectMemberNavArgument
import com.obleza.android.service.objects.ReportsCore
import calendar.report.FilterController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.projects.MemberListLoader
import app.compose.util2.actionHandler
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenSection
import app.analytics3.ScreenViewEvent
import app.analytics3.TypedEvent
import app.fonts.MemberRepository
import app.navigation4.ActionHandler

class MemberSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    private val memberRepository: MemberRepository,
    private val filterController: FilterController,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {

    var pending = false

    /**
     * Handlers are bound by method reference when the state is built, so the UI reads data and
     * sends events through one object.
     */
    private val state = MutableStateFlow(
        MemberSelectorState.DEFAULT.copy(
            onSearchTermChanged = ::onSearchTermChanged,
            onSearchCleared = ::onSearchCleared,
            onMemberSelected = ::onMemberSelected,
            onDismiss = ::onDismiss
        )
    )

    private val memberId = savedStateHandle.toRoute<SelectMemberNavArgument>().memberId

    private val scope: ActionHandler = actionHandler(this)

    val uiState: StateFlow<MemberSelectorState> = state.asStateFlow()

    init {
        // Order matters here: collectMembers suspends until the preview flow completes, so the
        // selected member has to be loaded first.
        viewModelScope.launch {
            loadSelectedMember()
            collectMembers()
        }
    }

    override fun getScreenName(): ScreenViewEvent {
        val event: TypedEvent = ScreenViewEvent.typedEvent
        event.section = ScreenSection.MEMBER
        return event
    }

    private suspend fun loadSelectedMember() {
        // A missing route id or no repository match leaves selectedMember null.
        val id = memberId ?: return
        val member = memberRepository.findMatch(id) ?: return

        state.update {
            it.copy(
                selectedMember = member
            )
        }
    }

    private suspend fun collectMembers() {
        this.filterController.loadPreviewData().collectLatest { members ->
            state.update { state ->
                state.copy(
                    members = members
                )
            }
        }
    }

    private fun onSearchTermChanged(searchTerm: String) {
        state.update { it.copy(searchTerm = searchTerm) }
        val term = state.value.searchTerm
        filterController.filterTerm = term
        // A null loader skips the refresh; a non-null loader of another type makes this cast
        // throw.
        val loader = filterController.loader as MemberListLoader?
        if (loader != null) {
            loader.filter.setFilterTerm(term)
            loader.refresh()
        }
    }

    private fun onSearchCleared() {
        // Clearing reuses the typing path, so the controller and the loader are reset to the empty
        // term as well.
        onSearchTermChanged("")
    }

    private fun onMemberSelected(member: ReportsCore.Member) {
        state.update { it.copy(selectedMember = member) }
    }

    private fun onDismiss() {
    }
}
