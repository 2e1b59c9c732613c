/*
 * Builds the screen state for today's scheduled jobs and separately holds the search field state.
 * Each emission from the repository passes through buildState, which sets the tracked selection,
 * keeps tasks that start today and turns each into a list item. createTimedState supplies the
 * first value from defaultState. Every JobsListState carries callbacks that lead back to the
 * private handlers, and these handlers drive WorkTracker. selectedJob and showOnlyToday persist
 * between builds. refreshState changes only selectionId, so the content stays as it was until the
 * next buildState.
 */
package app.jobs.list

import androidx.lifecycle.ViewModel
import app.compose.util2.lifecycleScopeOf
import app.flow.ProjectListData
import app.flow.ShowWorkOrdersAction
import app.flow.TaskDates
import app.lambdas.MultiHolder
import app.tracker.state.TaskTrackable
import app.tracker.state.Trackable
import app.tracker.state.WorkTracker
import app.ui2.createTimedState
import com.obleza.norsarix.core.DomainTaskAttribute
import com.obleza.norsarix.core.DomainTaskAttributeExtractor
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ScheduledJobsViewModel constructor(
    private val trackerServiceModule: WorkTracker,
    private val jobRepository: ShowWorkOrdersAction,
    private val domainTaskStore: MultiHolder
) : ViewModel() {

    private val scope = lifecycleScopeOf(this)
    /**
     * Holds the search text together with callbacks that point back to this ViewModel, and is
     * exposed read-only as state.
     */
    private val searchFlow = MutableStateFlow(
        SearchState(
            value = "",
            onTextChanged = ::onSearchTextChanged,
            onSearchCleared = ::onSearchCleared
        )
    )

    private val stateFlow: MutableStateFlow<JobsListState>
    val stateActions: StateFlow<JobsListState>

    init {
        // defaultState gives the value used before the repository emits; every repository emission
        // afterwards is mapped through buildState.
        val holder = createTimedState(::defaultState) {
            jobRepository.observe().map { buildState(it) }
        }
        stateFlow = holder.mutableState
        stateActions = holder.state
    }

    val state = searchFlow.asStateFlow()

    /**
     * The job the user picked. When nothing is being tracked, buildState overwrites it with the
     * repository's current selection.
     */
    private var selectedJob: Trackable? = null
    /**
     * Mirrors data.isTrackingNow from the latest buildState and decides whether selectedJob
     * overrides the current selection.
     */
    private var showOnlyToday = false
    private var job: Job? = null

    /**
     * Only the selection id is bumped here, so each item's isSelected flag changes on the next
     * buildState rather than at once.
     */
    private fun onItemSelected(item: JobListItem): Unit = selectedJob.let {
        this.selectedJob = item.trackable
        refreshState()
    }

    private fun onStartTracking(item: JobListItem) {
        // While anything is already tracked, a start request is ignored and the selection stays as
        // it is.
        if (trackerServiceModule.isTrackingNow) {
            return
        }
        selectedJob = item.trackable
        trackerServiceModule.startTracking(item.trackable)
    }

    private fun onViewScheduleClicked() {}

    private fun onStopTracking(item: JobListItem) {
        trackerServiceModule.stopTracking()
    }

    private fun onItemDetailsClicked(item: JobListItem) {
        trackerServiceModule.goToDetails()
    }

    // Builds the list of jobs scheduled for today.
    suspend fun buildState(data: ProjectListData): JobsListState {
        // While tracking, the manually selected job keeps the selection; otherwise it follows the current one.
        val updatesySelectedJob = run {
            val isTrackingToday = data.isTrackingNow
            showOnlyToday = isTrackingToday
            var isTrackingActivity = data.currentSelection

            // When not tracking, the selection follows currentSelection. For example, if
            // currentSelection goes from task A to task B, selectedJob becomes B and a new
            // selectionId is pushed.
            if (!isTrackingToday && selectedJob != isTrackingActivity) {
                selectedJob = isTrackingActivity
                refreshState()
            }

            // While tracking, a job the user picked earlier wins over currentSelection when
            // isSelected is computed.
            if (selectedJob != null) {
                if (showOnlyToday) {
                    isTrackingActivity = selectedJob
                }
            }
            isTrackingActivity
        }

        val jobRequests = mutableListOf<JobListItem>()

        data.data.forEach { (project, webTasks) ->
            webTasks.forEach { webTask ->

                val requestTrackable = TaskTrackable(webTask.task)
                val isJobSelected = requestTrackable == updatesySelectedJob
                // An item is active only if it is the current selection and tracking is running.
                val isJobActive = requestTrackable == data.currentSelection && data.isTrackingNow

                // A null extractor gives null dates, and such a task is then dropped by the today
                // check.
                val extractor = DomainTaskAttributeExtractor.create(webTask.task.task)
                val startDate: Date? = extractor?.getDateTime(DomainTaskAttribute.START_TIME)
                val stopDate: Date? = extractor?.getDateTime(DomainTaskAttribute.STOP_TIME)

                val attrX = TaskDates(startDate = startDate, stopDate = stopDate)

                val attrStart = attrX.startDate
                // toDays truncates epoch milliseconds, so this compares UTC calendar days. For
                // example, 1000 ms and 86399999 ms are both day 0, while 86400000 ms is day 1.
                if (
                    attrStart != null &&
                    (TimeUnit.MILLISECONDS.toDays(attrStart.time) == TimeUnit.MILLISECONDS.toDays(Date().time))
                ) {
                    jobRequests.add(
                        JobListItem(
                            id = requestTrackable.source.taskId,
                            label = webTask.task.summary,
                            subLabel = run {
                                val projectName = project.project.name
                                val taskName = webTask.task.summary
                                // Removes the characters the project name shares at its start with
                                // the task summary. Project "Site A" and task "Site B" share "Site
                                // ", which gives "A".
                                projectName.removePrefix(projectName.commonPrefixWith(taskName))
                            },
                            groupLabel = run {
                                // A single UTC calendar is reused by both formatTime calls. The
                                // stop time is appended only when a start time exists, as in "9am
                                // - 1:30pm".
                                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                var date = ""
                                attrX.let { attr ->
                                    attr.startDate?.let {
                                        date += formatTime(cal, it)
                                        attr.stopDate?.let {
                                            date += " - ${formatTime(cal, it)}"
                                        }
                                    }
                                }
                                date
                            },
                            groupColor = project.project.palette().primary.color,
                            isSelected = isJobSelected,
                            isActive = isJobActive,
                            isTrackable = webTask.canTrack,
                            trackable = requestTrackable
                        )
                    )
                }
            }
        }

        // The current selectionId is reused, so rebuilding the content does not signal a selection
        // change. Only refreshState and defaultState create new ids.
        return JobsListState(
            selectionId = stateFlow.value.selectionId,
            content = jobRequests.toList(),
            onViewScheduleClicked = ::onViewScheduleClicked,
            onItemSelected = ::onItemSelected,
            onItemStartTracking = ::onStartTracking,
            onItemStopTracking = ::onStopTracking,
            onItemDetailsClicked = ::onItemDetailsClicked
        )
    }

    private fun onSearchTextChanged(newValue: String) {
        // Replaces the text while keeping the callbacks bound to this ViewModel.
        searchFlow.update { state ->
            state.copy(
                value = newValue,
                onTextChanged = ::onSearchTextChanged,
                onSearchCleared = ::onSearchCleared
            )
        }
    }

    private fun onSearchCleared() =
        onSearchTextChanged("")

    /**
     * Supplies a random selection id and an empty list until the first repository emission
     * arrives.
     */
    private fun defaultState() =
        JobsListState(
            selectionId = UUID.randomUUID().toString(),
            content = emptyList(),
            onViewScheduleClicked = ::onViewScheduleClicked,
            onItemSelected = ::onItemSelected,
            onItemStartTracking = ::onStartTracking,
            onItemStopTracking = ::onStopTracking,
            onItemDetailsClicked = ::onItemDetailsClicked
        )

    companion object {

        // Formats the time on a 12-hour clock and leaves out the minutes when they are zero. 13:05
        // gives "1:05pm", 00:00 gives "12am", 09:30 gives "9:30am", and a null date gives "".
        private fun formatTime(cal: Calendar, attr: Date?): String {
            var result = ""
            if (attr != null) {
                cal.time = attr
                // Calendar.HOUR is 0 at twelve o'clock
                val hour = cal[Calendar.HOUR].let { if (it == 0) 12 else it }
                result += hour.toString() +
                        (attr
                            .takeIf { cal[Calendar.MINUTE] != 0 }
                            ?.run { ":${cal[Calendar.MINUTE].toString().padStart(2, '0')}" } ?: "") +
                        (if (cal[Calendar.AM_PM] == Calendar.AM) "am" else "pm")
            }
            return result
        }
    }

    // Forces a new selection id so that observers react to the changed selection.
    private fun refreshState() {
        // Content and callbacks are copied from the current value without change.
        stateFlow.update { c ->
            JobsListState(
                selectionId = UUID.randomUUID().toString(),
                content = c.content,
                onViewScheduleClicked = c.onViewScheduleClicked,
                onItemSelected = c.onItemSelected,
                onItemStartTracking = c.onItemStartTracking,
                onItemStopTracking = c.onItemStopTracking,
                onItemDetailsClicked = c.onItemDetailsClicked
            )
        }
    }
}
