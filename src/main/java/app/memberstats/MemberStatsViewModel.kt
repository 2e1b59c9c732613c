/*
 * Backs the member-statistics screen: it decodes its route argument from saved state and, on
 * construction, starts MemberStatsLoader, which fills the state flow exposed read-only as uiState.
 */
package app.memberstats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.obleza.android.shared.components.list.member.view.MemberStatsListNavArgument
import app.ui4.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.flow10.MembersReportModel
import navigation.lifecycleScopeOf
import app.reports2.ReportMember

class MemberStatsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: MembersReportModel,
    val format: DateFormats
) : ViewModel() {

    val scope = lifecycleScopeOf(this)

    val navArgument = savedStateHandle.toRoute<MemberStatsListNavArgument>()

    val stateFlow = MutableStateFlow(MemberStatsState(emptyList(), ::onMemberSelected, ::onBack))
    val uiState = stateFlow.asStateFlow()

    /**
     * Must stay after the fields the loader reads, since property initializers and init blocks run
     * in declaration order and the launch may start at once.
     */
    init {
        viewModelScope.launch {
            MemberStatsLoader.load(this@MemberStatsViewModel)
        }
    }

    private fun onMemberSelected(member: ReportMember) {
    }

    private fun onBack() {
    }

}
