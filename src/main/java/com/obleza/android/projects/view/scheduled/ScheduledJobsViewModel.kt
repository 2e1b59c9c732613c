/*
 * Builds the scheduled-jobs list state from the schedule repository's job input, keeping only jobs
 * whose start falls on the current UTC day and labelling each with a formatted time range. In the
 * init block, the block handed to newStateCreator launches two collectors. One rebuilds the whole
 * state on each job input. The other stamps a fresh id on the current state whenever the search
 * state emits. Selection and tracking flags decide which entry is marked selected and which
 * highlighted. The built state carries handler objects that each hold this view model.
 */
package com.obleza.android.projects.view.scheduled

import androidx.lifecycle.ViewModel
import eventbus.events
import fp.l1
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.JobDetailsRepository
import repository.JobTiming
import repository.JobsInput
import repository.ScheduleRepository
import tracker.JobKey
import tracker.SelectedJob
import tracker.TrackerServiceModule
import viewmodel.newStateCreator

class ScheduledJobsViewModel(
    val trackerServiceModule: TrackerServiceModule,
    val scheduleRepository: ScheduleRepository,
    val jobDetailsRepository: JobDetailsRepository
) : ViewModel() {

    val eventChannel = events<ScheduledJobsEvent>()

    val searchQuery = MutableStateFlow(
        SearchState(
            input = "",
            ::onSearchTextChanged,
            ::onSearchCleared
        )
    )

    val searchState = searchQuery.asStateFlow()

    fun onSearchTextChanged(text: String) {
        searchQuery.update {
            // Each edit replaces the whole search state, wiring the same two callbacks back into
            // it.
            SearchState(
                input = text,
                ::onSearchTextChanged,
                ::onSearchCleared
            )
        }
    }

    fun onSearchCleared() {
        onSearchTextChanged("")
    }

    var keepSelection: Boolean = false
    var selectedJob: SelectedJob? = null

    val uiState: MutableStateFlow<JobsListState>
    val loadState: StateFlow<JobsListState>

    init {
        val (state, flow) = newStateCreator(::defaultState) {
            launch {
                scheduleRepository.jobsInput.collect { input ->
                    uiState.value = buildState(input)
                }
            }
            launch {
                // A search emission only renews the state id through refreshState; the list itself
                // is rebuilt only by the job input collector.
                searchQuery.collect { refreshState() }
            }
        }
        uiState = state
        loadState = flow
    }

    var loadJob: Job? = null

    fun defaultState(): JobsListState = JobsListState.DEFAULT

    private suspend fun buildState(input: JobsInput): JobsListState {
        // Tracking decides whether the stored selection is held or replaced by the tracker's job
        // on this pass.
        keepSelection = input.isTracking
        var highlightedJob = input.selectedJob
        // While nothing is tracked, the selection follows the tracker's job.
        if (!keepSelection && selectedJob != input.selectedJob) {
            selectedJob = input.selectedJob
            refreshState()
        }
        // While tracking with a stored selection, that selection, not the tracker's job, is the
        // one marked selected.
        selectedJob?.takeIf { keepSelection }?.let { highlightedJob = it }

        val items = mutableListOf<JobItem>()
        input.jobs.forEach { (group, entries) ->
            entries.forEach job@{ entry ->
                val key = JobKey(entry.job)
                val selected = key == highlightedJob
                // Highlighting marks the tracker's own job, and only while tracking is on.
                val highlighted = key == input.selectedJob && input.isTracking
                val result = jobDetailsRepository.source.getTiming(entry.job)
                val timing = JobTiming(result.start, result.end)
                // Only jobs starting today (compared in UTC days) are listed.
                val start = timing.start
                val unit = TimeUnit.MILLISECONDS
                // toDays on epoch millis counts whole UTC days, so a job starting at 23:30 UTC
                // yesterday is skipped at 00:10 UTC today.
                if (start == null || unit.toDays(start.time) != unit.toDays(Date().time)) return@job

                val jobName = entry.job.name
                val groupName = group.project.name
                val prefix = groupName.commonPrefixWith(jobName)
                val shortName = prefix.l1(groupName)

                // One UTC calendar is reused for start and end, so both times are shown in UTC.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                var timeString = ""
                timeString += start.toTime(calendar)
                timing.end?.let { end -> timeString = timeString + " - " + end.toTime(calendar) }

                items.add(
                    JobItem(
                        key.value.id,
                        jobName,
                        shortName,
                        timeString,
                        group.project.toKey().value,
                        selected,
                        highlighted,
                        entry.details,
                        key
                    )
                )
            }
        }
        // The id comes from the current state, so a rebuild keeps it, including an id that
        // refreshState set earlier in this call.
        return JobsListState(
            id = uiState.value.id,
            content = items.toList(),
            onViewScheduleClicked = OnViewScheduleClicked(this),
            onItemSelected = OnItemSelected(this),
            onItemStartTracking = OnItemStartTracking(this),
            onItemStopTracking = OnItemStopTracking(this),
            onItemDetailsClicked = OnItemDetailsClicked(this)
        )
    }

    private fun Date.toTime(calendar: Calendar): String = buildString {
        calendar.time = this@toTime
        // Calendar.HOUR runs 0 to 11, so midnight and noon show as 12: 00:05 gives "12:05am" and
        // 13:00 gives "1pm".
        append((calendar[Calendar.HOUR].takeIf { it != 0 } ?: 12).toString())
        // Minutes are left out when zero and padded to two digits otherwise, so 9:05 stays "9:05".
        if (calendar[Calendar.MINUTE] != 0) append(":${calendar[Calendar.MINUTE].toString().padStart(2, '0')}")
        append(
            when (calendar[Calendar.AM_PM]) {
                // AM_PM is 1 for afternoon times.
                1 -> "pm"
                else -> "am"
            }
        )
    }

    fun refreshState() {
        uiState.update {
            // A random id makes the new value differ from the old one, so StateFlow emits even
            // when the list content is unchanged.
            it.copy(id = UUID.randomUUID().toString())
        }
    }
}
