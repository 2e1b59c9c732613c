/*
 * Sends values from many unrelated flows through one FlowCollector: the integer kind picks the
 * branch in emit, and the target is cast to the type that branch expects. Most branches cast the
 * value and write it into the target's state. Form validation and processing results go into
 * view-model state flows, geofence transitions become tracking events, notification state goes to
 * the service's notification manager, and auth state goes to the session view model. If kind and
 * target do not match, the first cast throws a ClassCastException, so callers must pair them
 * correctly.
 */
package app.form

import androidx.lifecycle.viewModelScope
import app.auth.AuthState
import authsession.AuthSessionUiState
import app.session2.AuthSessionViewModel
import com.norsarix.app.service.NorsarixService2
import com.obleza.norsarix.core.LocationEventType
import app.dashboard2.StartupPhase
import app.dashboard2.WidgetManager
import app.dashboard2.WidgetServices
import app.dialog.InviteMemberViewModel
import app.coroutine2.ExperimentModuleImpl
import app.form2.FormController
import app.form2.FormError
import forms.FormValidation
import app.form2.ProcessingState
import forms.ProcessingStateOrError
import geofence.GeofenceTransition
import geofence.JobSiteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import tracking.notification.CombinedNotificationState
import app.splash.EmptyMarker
import app.splash.NullableLong
import app.timesheets.TimesheetsAddTimeViewModel
import app.tracking.LocationTracker

/**
 * Routes each collected value to the handler selected by [kind], acting on [target].
 */
class EventCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Calls handleAppEvent once for each entry from configs(), passing that entry's appCallbacks.
     * One try wraps the whole loop, so a throwable from one entry skips the entries after it and
     * is logged instead of reaching the collector's caller.
     */
    suspend fun processAppEvent(phase: StartupPhase) {
        val manager = target as WidgetManager

        AppLogger.d("Processing app event: $phase")
        try {
            val configs = manager.widgetConfigResolver.configs()
            for ((_, config) in configs) {
                val appCallbacks = config.appCallbacks
                manager.handleAppEvent(phase, appCallbacks)
            }
        } catch (error: Throwable) {
            AppLogger.e("Error processing app event: $phase, with $error")
        }
    }

    override suspend fun emit(value: Any?) {
        // kind is fixed at construction, so every value this collector receives goes through the
        // same branch.
        when (kind) {
            0 -> {
                val validation = value as FormValidation
                AppLogger.d("form state: $validation")

                val viewModel = target as FormViewModel
                when (validation) {
                    // An invalid result leaves formState unchanged here. It starts a coroutine
                    // that waits for a new organization to appear and drops the returned entry.
                    FormValidation.INVALID -> viewModel.viewModelScope.launch {
                        viewModel.awaitSessionsSettled()
                    }
                    else ->
                        viewModel.formState.update {
                            // Any non-INVALID value clears submitting. enableSubmission is true
                            // only for VALID.
                            it.copy(
                                enableSubmission = validation == FormValidation.VALID,
                                submitting = false
                            )
                        }
                }
            }
            1 -> {
                val event = value as JobSiteEvent

                val receiver = target as LocationTracker
                val trackingState = receiver.trackingState
                // currentSite holds the site the tracker treats as occupied, and both ENTER and
                // EXIT read and write it.
                val currentSite = trackingState.currentSite
                AppLogger.d("active receiving site event for ${trackingState.activeTarget.get()}")
                when (event.type) {
                    GeofenceTransition.ENTER -> {
                        val site = event.site
                        val location = event.location

                        // An enter is recorded only when no site is current. Entering an
                        // overlapping geofence while inside another emits nothing and keeps the
                        // first site current.
                        if (currentSite.get() == null) {
                            currentSite.set(site)

                            receiver.emitTrackingEvent(location, LocationEventType.ENTER, site.id)
                        }
                    }
                    GeofenceTransition.EXIT -> {
                        val location = event.location
                        // The exit applies to whichever site is current, regardless of event.site.
                        // It is swapped for nextSite() in a single getAndSet. For example, with A
                        // current and nextSite() returning B, this emits EXIT for A, then ENTER
                        // for B. If nextSite() is null, only EXIT for A is emitted.
                        val exitingSite = currentSite.getAndSet(trackingState.nextSite())
                        val enteredSite = currentSite.get()
                        AppLogger.d("on site exit ${Pair(exitingSite, enteredSite)}")

                        // Null when no site was current, in which case no EXIT is emitted.
                        exitingSite?.run {
                            receiver.emitTrackingEvent(location, LocationEventType.EXIT, id)
                        }

                        enteredSite?.run {
                            receiver.emitTrackingEvent(location, LocationEventType.ENTER, id)
                        }
                    }
                }
            }
            2 -> {
                val form = value as FormController
                AppLogger.d("form content: ${form.commands.size}}")
                val state = (target as InviteMemberViewModel).state
                // copy replaces only the form field and keeps the rest of the invite state.
                state.value = state.value.copy(form = form)
            }
            // The emitted value is never read, so every emission on this flow is treated as an
            // organization change.
            3 -> {
                (target as WidgetServices).widgetEventsProcessor.emitAppEvent(StartupPhase.ORG_CHANGED)
            }
            4 -> this.processAppEvent(value as StartupPhase)
            5 -> {
                // Only true triggers initialization, and each true emission calls initialize
                // again.
                if (value as Boolean) {
                    (target as ExperimentModuleImpl).initialize()
                }
            }
            6 -> {
                val event = value as ProcessingStateOrError?

                AppLogger.d("form event: $event")

                val viewModel = target as TimesheetsAddTimeViewModel
                // A null event or any other subtype matches no branch and is only logged. An error
                // sets submitError without touching isFormProcessing, and a processing state
                // leaves any earlier submitError in place.
                when (event) {
                    is FormError -> viewModel.state.update { it.copy(submitError = event) }
                    is ProcessingState -> viewModel.state.update { it.copy(isFormProcessing = event.active) }
                }
            }
            7 -> {
                val state = value as CombinedNotificationState
                val helper = (target as NorsarixService2).trackerNotificationManager

                // Every combined state is forwarded as is, so the notification is refreshed on
                // each emission.
                helper.updateNotification(state)
            }
            else -> {
                // Any kind outside 0–7 falls into this auth-state branch.
                val state = value as AuthState

                val viewModel = target as AuthSessionViewModel
                val scope = viewModel.scope

                // Every auth emission resets the session UI state to AuthSessionUiState(false)
                // before branching.
                viewModel.state.value = AuthSessionUiState(false)
                when (state) {
                    AuthState.SignedIn -> {
                        val pendingResume = viewModel.systemServiceModule.pendingResume
                        // If a pending resume exists and has not resumed, EmptyMarker is submitted
                        // to the scope. Otherwise onSignedIn runs in the view model's scope.
                        if (pendingResume != null && !pendingResume.resumed) {
                            scope.submit(EmptyMarker)
                        } else {
                            viewModel.viewModelScope.launch {
                                viewModel.onSignedIn()
                            }
                        }
                    }
                    else -> {
                        // Every state other than SignedIn submits NullableLong(null).
                        scope.submit(NullableLong(null))
                    }
                }
            }
        }
    }

    /**
     * Builds a kind 4 collector over the manager, so each emitted StartupPhase goes through
     * processAppEvent.
     */
    constructor(
        scope: CoroutineScope,
        manager: WidgetManager
    ) : this(manager, 4)
}
