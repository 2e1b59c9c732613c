/*
 * Holds the screenshots screen state for one member and date, seeded from the saved state handle
 * and written back there on every change. A job started at construction waits for a
 * member-selector navigation result and applies it through setMember. The screenshot loader reads
 * the current member each time it runs. Date and member changes also reach the dispatcher's
 * listener when one is set.
 */
package overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.c2_2
import app.dispatch.TaskDispatcher
import app.ui2.AnalyticsViewModel
import app.ui2.FlowLoader
import app.ui2.stateStore
import calendar.LoadRequest
import io.sentry.c4_2
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.compose.util2.createActionHandler
import app.reports2.ReportMember
import app.analytics2.AnalyticsManager
import app.analytics3.AnalyticsScreen
import app.session.OrganizationManager
import app.fonts.FontsProviderClient
import app.navigation4.ActionHandler
import app.navigation4.NavResultReceiver
import app.navigation4.NavResultValue
import app.navigation4.RestoredHandleCollector

class GalleryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dateSelection: TaskDispatcher,
    private val navResultRestoreHandler: RestoredHandleCollector,
    private val userRepository: FontsProviderClient,
    private val sessionService: OrganizationManager,
    private val activityFetcher: c2_2,
    private val memberSync: c4_2,
    analyticsManager: AnalyticsManager,
) : AnalyticsViewModel(analyticsManager) {

    val actionHandler: ActionHandler = createActionHandler(this)

    /**
     * Starts as soon as the view model is built; a result that is not a value, or a value that is
     * not a ReportMember, leaves the state unchanged.
     */
    val memberSelectionJob: Job = viewModelScope.launch {
        restoreMemberSelection(actionHandler)
    }

    /**
     * The member is read when each request runs, not captured when the loader is built.
     */
    val screenshots = FlowLoader { request: LoadRequest -> loadScreenshots(request) }

    private val store = stateStore(this, ::defaultState)

    val state = store.state
    val effects = store.effects

    override val screenName: AnalyticsScreen
        get() = AnalyticsScreen.SCREENSHOTS

    /**
     * These keys are the ones setDate and setMember write, so a recreated view model starts from
     * the last choice; with no saved date it falls back to the current time.
     */
    private fun defaultState() = ScreenshotsState(
        member = savedStateHandle["activities.member"],
        date = savedStateHandle["activities.date"] ?: Date(),
    )

    // Applies the member returned by the member selector screen, if any.
    suspend fun restoreMemberSelection(receiver: NavResultReceiver) {
        val result = receiver.receive("activities.memberSelector", navResultRestoreHandler)
        if (result is NavResultValue) {
            val member = result.value as? ReportMember
            if (member != null) {
                setMember(member)
            }
        }
    }

    // Without a selected member there is nothing to load.
    suspend fun loadScreenshots(request: LoadRequest) =
        state.value.member?.let { member -> activityFetcher.x(request, member) } ?: emptyFlow()

    /**
     * The state, then the saved handle, then the listener are updated, and the listener step is
     * skipped when none is set.
     */
    fun setDate(value: Date) {
        state.update { it.copy(date = value) }
        savedStateHandle["activities.date"] = value
        dateSelection.listener?.onDateSelected(value)
    }

    /**
     * Same steps as setDate, plus passing the new member to memberSync.
     */
    fun setMember(member: ReportMember) {
        state.update { it.copy(member = member) }
        savedStateHandle["activities.member"] = member
        dateSelection.listener?.onMemberSelected(member)
        memberSync.m(member)
    }
}
