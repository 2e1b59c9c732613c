/*
 * Task details screen model that keeps the saved state, system services and task repository that
 * TaskLoadCoroutine reads. It exposes the source and target of an object built by createTimedState
 * as state and events.
 */
package taskdetails

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.callbacks.DispatchAction
import app.compose.util2.lifecycleScopeOf
import app.lambdas.ActionDispatcher3
import app.model.SystemServices
import app.tasks.TaskRepository
import app.ui2.ScreenViewModel
import app.ui2.createTimedState

internal class TaskDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    val dataServiceModule: SystemServices,
    val repository: TaskRepository,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {

    val scope = lifecycleScopeOf()

    /**
     * Built once with this view model and two dispatchers, each bound to it; state and events both
     * read from this one instance.
     */
    private val stateManager = createTimedState(
        this,
        DispatchAction(this, 15),
        ActionDispatcher3(this, 13),
        6
    )

    val state = stateManager.source

    val events = stateManager.target

    override fun getScreenName() = ScreenViewEvent.TASK_DETAILS
}
