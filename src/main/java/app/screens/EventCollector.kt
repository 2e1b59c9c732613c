/*
 * One collector class serves many unrelated flow subscriptions, choosing its behaviour by the
 * integer kind given with the target object. emit casts both the incoming value and the target to
 * the types that kind expects, so a mismatch between kind, target and flow element shows up as a
 * ClassCastException at the first emission. Many branches log the value, then either hand it to a
 * method on the target or write a derived value into one of the target's state flows. Kinds 7 and
 * 8 write their state through compare-and-set retry loops, while the final branch assigns its
 * state directly.
 */
package app.screens

import activelocation.ActiveLocationEvent
import app.tracking.TrackingAvailabilityEvent
import app.tracking.TrackingDataEvent
import app.analytics3.EventProperty
import app.analytics3.ScreenViewEvent
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.Location
import com.obleza.norsarix.core.LocationReceiver
import com.obleza.norsarix.core.LocationUpdate
import com.obleza.norsarix.core.LocationUpdateActive
import device.PrimaryDeviceRepository
import formatting.FormatHelpers
import app.form2.FormController
import app.form2.FormError
import app.form2.FormErrorType
import app.forms4.FormEventTracker
import applocation.AppLocation
import geofence.GeofenceTransition
import geofence.JobSiteEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import app.location.LocationTrackingController
import logging.AppLogger
import app.refresh.RemoteNotificationData
import app.navigation4.ResultHandle
import notifications.HsListItem
import app.status2.NotificationAction
import app.status2.NotificationHandler
import notifications.UriAction
import app.createproject.view.CreateProjectViewModel
import app.compose.wrappers.RateBannerState
import app.compose.wrappers.RateBannerViewModel
import app.compose.wrappers.StarRateState
import app.analytics2.ReportedEvent
import results.ResultLabels
import runtime.Function1Holder
import app.flow6.LocationMonitor
import app.flow6.SiteEvent
import app.draratia.ProtoHelpers
import addtask.view.AddTaskViewModel
import app.timesheets.TimesheetEntryCreateViewModel
import app.notification.events.TrackedLocation
import tracking.events.SiteRuleResultType
import tracking.events.SiteTrackingEvent
import tracking.events.SiteTrackingType
import tracking.events.TimeTrackingEvent
import tracking.events.TimeTrackingType
import tracking.events.TrackingEvent
import tracking.events.TrackingRequestResultType
import triggers.SiteStatus
import triggers.SiteTrackingState
import triggers.TimeTrackingState
import triggers.TrackingState
import triggers.TrackingStatus
import triggers.TriggerEvent
import app.trigger.TriggerManager

class EventCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        // No branch checks types before casting, so kind must always match the runtime types of
        // both target and value.
        when (kind) {
            0 -> {
                val event = value as ResultHandle
                // Only results saved under the memberSelector key are handled, and any other
                // result is ignored without a log line.
                if (event.savedKey != "memberSelector") return
                val viewModel = target as DashboardMemberViewModel
                viewModel.selectMember(event)
            }
            1 -> {
                val trigger = value as TriggerEvent
                val banner = target as RateBannerViewModel
                AppLogger.log("handling trigger fired $trigger")
                val state = banner.uiState
                // A non-null banner state means a banner is already showing, so a new trigger
                // never replaces it.
                if (state.value != null) {
                    AppLogger.log("skip trigger  $trigger, since banner is active")
                    return
                }
                // Only the three listed triggers map to a title, and any other trigger value
                // throws NoWhenBranchMatchedException out of emit.
                val title = when (trigger) {
                    TriggerEvent.JOB_SITE_AUTO_TRACKING_TRIGGER_FIRED -> R.string.rate_banner_auto_tracking_stars_title
                    TriggerEvent.JOB_SITE_RESTRICTED_TRACKING_TRIGGER_FIRED -> R.string.rate_banner_restricted_tracking_stars_title
                    TriggerEvent.MEMBER_LOCATIONS_TRIGGER_FIRED -> R.string.rate_banner_member_location_stars_title
                    else -> throw NoWhenBranchMatchedException()
                }
                banner.analyticsManager.track(ScreenViewEvent.FEEDBACK)
                // The banner starts at zero stars and routes star clicks and dismissal back to the
                // same view model.
                val rateState = RateBannerState(title, R.string.rate_banner_step_stars_message, trigger, StarRateState(0, banner::onStarClicked), banner::onDismiss)
                state.value = rateState
            }
            2 -> {
                val event = value as ActiveLocationEvent
                val tracker = target as LocationTrackingController
                AppLogger.log("handling event $event")
                if (event is TrackingDataEvent) {
                    val update: LocationUpdate = event.locationUpdate
                    val active: LocationUpdateActive = event.data
                    // Updates are dropped unless the primary device repository reports this device
                    // as primary.
                    if (!((tracker.primaryDevice.get() as PrimaryDeviceRepository).isPrimary.value as Boolean)) {
                        AppLogger.log("don't submit active location update, not primary device")
                        return
                    }
                    val location: Location = update.location
                    val flow = tracker.jobSiteManager.location
                    val trackedLocation = TrackedLocation(AppLocation(location.latitude, location.longitude, location.accuracy))
                    // The job-site manager's location flow is updated before the receiver is
                    // looked up, so observers of that flow see the new position even when no
                    // receiver is present.
                    flow.value = trackedLocation
                    AppLogger.log("sending active tracking update $update, $active")
                    // A null receiver is tolerated, and the update then only reaches the location
                    // flow.
                    val receiver = tracker.receiver.get() as LocationReceiver?
                    receiver?.sendLocationUpdate(update, active, null)
                } else {
                    // Only the two event subtypes are expected, and any other ActiveLocationEvent
                    // throws.
                    if (event !is TrackingAvailabilityEvent) throw NoWhenBranchMatchedException()
                    AppLogger.log(ProtoHelpers.concatToString("active loc provider availability is ", event.isProviderAvailable))
                }
            }
            3 -> {
                val message = value as RemoteNotificationData
                AppLogger.log("receiving fcm remote message $message")
                val manager = target as NotificationHandler
                val schedule = message.actionUri
                // An action is built only when the message carries an action URI; otherwise the
                // notification is scheduled with a null action.
                val uriAction = schedule?.let { UriAction(it) }
                val action = NotificationAction(title = message.title, message = message.message, action = uriAction, fromCloudMessaging = true)
                manager.scheduleNotification(action, HsListItem.CloudMessaging)
            }
            4 -> {
                // Every value goes into the producer's channel, and send suspends while the
                // channel cannot accept it, which also suspends the upstream flow.
                val producer = target as ProducerScope<Any>
                // A null value is sent as the NULL marker.
                producer.send(value ?: NULL)
            }
            5 -> {
                val event = value as TrackingEvent
                val manager = target as TriggerManager
                // Only start requests produce a state. For example, a time tracking start request
                // with result SUCCESS becomes STARTED and any other result becomes FAILED, while
                // for site tracking both TRIGGERED and ALREADY_TRACKING count as STARTED. Other
                // request types and other event classes yield null and post nothing.
                val trackingState: TrackingState? = when (event) {
                    is TimeTrackingEvent -> if (event.type != TimeTrackingType.START_REQUEST) null else TimeTrackingState(event.orgId, event.project, event.orgHasSiteRestrictions, if (event.result == TrackingRequestResultType.SUCCESS) TrackingStatus.STARTED else TrackingStatus.FAILED)
                    is SiteTrackingEvent -> if (event.type != SiteTrackingType.START_REQUEST) null else SiteTrackingState(event.orgId, event.project, if (event.result == SiteRuleResultType.TRIGGERED || event.result == SiteRuleResultType.ALREADY_TRACKING) SiteStatus.STARTED else SiteStatus.FAILED)
                    else -> null
                }
                if (trackingState != null) {
                    manager.postEvent(trackingState)
                }
            }
            6 -> {
                val event = value as JobSiteEvent
                val rules = target as LocationMonitor
                AppLogger.log("handle passive js event: $event")
                val monitored = rules.monitoredSites
                // Events for sites outside the monitored set are dropped before the lock is taken.
                if (!monitored.contains(event.site.id)) return
                synchronized(rules.rules) {
                    // The first rule whose sites include the event's site wins, so a site listed
                    // in several rules reports only the first rule's orgId.
                    val match = rules.rules.firstOrNull { it.sites.contains(event.site.id) }
                    if (match == null) return
                    val siteId = match.orgId
                    AppLogger.log("site event for $siteId")
                    // On exit the last visit location is reported if known, falling back to the
                    // event's location, and every other transition reports the current location.
                    val loc = if (event.type == GeofenceTransition.EXIT) {
                        AppLogger.log("reporting last visit location ${event.lastVisitLocation}")
                        event.lastVisitLocation ?: event.location
                    } else {
                        AppLogger.log("reporting current location ${event.location}")
                        event.location
                    }
                    // tryEmit does not suspend, which keeps the synchronized block from
                    // suspending, and its result is not checked.
                    rules.eventFlow.tryEmit(SiteEvent(loc, event.site.id, siteId, event.type))
                }
            }
            7 -> {
                val form = value as FormController
                AppLogger.log("form content: $form")
                val viewModel = target as TimesheetEntryCreateViewModel
                // The state is reread and retried until the new form is written against an
                // unchanged value, so concurrent changes to other fields are kept.
                while (true) {
                    val state = viewModel.stateFlow
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(form = form))) return
                }
            }
            8 -> {
                val event = value as FormErrorType
                AppLogger.log("form event: $event")
                val viewModel = target as AddTaskViewModel
                if (event !is FormError) return
                // getAndSet(false) clears the submitting flag and reports whether it was set, so a
                // failed task_created result is tracked at most once per submission.
                if (viewModel.isSubmitting.getAndSet(false)) {
                    val analytics = viewModel.taskAnalytics.analytics
                    val name = EventProperty("result", ResultLabels.label(false))
                    analytics.track("task_created", listOf(name))
                }
                val state = viewModel.uiState
                // This uses the same retry pattern as kind 7, storing the form error instead of
                // the form.
                while (true) {
                    val current = state.value
                    val newState = current.copy(formError = event)
                    if (state.compareAndSet(current, newState)) return
                }
            }
            9 -> {
                val value = value as Boolean
                val holder = target as Function1Holder
                // Each emission replaces the previously stored Boolean, so the holder keeps only
                // the latest value.
                holder.value = value
            }
            10 -> {
                val event = value as ReportedEvent
                val tracker = target as FormEventTracker
                tracker.handleEvent(event)
            }
            else -> {
                // Any kind above 10 lands here, so it expects a FormController value and a
                // CreateProjectViewModel target.
                val form = value as FormController
                // Only the number of form commands is logged here, not the form itself.
                AppLogger.log(FormatHelpers.joinWithSeparator(form.commands.size, "form content: ", "}"))
                val viewModel = target as CreateProjectViewModel
                val state = viewModel.state
                state.value = state.value.copy(form = form)
            }
        }
    }
}
