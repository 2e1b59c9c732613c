/*
 * Backs the resume-timer screen: its state flows come from UiEffects.stateFlows given TimerLambda
 * kind 0, and tickTimer rewrites the formatted elapsed time every second. Discard actions reach it
 * through TimerFunctionRef and TimerCoroutine, which use events, mutableState and
 * sessionServiceApi.
 */
package app.resume

import app.analytics2.AnalyticsManager
import channels.EventChannel
import app.analytics3.ScreenViewEvent
import factories.EventChannels
import app.ui4.DateFormats
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import lambdas.ViewModelLambda
import app.session.OrganizationManager
import app.core3.CoreServiceModule
import app.ui2.ScreenViewModel
import app.ui2.UiEffects

class TimerViewModel(
    analyticsManager: AnalyticsManager,
    val systemServiceModule: CoreServiceModule,
    val formatter: DateFormats,
    val sessionServiceApi: OrganizationManager,
) : ScreenViewModel(analyticsManager) {

    val events: EventChannel = EventChannels.create(this)
    val mutableState: MutableStateFlow<TimerResumeState>
    val state: StateFlow<TimerResumeState>

    init {
        // mutableState is public so callbacks can read and change the pending request; state is
        // the read-only flow from the same pair.
        val flows = UiEffects.stateFlows(this, TimerLambda(this, 0), ViewModelLambda(this, 24))
        mutableState = flows.first
        state = flows.second
    }

    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.RESUME_TIMER

    companion object {
        // Refreshes the elapsed time once a second while the scope is active.
        @JvmStatic
        suspend fun tickTimer(viewModel: TimerViewModel, scope: CoroutineScope) {
            if (!scope.isActive) {
                return
            }
            delay(1000L)
            while (true) {
                val currentTimeMillis = System.currentTimeMillis()
                // Elapsed time is recomputed from start on each tick rather than added to, so late
                // ticks cause no drift; e.g. 65,400 ms since start gives 65 seconds.
                viewModel.mutableState.update { state ->
                    state.copy(
                        timerFormatted = UiEffects.formatDuration(
                            (currentTimeMillis - state.start.time) / TimeUnit.SECONDS.toMillis(1L),
                        ),
                    )
                }
                // The loop ends only when the scope stops being active, checked after each update.
                if (!scope.isActive) {
                    return
                }
                delay(1000L)
            }
        }
    }
}
