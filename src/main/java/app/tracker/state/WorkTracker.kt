/*
 * Turns the core tracker service's current activity into observable tracker and limit state, and
 * forwards selection, start and stop requests to that service. Construction computes both initial
 * values, then registers a TrackerChangeListener so each change reported by the service
 * republishes both flows. Callers read the read-only state and limits views. currentState picks
 * the active target and uses trackingDataFor to compute elapsed times, the summary and whether
 * tracking is blocked. Each kind of trackable maps to the matching project, task or break call on
 * the service.
 */
package app.tracker.state

import app.conversion.toTaskItem
import app.logging.AppLogger
import app.reports2.BreakItem
import app.reports2.ProjectItem
import com.bumptech.glide.d_2
import com.obleza.norsarix.core.TrackerService
import com.obleza.norsarix.core.type.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Builds [TrackerState] from the core tracker service and keeps the current tracker and limit state.
 */
internal class WorkTracker(val trackerService: TrackerService) {

    /**
     * Initialised during construction by calling currentState(), which reads only trackerService
     * and so does not depend on the flows declared here.
     */
    val timerState: MutableStateFlow<TrackerState> = MutableStateFlow(currentState())
    val limitState: MutableStateFlow<TrackerLimits> = MutableStateFlow(
        TrackerLimits(
            trackerService.limitInfo(),
            trackerService.isLimitReached(),
            trackerService.limitDetail()
        )
    )
    /**
     * These are read-only views; the mutable flows stay public so TrackerChangeListener can assign
     * new values to them.
     */
    val state: StateFlow<TrackerState> = timerState.asStateFlow()
    val limits: StateFlow<TrackerLimits> = limitState.asStateFlow()

    init {
        // Registered only after both flows exist, because the listener writes to them whenever the
        // service reports a change.
        trackerService.onChange(TrackerChangeListener(this))
    }

    fun trackingDataFor(trackable: Trackable): TimeTrackingData {
        val isTrackingNow = trackerService.isTracking()
        // Only project and task targets set today's seconds; for a break or any other target it
        // stays 0 whatever the service has worked today.
        var todayAsSeconds = 0L
        var projectAsSeconds: Long
        var summary: Summary
        var isTrackingValid: Boolean
        // Stays null unless the service returns a non-null reason for the target.
        var cantTrackReason: TrackingPreventedInfo? = null

        when (trackable) {
            is ProjectTrackable -> {
                projectAsSeconds = trackerService.workedProject().seconds
                todayAsSeconds = trackerService.workedToday().seconds

                val source = trackable.source
                val project = source.project
                summary = Summary(title = source.projectName)
                isTrackingValid = !trackerService.IsTrackingPreventedForProject(project)
                val reason = trackerService.TrackingPreventedReasonForProject(project)
                if (reason != null) {
                    cantTrackReason = d_2.N(reason)
                }
            }

            is TaskTrackable -> {
                projectAsSeconds = trackerService.workedProject().seconds
                todayAsSeconds = trackerService.workedToday().seconds

                // The title comes from the service's active project, not from the task itself;
                // with no active project both title and subtitle are null, so the task's own
                // summary is dropped too.
                summary = trackerService.activeProject()?.let { Summary(title = it.name, subtitle = trackable.source.summary) }?: Summary()
                val task = trackable.source.task
                isTrackingValid = !trackerService.IsTrackingPreventedForTask(task)
                val reason = trackerService.TrackingPreventedReasonForTask(task)
                if (reason != null) {
                    cantTrackReason = d_2.N(reason)
                }
            }

            is BreakTrackable -> {
                val coreBreak = trackable.source
                projectAsSeconds = trackerService.workedProject().seconds
                summary = Summary(title = coreBreak.name)
                // Breaks and unrecognised targets use the service's general prevention check
                // instead of a per-project or per-task one.
                isTrackingValid = !trackerService.isTrackingPrevented()
                val reason = trackerService.trackingPreventedReason()
                if (reason != null) {
                    cantTrackReason = d_2.N(reason)
                }
            }

            else -> {
                // An unrecognised target reports zero project seconds and an empty summary.
                projectAsSeconds = Duration.ZERO.seconds
                summary = Summary()
                isTrackingValid = !trackerService.isTrackingPrevented()
                val reason = trackerService.trackingPreventedReason()
                if (reason != null) {
                    cantTrackReason = d_2.N(reason)
                }
            }
        }

        return TimeTrackingData(
            projectAsSeconds,
            todayAsSeconds,
            summary,
            isTrackingNow,
            isTrackingValid,
            cantTrackReason
        )
    }

    /**
     * Only project and task targets change the service's active selection; a break changes nothing
     * and an unknown type is only logged.
     */
    fun selectTarget(trackable: Trackable) {
        when (trackable) {
            is ProjectTrackable -> trackerService.SetActiveProject(trackable.source.project)
            is TaskTrackable -> trackerService.SetActiveTask(trackable.source.task)
            is BreakTrackable -> {
                // Nothing to select for a break.
            }
            else -> AppLogger.log("unknown target selected: $trackable")
        }
    }

    /**
     * Returns the service's result for project, task or break targets; any other type calls
     * nothing and returns false.
     */
    fun startTracking(target: Trackable): Boolean {
        var isHandled = false
        when (target) {
            is ProjectTrackable -> {
                isHandled = trackerService.StartTrackingProject(target.source.project)
            }

            is TaskTrackable -> {
                isHandled = trackerService.StartTrackingTask(target.source.task)
            }

            is BreakTrackable -> {
                isHandled = trackerService.StartTrackingBreak(target.source.coreBreak)
            }
        }
        return isHandled
    }

    /**
     * Every known target calls the same StopTracking, regardless of which target is passed; an
     * unknown type returns false without calling the service.
     */
    fun stopTracking(trackable: Trackable): Boolean = when (trackable) {
        is TaskTrackable, is ProjectTrackable, is BreakTrackable -> trackerService.StopTracking()
        else -> false
    }

    /**
     * Chooses the target by precedence: an active break wins, then an active task, then the active
     * project. For example, with a break and a project both active, the result is a
     * BreakTrackerState.
     */
    fun currentState(): TrackerState {
        return when (val target: Trackable? = trackerService.activeBreak()
            ?.let { BreakTrackable(BreakItem(it)) }
            ?: trackerService.activeTask()?.let { it.toTaskItem() }?.let(::TaskTrackable)
            ?: trackerService.activeProject()?.let { ProjectTrackable(ProjectItem(it)) }
        ) {
            is ProjectTrackable, is TaskTrackable -> {
                val trackingData = trackingDataFor(target)
                WorkTrackerState(
                    timerTrackingData = trackingData,
                    isOutsideOfWorkTime = trackerService.isOutsideAllowedWorkTime(),
                    supportsLimits = trackerService.supportsLimits(),
                    supportsNotes = trackerService.supportsNotes(),
                    supportsTaskNotes = trackerService.supportsTaskNotes(),
                    isBreakAvailable = trackerService.isBreakAvailable() && trackerService.supportsBreaks(),
                    target = target,
                )
            }

            is BreakTrackable -> {
                val trackingData = trackingDataFor(target)
                BreakTrackerState(
                    trackingData,
                    trackerService.isBreakOverTime(),
                    target,
                )
            }

            // With no active break, task or project the state is empty but still reports whether
            // limits are supported.
            null -> EmptyTrackerState(trackerService.supportsLimits())

            else -> {
                AppLogger.log("can't update state for target: $target")
                EmptyTrackerState(trackerService.supportsLimits())
            }
        }
    }
}
