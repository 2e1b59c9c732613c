/*
 * Holds the organization-selection screen's state and keeps the session refreshed. Construction
 * passes a case-0 DispatchingInvoker, which builds the default OrgSelectState, and
 * ActionLambda(this, 1) to createTimedState, exposing the holder's source as stateFlow and its
 * target as actionFlow. refreshSessionLoop must be run in a coroutine, which it occupies until
 * cancelled.
 */
package app.ui.lambdas

import app.analytics2.AnalyticsManager
import app.navigation4.ActionHandler
import events.lifecycleScopeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import app.sessions.SolroLinRequestRepository
import app.analytics3.ScreenViewEvent
import app.session.OrganizationManager
import app.callbacks.ActionLambda
import app.callbacks.ClientReportTracker
import app.ui2.ScreenViewModel
import viewmodel.createTimedState

import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

class OrgSelectorViewModel(
    sessionServiceApi: OrganizationManager,
    sessionHolder: ClientReportTracker,
    debugMetaHolder: io.sentry.internal.debugmeta.c_2,
    requestRepository: SolroLinRequestRepository,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {

    val sessionService: OrganizationManager = sessionServiceApi
    val sessionHolder: ClientReportTracker = sessionHolder
    val debugMetaHolder: io.sentry.internal.debugmeta.c_2 = debugMetaHolder
    val requestRepository: SolroLinRequestRepository = requestRepository
    val eventChannel: ActionHandler = lifecycleScopeOf(this)
    /**
     * Interval between refresh attempts: 10 seconds, or 10000 milliseconds.
     */
    val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(10L)
    val stateFlow: MutableStateFlow<OrgSelectState>
    val actionFlow: StateFlow<*>

    init {
        val stateHolder = createTimedState(
            this,
            DispatchingInvoker(
                0, this, OrgSelectorViewModel::class.java, "defaultState",
                "defaultState()Lcom/obleza/android/orgselector/view/OrgSelectorModel\$State;", 0, 0
            ),
            ActionLambda(this, 1),
            6
        )
        // A source that is not a MutableStateFlow, or a target that is not a StateFlow, throws
        // ClassCastException during construction.
        stateFlow = stateHolder.source as MutableStateFlow<OrgSelectState>
        actionFlow = stateHolder.target as StateFlow<*>
    }

    override fun getScreenName(): ScreenViewEvent {
        ScreenViewEvent.WELCOME
        // Analytics report this screen as ORGANIZATION_LIST.
        return ScreenViewEvent.ORGANIZATION_LIST
    }

    /** Asks the current session to refresh every [timeoutMillis] while the coroutine is active. */
    suspend fun refreshSessionLoop() {
        // Cancellation is checked before each round, and delay also throws CancellationException
        // if cancelled while waiting, so the loop ends either way.
        while (coroutineContext.isActive) {
            delay(this.timeoutMillis)
            // A null sessionInfo skips this round and the loop tries again after the next delay.
            val sessionInfo = (this.sessionHolder.service as OrganizationManager).sessionInfo2()
            if (sessionInfo != null) {
                sessionInfo.ScheduleRefresh()
            }
        }
    }
}
