/*
 * Holds the editing state for the task-note screen and reports itself to analytics as that screen.
 * State comes from a state creator seeded with a default state, and all seven handlers in that
 * state are given this view model. The cleanup use case runs twice: once on creation and again
 * when the view model is cleared. Saving is gated by a three-permit semaphore, and canSave is true
 * only while no permit is held.
 */
package com.obleza.android.notes.task.view

import android.content.Context

import androidx.lifecycle.viewModelScope

import java.util.Collections

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore

import tracker.TrackerServiceModuleApi

import events.EventChannel
import events.EventChannelFactory

import screens.ScreenType

import viewmodel.BaseViewModel

import analytics.AnalyticsManager

import notestate.AttachmentAddHandler
import notestate.AttachmentRemoveHandler
import notestate.ContentChangeHandler
import notestate.FontFamilyChangeHandler
import notestate.SaveHandler
import notestate.TextColorChangeHandler
import notestate.TitleChangeHandler

import taskevents.TaskNoteEvent

import usecase.GetTaskNoteUseCase
import usecase.SaveTaskNoteUseCase
import usecase.TaskNoteCleanupUseCase
import usecase.UploadTaskNoteAttachmentUseCase

import viewstate.newStateCreator

/**
 * **View Model**
 */
class TaskNoteViewModel(
    private val context: Context,
    private val getTaskNoteUseCase: GetTaskNoteUseCase,
    private val saveTaskNoteUseCase: SaveTaskNoteUseCase,
    private val cleanupUseCase: TaskNoteCleanupUseCase,
    private val uploadAttachmentUseCase: UploadTaskNoteAttachmentUseCase,
    private val trackerServiceModuleApi: TrackerServiceModuleApi,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {


    /**
     * for screen analytics
     */
    override fun screenType()
        = ScreenType.TASK_NOTE


    // events
    private val events: EventChannel<TaskNoteEvent> = EventChannelFactory.create(this)


    // allows at most three permits to be held at the same time
    val semaphore = Semaphore(permits = 3)

    /**
     * Wrapped with synchronizedMap so that single reads and writes from different threads don't
     * corrupt it. Iterating it still needs a lock on the map itself.
     */
    val jobs: MutableMap<String, Job> = Collections.synchronizedMap(mutableMapOf())

    /**
     * The trailing block launches initialLoad as a coroutine when the creator starts the state.
     * defaultState is passed as a function reference, so the creator builds the default state
     * itself.
     */
    private val stateFlows = newStateCreator(this, ::defaultState) {
        launch { initialLoad() }
    }


    val mutableState = stateFlows.mutableState

    val state = stateFlows.state


    /**
     * This runs without blocking construction and is not ordered against initialLoad.
     */
    init {
        viewModelScope.launch { cleanupUseCase.execute(TaskNoteCleanupUseCase.Params()) }
    }


    private fun defaultState() = TaskNoteState(
        "",
        false,
        null,
        null,
        m1.c_2.b0(emptyMap()),
        TitleChangeHandler(this),
        ContentChangeHandler(this),
        SaveHandler(this),
        AttachmentAddHandler(this),
        AttachmentRemoveHandler(this),
        FontFamilyChangeHandler(this),
        TextColorChangeHandler(this)
    )


    /**
     * initial loading logic
     */
    private suspend fun initialLoad() {
    }


    /**
     * viewModelScope has already been cancelled when onCleared runs, so a coroutine launched there
     * would not run the cleanup. runBlocking makes the calling thread wait until the cleanup
     * finishes.
     */
    override fun onCleared() {
        runBlocking { cleanupUseCase.execute(TaskNoteCleanupUseCase.Params()) }
    }


    /**
     * true when there is text or an attachment and none of the semaphore's permits is taken
     */
    fun canSave(text: String, attachments: hp.a_2<*>): Boolean =
        (!text.isBlank() || !attachments.isEmpty()) && semaphore.availablePermits == 3
}
