/*
 * Routes values from several flows into view models, controllers and handlers, with one branch for
 * each selector value. Each emit casts target and value to the types its branch expects, so a
 * collector built with the wrong pairing throws ClassCastException on its first value. Branch 3 is
 * the exception: it returns quietly on a value of another type. Branches 4, 7 and 8 update shared
 * state flows with compareAndSet retry loops, so a concurrent writer's change is kept. Branch 2
 * writes its state with a single read and write.
 */
package app.callbacks

import android.net.Uri
import android.os.Build
import android.view.View
import app.actions.ValueController
import app.analytics.SubmissionAnalytics
import app.analytics3.EventProperty
import app.analytics3.InviteResult
import app.analytics3.TrackedItemType
import app.analytics3.TrackingSource
import app.coroutine2.ExperimentModuleImpl
import app.coroutines.util.AppUtils
import app.data.DataRefresher
import app.data.LoadingState
import app.dialog.InviteMemberViewModel
import app.events.CancelEvent
import app.events.NotificationEvent
import app.events.PostEvent
import app.flow6.SiteActionEvent
import app.flow6.SiteActionType
import app.form2.FormError
import app.form2.FormErrorType
import app.form2.FormStatus
import app.location.LocationTrackingController
import app.main.AppViewModel
import app.map.model.FlagItem
import app.navigation4.ActionRunner
import app.notification.events.TrackingEventReason
import app.status2.NotificationAction
import app.status2.NotificationChannel
import app.status2.NotificationHandler
import app.status2.NotificationMessage
import app.status2.NotificationRequest
import app.timesheets.TimesheetsAddTimeViewModel
import app.ui.content.GenericFormViewModel
import app.ui.lambdas.CoroutineStep
import app.ui4.SuspendTaskLambda
import com.obleza.norsarix.core.LocationReceiver
import com.obleza.norsarix.core.SiteTrackingRuleResult
import coroutines.CoroutineLauncher
import app.flow5.j_2
import logging.AppLogger
import options.ItemOptions
import reporting.report
import strings.containsIgnoreCase
import tracking.events.SiteRuleResultType
import tracking.events.SiteTrackingEvent
import tracking.events.SiteTrackingType
import tracking.events.TimeTrackingEvent
import tracking.events.TimeTrackingType
import tracking.events.TrackingEvent
import tracking.events.TrackingRequestResultType
import java.util.Date

// One collector for several flows: `selector` picks the branch, and each branch casts `value` and `target` to the types it handles.
internal class EventCollector(private val target: Any, private val selector: Int) : j_2<Any?> {
    /**
     * The selector is fixed at construction, so every value from one flow takes the same branch.
     * Any selector outside 0 to 9 falls to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            // The Unit value only signals a change. The view-change notice is sent only on API 34
            // and above, and older devices do nothing.
            0 -> {
                (value as Unit)
                val t = target as ClientReportTracker
                if (Build.VERSION.SDK_INT >= 34) {
                    InputUtils.notifyViewChange(t.getInputMethodManager(), t.first as View)
                }
            }
            // Any Number is accepted and converted. For example, an Int 3 is stored as 3.0f in
            // stateHolder.
            1 -> {
                val value = value as Number
                val floatValue = value.toFloat()
                val t = target as ValueController
                t.stateHolder.value = floatValue
            }
            2 -> {
                val form = value as SubmissionAnalytics
                val viewmodel = target as GenericFormViewModel<*>
                val stateFlow = viewmodel.state
                val state = stateFlow.value
                // canSubmit is true only when every parameter reports isValid().
                val canSubmit = form.parameters.all { field ->
                    field.isValid()
                }
                // copy keeps every other state field and replaces only enableSubmission and the
                // form snapshot.
                stateFlow.value = state.copy(enableSubmission = canSubmit, form = form)
            }
            3 -> {
                // A value that is not a SiteActionEvent ends emit without any logging or effect.
                val e = value as? SiteActionEvent ?: return
                val tracker = target as LocationTrackingController
                val controller = tracker
                val analytics1 = tracker.analyticsManager
                val receiver = tracker.receiver
                val context = tracker.context
                val alerts = tracker.debugAlerts
                val logger = AppLogger.logger
                val currentTracking = controller.currentTracking
                logger.log("received site action event " + e)
                val siteId = e.siteId
                val projectId = e.projectId
                val taskId = e.taskId
                val ds = e.siteName
                when (e.action) {
                    // The alert is shown before the projectId check, so it appears even when no
                    // request follows. A null projectId, or a missing LocationReceiver, ends the
                    // branch without a request or a report.
                    SiteActionType.TRACKING_START -> {
                        logger.log("requesting start tracking for project " + projectId + ", " + taskId + " on " + ds)
                        val context1 = context
                        val analytics = analytics1
                        alerts.show(context1, "Request start timer: " + projectId + " for " + ds)
                        if (projectId != null) {
                            val longValue: Long = projectId
                            val trackingReceiver = receiver.get() as LocationReceiver?
                            if (trackingReceiver == null) {
                                return
                            }
                            val result = trackingReceiver.requestStartTracking(longValue, taskId, Date())
                            logger.log("request start tracking result: " + result)
                            val defaultType = TrackedItemType.PROJECT
                            val value = true
                            // The item type is TASK when taskId is present and PROJECT otherwise.
                            // true marks a start, and the last argument is true only for a
                            // TRIGGERED result. For example, taskId 7 with TRIGGERED reports TASK,
                            // true, SITE, true.
                            report(
                                if (taskId != null) TrackedItemType.TASK else defaultType,
                                value,
                                analytics,
                                TrackingSource.SITE,
                                result == SiteTrackingRuleResult.TRIGGERED
                            )
                            // The same start flag and rule result also go to the controller
                            // together with the site, project and task ids.
                            controller.reportSiteDecision(value, result, siteId, longValue, taskId)
                        }
                    }
                    // Mirrors the start branch with the flag false. requestStopTracking gets
                    // projectId, which holds the same number as longValue.
                    SiteActionType.TRACKING_STOP -> {
                        logger.log("requesting stop tracking on " + ds)
                        val context1 = context
                        val analytics = analytics1
                        alerts.show(context1, "Request stop timer: " + projectId + " for " + ds)
                        if (projectId != null) {
                            val longValue: Long = projectId
                            val trackingReceiver = receiver.get() as LocationReceiver?
                            if (trackingReceiver == null) {
                                return
                            }
                            val result = trackingReceiver.requestStopTracking(projectId, taskId, Date())
                            logger.log("stop tracking result " + result)
                            val defaultType = TrackedItemType.PROJECT
                            val value = false
                            report(
                                if (taskId != null) TrackedItemType.TASK else defaultType,
                                value,
                                analytics,
                                TrackingSource.SITE,
                                result == SiteTrackingRuleResult.TRIGGERED
                            )
                            controller.reportSiteDecision(value, result, siteId, longValue, taskId)
                        }
                    }
                    // Geofence entry and exit request no tracking. They only publish an event
                    // keyed by the site name, with ENTER or EXIT as the reason.
                    SiteActionType.ENTER_GEOFENCE -> {
                        logger.log("entered JS " + siteId + " target is " + currentTracking)
                        controller.publishTrackingEvent(ds, TrackingEventReason.ENTER)
                    }
                    SiteActionType.EXIT_GEOFENCE -> {
                        logger.log("exited JS " + siteId + " target is " + currentTracking)
                        controller.publishTrackingEvent(ds, TrackingEventReason.EXIT)
                    }
                    // NONE is logged and has no other effect.
                    SiteActionType.NONE -> {
                        logger.log(("no action for site " + siteId))
                    }
                }
            }
            4 -> {
                val event = value as FormErrorType
                AppLogger.logger.log("form event: " + event)
                val viewmodel = target as InviteMemberViewModel
                // Only FormError values change anything. Other FormErrorType values are just
                // logged above.
                if (event is FormError) {
                    // getAndSet(false) lets only the first error after a submission record the
                    // failed invite. Later errors find the flag already false and track nothing.
                    if (viewmodel.isSubmitting.getAndSet(false)) {
                        viewmodel.analyticsManager.analytics.track("member_invited", AppUtils.singletonListOf(EventProperty("result", InviteResult.FAILED.label)))
                    }
                    val stateFlow = viewmodel.stateFlow
                    // Re-reads the latest state on every attempt, so a change made by another
                    // writer between the read and compareAndSet is kept, and only formError is
                    // replaced.
                    while (true) {
                        val prevState = stateFlow.value
                        val newState = prevState.copy(formError = event)
                        if (stateFlow.compareAndSet(prevState, newState)) {
                            break
                        }
                    }
                }
            }
            5 -> {
                val notifevent = value as NotificationEvent
                val handler = target as NotificationHandler
                // A CancelEvent carries a notification id. Every active notification with that id
                // is cancelled along with its own tag, so copies posted under different tags are
                // all removed.
                if (notifevent is CancelEvent) {
                    val eventId = notifevent.data
                    val scheduler = handler.notificationService
                    for (notification in (scheduler.notificationManager).value.activeNotifications) {
                        if (notification.id == eventId) {
                            scheduler.notificationManager.value.cancel(notification.tag, notification.id)
                        }
                    }
                    scheduler.logger.log("GROUP_" + eventId)
                } else if (notifevent is PostEvent) {
                    val action = notifevent.data
                    val iterator = action.cancelIdentifier
                    val title = action.title
                    val body = action.message
                    // With no referenceUrl, no Uri is parsed and the request carries a null
                    // action.
                    val uri = action.referenceUrl?.let { Uri.parse(it) }
                    val action1 = uri?.let { NotificationAction(uri = it) }
                    val alert = action.alert
                    val flag = action.important
                    val localDate = action.deliverAt
                    val notificationgroup = action.type
                    // Each PostEvent field is copied one to one into a NotificationRequest, which
                    // is scheduled on the Core channel.
                    handler.scheduleNotification(
                        NotificationRequest(
                            cancelIdentifier = iterator,
                            title = title,
                            message = body,
                            action = action1,
                            alert = alert,
                            important = flag,
                            deliverAt = localDate,
                            category = notificationgroup
                        ), NotificationChannel.Core
                    )
                }
            }
            6 -> {
                // The emitted value is ignored. A refresh starts only when the source's current
                // state is not a LoadingState, so a load already in progress is not started again.
                val handler1 = target as DataRefresher
                if (handler1.source.current() !is LoadingState) {
                    DataRefresher.refreshData(handler1, true)
                }
            }
            7 -> {
                val e = value as TrackingEvent
                val module = target as ExperimentModuleImpl
                // The state is handled in two phases. First it records whether a start succeeded.
                // Once usedTimer is true and the organisation has no tracked time, it waits for a
                // successful stop. When seen is true, neither phase runs.
                val ttfvState = module.ttfvState
                if (!ttfvState.value.seen && !ttfvState.value.usedTimer) {
                    val usedTimer: Boolean
                    if (e is TimeTrackingEvent) {
                        // For example, a TimeTrackingEvent of type START_REQUEST with result
                        // SUCCESS gives true. Any other event, even a stop, writes false, and
                        // usedTimer stays false until a start succeeds.
                        usedTimer = e.type == TimeTrackingType.START_REQUEST && e.result == TrackingRequestResultType.SUCCESS
                    } else if (e is SiteTrackingEvent) {
                        usedTimer = e.type == SiteTrackingType.START_REQUEST && e.result == SiteRuleResultType.TRIGGERED
                    } else {
                        usedTimer = false
                    }
                    val logger = AppLogger.logger
                    logger.log(("updating ttfv start state: usedTimer " + usedTimer))
                    // setState receives the rebuilt state on every attempt, before compareAndSet
                    // confirms it. If another writer changed ttfvState in between, the loop
                    // rebuilds from the new value and calls setState again.
                    do {
                        val prevState = ttfvState.value
                        val newState = prevState.copy(usedTimer = usedTimer)
                        module.setState(newState)
                    } while (!ttfvState.compareAndSet(prevState, newState))
                } else if (!ttfvState.value.seen && ttfvState.value.usedTimer && !ttfvState.value.orgHasTimeTracked) {
                    val usedTimer: Boolean
                    if (e is TimeTrackingEvent) {
                        usedTimer = e.type == TimeTrackingType.STOP_REQUEST && e.result == TrackingRequestResultType.SUCCESS
                    } else if (e is SiteTrackingEvent) {
                        usedTimer = e.type == SiteTrackingType.STOP_REQUEST && e.result == SiteRuleResultType.TRIGGERED
                    } else {
                        usedTimer = false
                    }
                    val logger = AppLogger.logger
                    logger.log(("updating ttfv stop state: usedTimer " + usedTimer))
                    if (usedTimer) {
                        val job = module.ttfvJob
                        // A job that is still active is left running, so repeated stop events do
                        // not start a second one. A finished job is cancelled and then replaced.
                        if (job == null || !job.isActive) {
                            val job = module.ttfvJob
                            job?.cancel(null)
                            logger.log("starting ttfv activity refresh 10")
                            // The new Job is stored in ttfvJob, so the check above sees it on the
                            // next successful stop.
                            module.ttfvJob =
                                CoroutineLauncher.launch(
                                    module.coroutineScope, null, null, SuspendTaskLambda(
                                        module,
                                        null,
                                    ), 3
                                )
                        }
                    }
                }
            }
            8 -> {
                val formEvent = value as FormStatus
                val logger = AppLogger.logger
                logger.log(("form state: " + formEvent))
                val target = target as TimesheetsAddTimeViewModel
                val status = formEvent
                // Statuses with ordinal 1 or 2 emit a FlagItem(true) and leave the state
                // unchanged. Every other status goes through the retry loop below.
                if (status.ordinal == 1 || status.ordinal == 2) {
                    target.viewModelScope.emit(FlagItem(true))
                } else {
                    val target = target.state
                    while (true) {
                        val prevState = target.value
                        // Submission is enabled only for VALID, and submitting is cleared for
                        // every status that reaches this loop.
                        val newState = prevState.copy(enableSubmission = status == FormStatus.VALID, submitting = false)
                        if (target.compareAndSet(prevState, newState)) {
                            break
                        }
                    }
                }
            }
            9 -> {
                val value = value as NotificationMessage
                val eventName = value.message
                // Messages that contain "signed in", in any letter case, are dropped. For example,
                // "User Signed In" is never forwarded to refreshRequests.
                if (!containsIgnoreCase(eventName, "signed in", true)) {
                    (target as AppViewModel).refreshRequests.emit(value)
                }

            }
            else -> {
                // In this branch the value is the ActionRunner and the target is the ItemOptions,
                // which is passed in through a new CoroutineStep.
                val action = value as ActionRunner
                action.run(CoroutineStep(28, target as ItemOptions, null))
            }
        }
    }
}
