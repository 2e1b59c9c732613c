/*
 * Backs the add-task screen. A state holder built from defaultState exposes the screen state both
 * as a value and as a flow, and starts observeState when it is created. Meanwhile the init
 * coroutine listens for navigation results and stores a project picked under the projectSelector
 * key in state. Each handler in the default state is given this ViewModel, and effects carries
 * one-off AddTaskEffect events.
 */
package com.obleza.android.addtask.view

import analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import effects.AddTaskEffect
import formatting.DateFormatters
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import navigation.EventChannel
import navigation.EventChannelFactory
import navigation.NavResultRestoreHandler
import navigation.SelectResult
import projects.Project
import screens.ScreenType
import taskcreation.TaskCreatorFactory
import viewmodelstate.newStateCreator

class AddTaskViewModel(
    private val taskCreatorFactory: TaskCreatorFactory,
    private val format: DateFormatters,
    private val navResultRestoreHandler: NavResultRestoreHandler,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    override val screenType: ScreenType
        get() = ScreenType.ADD_TASK

    val effects: EventChannel<AddTaskEffect> = EventChannelFactory.create(this)
    private var job: Job? = null

    private val initialized = AtomicBoolean(false)

    /**
     * Latest project returned from the selector screen. It is null until one is picked, and it is
     * also set to null when a successful result's value is not a Project.
     */
    val state = MutableStateFlow<Project?>(null)

    /**
     * The creator takes defaultState as its initial-state factory and a block that launches
     * observeState.
     */
    private val stateHolder =
        newStateCreator(::defaultState) {
            launch {
                observeState()
            }
        }

    val stateFlowAlt = stateHolder.value
    val stateFlow = stateHolder.flow

    init {
        viewModelScope.launch {
            val channel = navResultRestoreHandler.results
            channel.collect {
                // Only results under the projectSelector key are handled; all other results from
                // the shared stream are ignored.
                if (it.key == "projectSelector") {
                    val receiver = it.select<Project>(it.key, navResultRestoreHandler)
                    if (receiver is SelectResult.Success<*>) {
                        val value = receiver.value
                        val p = value as? Project

                        Logger.debug("receiver completed: $p")
                        state.value = p
                    }
                }
            }
        }
    }

    /**
     * Positional arguments: three nulls and two false flags start unset, followed by the medium
     * date and short time formatters and the handlers bound to this ViewModel.
     */
    private fun defaultState() = AddTaskState(
        null,
        null,
        null,
        ProjectSelectorHandler(this),
        false,
        false,
        format.mediumDateFormatter,
        format.shortTimeFormatter,
        DateSelectHandler(this),
        TimeSelectHandler(this),
        SaveHandler(this),
        CancelHandler(this)
    )
}
