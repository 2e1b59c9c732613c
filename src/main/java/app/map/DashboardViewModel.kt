/*
 * Backs a two-tab dashboard screen. The init block restores a DashboardNavArgument from the saved
 * state and builds three timed states: one per tab and one for the screen-level DashboardState. It
 * keeps each state's mutable source and its derived StateFlow as fields, so writers update the
 * MutableStateFlow fields and readers observe the StateFlow ones. Init then launches a SuspendTask
 * over stateFlow and the SessionHelper in viewModelScope, and finally selects the starting tab
 * from the nav argument.
 */
package app.map

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.contextmenu.ActionLambda
import app.coroutine2.ExperimentModule
import app.coroutines.util.FormOptionRepository
import app.dashboard.state.DashboardData
import app.flow10.MembersReportModel
import app.flow10.WeekReportModel
import app.lambdas.DispatchHolder
import app.logging.AppLogger
import app.misc.SessionHelper
import app.reports2.ComputeSupplier
import app.ui.lambdas.SuspendTask
import app.ui2.ScreenViewModel
import app.ui2.createTimedState
import app.ui4.DateFormats
import com.obleza.feature.dashboard.general.api.DashboardNavArgument
import coroutines.CoroutineLauncher
import glance.widget.MoreEffectsHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.reflect.typeOf

internal class DashboardViewModel(
    val weekReportModel: WeekReportModel,
    val membersReportModel: MembersReportModel,
    val dispatchHolder: DispatchHolder,
    val ttfvExperimentModule: ExperimentModule,
    val format: DateFormats,
    context: Context,
    val sessionHelper: SessionHelper,
    savedStateHandle: SavedStateHandle,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {

    val actionHandler = lifecycleScopeOf()

    /**
     * These are the mutable sources of the two tab contents and of the screen-level state. They
     * have no initializers because they are assigned from the createTimedState results inside
     * init.
     */
    val tabOneState: MutableStateFlow<DashboardModel.TabContentState>
    val tabTwoState: MutableStateFlow<DashboardModel.TabContentState>
    val selectedTabState: MutableStateFlow<DashboardState>

    /**
     * These are the read side of the same three states, taken from each result's target. Because
     * they are typed StateFlow<*>, readers must cast to use the values.
     */
    val tabOneFlow: StateFlow<*>
    val tabTwoFlow: StateFlow<*>
    val stateFlow: StateFlow<*>

    init {
        // type map used to restore the nav route from the saved state
        val options = mapOf(typeOf<DashboardData>() to DashboardDataNavType(false))
        // The cast assumes resolveArgument returns a DashboardNavArgument; any other result throws
        // ClassCastException.
        val route = FormOptionRepository.resolveArgument(savedStateHandle, DashboardNavArgument::class, options)
            as DashboardNavArgument

        val navArgument = route.argument

        // Both tabs start from an empty TabContentState built by defaultState and differ only in
        // the click handler passed.
        val tabOneData = createTimedState(
            scope = this,
            defaultContentLambda = {
                defaultState()
            },
            onClickLambda = DashboardContentLambda(this, 1),
        )

        val tabTwoData = createTimedState(
            scope = this,
            defaultContentLambda = {
                defaultState()
            },
            onClickLambda = MoreEffectsHandler(this, 1),
        )

        // Unlike the tabs, the screen-level state takes its default content from ComputeSupplier
        // rather than defaultState.
        val homeData = createTimedState(
            scope = this,
            defaultContentLambda = ComputeSupplier(this, 13),
            onClickLambda = ActionLambda(this, 4),
        )

        // These assignments must come before selectTab at the end of init, because selectTab reads
        // selectedTabState, which would still be unassigned. The casts throw if createTimedState
        // yields other flow types.
        this.selectedTabState = homeData.source as MutableStateFlow<DashboardState>
        this.tabOneState = tabOneData.source as MutableStateFlow<DashboardModel.TabContentState>
        this.tabTwoState = tabTwoData.source as MutableStateFlow<DashboardModel.TabContentState>
        this.tabOneFlow = tabOneData.target as StateFlow<*>
        this.tabTwoFlow = tabTwoData.target as StateFlow<*>
        this.stateFlow = homeData.target as StateFlow<*>

        // The task is launched only after stateFlow is assigned, because the flow is handed to the
        // task when it is constructed.
        CoroutineLauncher.launch(
            scope = viewModelScope,
            block = SuspendTask(29, stateFlow, sessionHelper, null),
        )

        // Comparing to true makes a null isTeamSelected count as not selected: true gives index 1,
        // while false or null gives 0.
        val selectedTab = if (navArgument.isTeamSelected == true) {
            1
        } else {
            0
        }
       selectTab(selectedTab)
    }

    private fun defaultState(): DashboardModel.TabContentState = DashboardModel.TabContentState()

    override fun getScreenName(): ScreenViewEvent =
        ScreenViewEvent.DASHBOARD

    /**
     * Copies the current DashboardState with only tabSelectorState.selectedIndex replaced, then
     * logs the tab the selector reports for that index. For example, selectTab(1) leaves every
     * other field as it was and sets selectedIndex to 1.
     */
    fun selectTab(index: Int) {
        selectedTabState.update {
            it.copy(
                tabSelectorState = selectedTabState.value.tabSelectorState.copy(
                    selectedIndex = index,
                ),
            )
        }
        AppLogger.log("selected tab ${selectedTabState.value.tabSelectorState.selectedTab()}")
    }
}
