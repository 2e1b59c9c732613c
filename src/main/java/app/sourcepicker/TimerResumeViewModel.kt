/*
 * Holds the state that the picture actions change. A semaphore with three permits limits how many
 * picture jobs run at once. A map from picture path to job lets the actions cancel or unregister
 * those jobs. State and events come from a holder built with a default TaskNoteState and onStart,
 * and initialize is launched in viewModelScope when the instance is created.
 */
package app.sourcepicker

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.callbacks.ClientReportTracker as StorageTracker
import app.common.UrlLoader
import app.common.createStateHolder
import app.dispatch.LifecycleDispatcher
import app.dispatch.util.createLifecycleDispatcher
import app.lambdas.WrapperAdapter
import app.images.ImageLoader
import note.NoteViewModelBase
import app.analytics3.ScreenViewEvent as Event
import app.tracker.state.TrackerService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import java.util.Collections

class TimerResumeViewModel(
    private val context: Context,
    private val storage: StorageTracker,
    internal val fileStore: WrapperAdapter,
    private val repository: UrlLoader,
    private val imageLoader: ImageLoader,
    trackerServiceModuleApi: TrackerService,
    analyticsManager: AnalyticsManager
) : NoteViewModelBase(analyticsManager) {

    private val trackerService = trackerServiceModuleApi
    private val lifecycleDispatcher: LifecycleDispatcher = createLifecycleDispatcher(this)
    /**
     * Three permits; canSubmit treats any permit in use as a picture job still running.
     */
    val jobs = Semaphore(3)

    /**
     * Keys are picture paths; the synchronized wrapper locks each single call, and the linked map
     * keeps insertion order.
     */
    val entries: MutableMap<String, Job> = Collections.synchronizedMap(LinkedHashMap<String, Job>())

    private val stateHolder =
        createStateHolder(this, ::defaultState, ::onStart)

    val state = stateHolder.state
    val events = stateHolder.events

    init {
        viewModelScope.launch {
            initialize(this)
        }
    }

    private fun defaultState() = TaskNoteState()

    override fun onStart() {
        runBlocking {
        }
    }

    override fun getScreenName() = Event.TASK_NOTE_CREATE

    /**
     * Whether the note can be submitted: it has text or pictures and no picture job holds a permit.
     */
    fun canSubmit(content: String, pictureList: List<ImageAttachment>): Boolean {
        val hasBody = content.isNotBlank()
        val hasPictures = pictureList.isNotEmpty()
        // Example: blank text with one picture and all three permits free gives true; the same
        // input while one job holds a permit gives false.
        return (hasBody || hasPictures) && jobs.availablePermits == 3
    }
}
