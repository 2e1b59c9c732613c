/*
 * Backs the add-task screen with a state source and action target built from defaultState. On
 * creation it starts collecting restored navigation results into the form. The project-selector
 * callback navigates through StateObserverCoroutine and passes the handle to
 * handleProjectSelectorResult, which writes the chosen project to stateFlow. The option-selector
 * callback runs ResultLoadCoroutine.
 */
package addtask.view

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.callbacks.ActionLambda
import app.compose.util2.lifecycleScopeOf
import app.logging.AppLogger
import app.navigation4.ApiSuccess
import app.navigation4.RestoredHandleCollector
import app.navigation4.ResultHandle
import app.reports2.ProjectItem
import app.tasks2.TaskCreatorFactory
import app.tasks2.TaskFormController
import app.ui2.ScreenViewModel
import app.ui2.UiEffects
import app.ui4.DateFormats
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddTaskViewModel(
    val taskCreatorFactory: TaskCreatorFactory,
    val format: DateFormats,
    val navResultRestoreHandler: RestoredHandleCollector,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.TASK_CREATE
    }

    var job: Job? = null
    var taskCreator: TaskFormController? = null
    val scope = lifecycleScopeOf(this)
    val isSubmitting = AtomicBoolean(false)
    /**
     * Last project received from the selector. It is null until one arrives, and is set back to
     * null when a success carries a value that is not a ProjectItem.
     */
    val stateFlow = MutableStateFlow<Any?>(null)

    val stateHolder = UiEffects.createTimedState(this, ::defaultState, ActionLambda(this, 21), 6)

    val uiState = stateHolder.source
    val uiActions = stateHolder.target

    init {
        // Launched at construction so that restored results reach the form without waiting for any
        // user action.
        viewModelScope.launch {
            StateObserverCoroutine(this@AddTaskViewModel, 0).invoke()
        }
    }

    // Initial screen state before a project or form is loaded.
    private fun defaultState(): AddTaskState = AddTaskState(
        project = null,
        form = null,
        formError = null,
        onFormErrorClose = {},
        enableSubmission = false,
        submitting = false,
        dateTimeFormat = format.dateTimeFormat,
        timeFormat = format.timeFormat,
        onSubmit = {},
        onCloseClicked = {},
        openProjectSelector = {
            viewModelScope.launch { StateObserverCoroutine(this@AddTaskViewModel, 1).invoke() }
        },
        openOptionSelector = { optionList ->
            viewModelScope.launch { ResultLoadCoroutine(0, this@AddTaskViewModel, optionList).invoke() }
        }
    )

    /**
     * Saves the handle under "projectSelector" first. Only an ApiSuccess updates stateFlow, so any
     * other result keeps the previous project.
     */
    suspend fun handleProjectSelectorResult(handleResult: ResultHandle) {
        val result = handleResult.saveHandle("projectSelector", navResultRestoreHandler)
        if (result is ApiSuccess) {
            val projectItem = result.value as? ProjectItem
            AppLogger.instance.log("receiver completed: $projectItem")
            stateFlow.value = projectItem
        }
    }
}
