/*
 * Runs a suspending handler picked by kind, casting value, receiver and scope to the types that
 * branch expects; a wrong combination throws ClassCastException. Kind 0 reacts to a geofence
 * update by starting a location poll loop. Kind 1 starts reverse geocoding. Kind 2 lazily builds a
 * location history source and applies a filter to it. Kind 3 sets the member on a timesheet entry
 * and launches follow-up work. Any other kind handles a time-tracking start request that is
 * restricted to a site, keeping at most one handling job per repository.
 */
package app.location

import accountconfirm2.ScreenEffect
import app.analytics3.ScreenViewEvent
import app.callbacks.DispatchingLambda
import app.coroutines2.ContinuationTask
import app.lambdas.ClassDataLoader
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import app.reports3.SiteLocationRepository
import app.schedule.FilterData
import app.schedule.LocationHistorySource
import app.timesheets.TimesheetEntryCreateViewModel
import app.tracker.state.ProjectTrackable
import app.tracker.state.TaskTrackable
import com.obleza.norsarix.core.LocationHistory
import geofence.UpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import map.GeocodeRepository
import tracking.events.TimeTrackingEvent
import tracking.events.TimeTrackingType
import tracking.events.TrackingEvent
import tracking.events.TrackingRequestResultType

/** Runs one of several event handlers, selected by [kind]. */
class EventHandlerCoroutine(
    private val kind: Int,
    private val value: Any?,
    private val receiver: Any?,
    private val scope: Any?
) {
    /**
     * Only kind 2 returns something other than Unit: the state of the filtered model.
     */
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val updateResult = value as UpdateResult
                AppLogger.log("on sites updated $updateResult")
                val tracker = receiver as LocationTracker
                val coroutineScope = scope as CoroutineScope
                // Polling starts only after a successful update. The loop is launched in the given
                // scope, so run() returns without waiting for it.
                if (updateResult == UpdateResult.UPDATE_SUCCESS) {
                    AppLogger.log("requesting location on geofences update")
                    coroutineScope.launch { LocationPollLoop(tracker).run() }
                }
                return Unit
            }
            1 -> {
                val geocodeRepository = value as GeocodeRepository
                val locations = receiver as ArrayList<*>
                // The callback wraps scope, so for this kind scope does not have to be a
                // CoroutineScope.
                val callback = DispatchingLambda(scope, 14)
                geocodeRepository.geocodingService.reverseGeocode(locations, callback)
                return Unit
            }
            2 -> {
                val filter = receiver as FilterData
                val loader = value as ClassDataLoader
                // The model is created once and cached on the loader. Later calls reuse the same
                // LocationHistorySource and only apply a new filter.
                if (loader.model == null) {
                    val factory = loader.mapModelFactory
                    val member = filter.member
                    val dispatchers = factory.dispatchers
                    val locationHistory = LocationHistory.createWithMember(member.member)
                    loader.model = LocationHistorySource(dispatchers, locationHistory)
                }
                val model = loader.model
                    ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
                val organization = scope as OrganizationEntry
                // A filter without an organization gets the one passed in scope, keeping its
                // member and date. A filter that already has an organization is applied unchanged.
                if (filter.organization == null) {
                    val member = filter.member
                    val date = filter.date
                    model.applyFilter(FilterData(member, date, organization))
                } else {
                    model.applyFilter(filter)
                }
                return model.state
            }
            3 -> {
                val member = value as ReportMember
                val viewModel = receiver as TimesheetEntryCreateViewModel
                // The member is written to state before the follow-up task is launched, so that
                // task starts with the updated member.
                viewModel.state.update { it.copy(member = member) }
                val coroutineScope = scope as CoroutineScope
                coroutineScope.launch { ContinuationTask(11, viewModel, member, null).run() }
                return Unit
            }
            else -> {
                // Only TimeTrackingEvent values are handled. Any other tracking event falls
                // through and returns Unit.
                val event = value as TrackingEvent
                val timeTrackingEvent = event as? TimeTrackingEvent
                if (timeTrackingEvent != null) {
                    val repository = receiver as SiteLocationRepository
                    val handlingStartRequest = repository.handlingStartRequest
                    val coroutineScope = scope as CoroutineScope
                    if (timeTrackingEvent.getType() == TimeTrackingType.START_REQUEST) {
                        val result = timeTrackingEvent.getResult()
                        // A successful start ends site handling, but only when a start request is
                        // currently being handled.
                        if (result == TrackingRequestResultType.SUCCESS) {
                            if (handlingStartRequest.get()) {
                                repository.finishHandling()
                            }
                        } else if (result == TrackingRequestResultType.SITE) {
                            val task = timeTrackingEvent.task
                            // A task takes precedence over the project, so the comparison with the
                            // latest site matches on the task when one is set.
                            val trackable = if (task != null) {
                                TaskTrackable(task)
                            } else {
                                ProjectTrackable(timeTrackingEvent.project)
                            }
                            val latestSite = repository.latestSite
                            // A repeated SITE result for the same trackable is ignored while its
                            // handling job is still active, so the same flow is not restarted.
                            if (trackable == latestSite.get()) {
                                val handlingJob = repository.handlingJob
                                if (handlingJob != null && handlingJob.isActive) {
                                    AppLogger.log("currently handling this project")
                                    return Unit
                                }
                            }
                            val analyticsManager = repository.analyticsManager
                            analyticsManager.track(ScreenViewEvent.MAP_RESTRICTED)
                            // The site is recorded and any earlier job is cancelled before the
                            // flag is set and the new job is stored. This leaves a single live
                            // handling job in handlingJob.
                            latestSite.set(trackable)
                            repository.handlingJob?.cancel()
                            handlingStartRequest.set(true)
                            repository.handlingJob = coroutineScope.launch { ScreenEffect(5, repository, trackable, null).run() }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
