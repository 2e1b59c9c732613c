// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.norsarix.app.service.NorsarixService2

import destinations.NavigateBack

import drivingrules.LocationWrapperHandler

import form.FormContent
import app.form2.FormError
import form.FormEvent
import form.FormState
import app.form2.ProcessingState

import geofence.GeofenceTransition

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update

import applocation.AppLocation

import metrics.ResultValues

import app.navigation4.ResultHandle

import persistence.SaveLocationTask

import app.createproject.view.CreateProjectViewModel

import siterules.GeofenceCommand
import siterules.GeofenceCommandEvent
import siterules.GeofenceMonitor
import app.flow6.LocationMonitor
import siterules.RuleAction
import app.flow6.SiteActionEvent

import addtask.view.AddTaskViewModel

import app.timesheets.TimesheetEntryCreateViewModel
import app.timesheets.TimesheetsAddTimeViewModel

import app.tracker.state.BreakTrackerState
import app.tracker.state.EmptyTrackerState
import app.tracker.state.TrackerState
import app.tracker.state.WorkTrackerState

/**
 * Dispatches each emitted value by arity and casts both value and receiver to the types that
 * branch expects, so a mismatched pairing fails at the cast. Any arity outside 0 to 10 takes the
 * last branch, which reads the value as a FormState.
 */
class FormEventCollector(val receiver: Any, val arity: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (arity) {
            0 -> {
                // Only the content field changes. Because update retries its lambda when the state
                // changed meanwhile, other fields written concurrently are kept.
                val content = value as FormContent
                iu.d_2.a.a("form content: $content")
                (receiver as FormViewModel).uiState.update { it.copy(content = content) }
            }
            1 -> {
                val interaction = value as Interaction
                val interactions = receiver as SnapshotStateList<Interaction>
                // Keeps only the interactions still in progress. Each start event is added, and
                // its matching end event removes the start it refers to, so a press followed by a
                // release leaves the list as before. Unlisted interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            2 -> {
                (receiver as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, so collection stops right after the first
                // element. The exception carries this collector as its owner.
                throw AbortFlowException(this)
            }
            3 -> {
                (receiver as n1.y1_2<Any?>).value = value
            }
            4 -> {
                val loc = value as AppLocation
                evaluateRules(loc)
            }
            5 -> {
                val transition = value as GeofenceTransition
                val monitor = receiver as GeofenceMonitor
                // The rule lookup and the command choice happen under a lock on the rules list
                // object. A transition for a geofence with no matching rule emits nothing.
                val rules = monitor.rules
                synchronized(rules) {
                    val rule = monitor.rules.firstOrNull { it.geofenceId == transition.geofence.id }
                    if (rule != null) {
                        val events = monitor.geofenceEvents
                        // ordinal 0 is an enter transition, ordinal 1 an exit
                        val command = when (transition.type.ordinal) {
                            // For example, an entering transition on a rule whose onEnter is TRACK
                            // yields REQUEST_START_TRACKING. Any other action yields DO_NOTHING,
                            // which is still emitted.
                            0 -> when (rule.onEnter) {
                                RuleAction.TRACK -> GeofenceCommand.REQUEST_START_TRACKING
                                RuleAction.NOTIFY -> GeofenceCommand.NOTIFY_ENTER
                                else -> GeofenceCommand.DO_NOTHING
                            }
                            1 -> when (rule.onExit) {
                                RuleAction.TRACK -> GeofenceCommand.REQUEST_STOP_TRACKING
                                RuleAction.NOTIFY -> GeofenceCommand.NOTIFY_EXIT
                                else -> GeofenceCommand.DO_NOTHING
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        events.tryEmit(
                            GeofenceCommandEvent(rule.geofenceId, transition.geofence.name, rule.projectId, rule.taskId, command)
                        )
                    }
                }
            }
            6 -> {
                // A null event leaves the state untouched, and a FormEvent subtype other than
                // these two throws. An error also clears isLoading.
                val event = value as FormEvent?
                iu.d_2.a.a("form event: $event")
                val uiState = (receiver as TimesheetEntryCreateViewModel).uiState
                when (event) {
                    is FormError -> uiState.update { it.copy(isLoading = false, error = event) }
                    is ProcessingState -> uiState.update { it.copy(isProcessing = event.isProcessing) }
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                val content = value as FormContent
                iu.d_2.a.a("form content: $content")
                (receiver as TimesheetsAddTimeViewModel).uiState.update { it.copy(content = content) }
            }
            8 -> {
                // The location itself is not passed on; the handler only learns that an update
                // arrived.
                val loc = value as AppLocation
                iu.d_2.a.a("Wrapper location update received: $loc")
                (receiver as LocationWrapperHandler).onLocationUpdate()
            }
            9 -> {
                // Break and work states rebuild the notification, the empty state clears it, and
                // any other TrackerState subtype throws.
                val state = value as TrackerState
                val flow = (receiver as NorsarixService2).trackerNotification
                if (state is BreakTrackerState) {
                    // The offset is read from the current notification before update runs:
                    // startedAt 12345 gives 345. With no current notification it is null.
                    val offset = flow.value?.startedAt?.mod(1000)
                    val isVisible = state.timer.isVisible
                    // A hidden timer with no existing notification keeps the flow null. A hidden
                    // timer still replaces a notification that already exists.
                    flow.update { if (!isVisible && it == null) null else com.bumptech.glide.c_2.r(state, offset) }
                } else if (state is WorkTrackerState) {
                    val offset = flow.value?.startedAt?.mod(1000)
                    val isVisible = state.timer.isVisible
                    flow.update { if (!isVisible && it == null) null else com.bumptech.glide.c_2.s(state, offset) }
                } else {
                    if (state !is EmptyTrackerState) {
                        throw NoWhenBranchMatchedException()
                    }
                    flow.update { null }
                }
            }
            10 -> {
                val event = value as ResultHandle
                if (event.key == "projectSelector") {
                    (receiver as AddTaskViewModel).onProjectSelected(event)
                }
            }
            else -> {
                val state = value as FormState
                iu.d_2.a.a("form state: $state")
                val s = receiver as CreateProjectViewModel
                val event = NavigateBack
                val navigator = s.navigator
                val isSubmitting = s.isSubmitting
                // Ordinals 1 and 2 both clear the submitting flag and navigate back. Only ordinal
                // 1 also tracks project_created with a true result, and every other state stays on
                // the screen.
                when (state.ordinal) {
                    1 -> {
                        isSubmitting.set(false)
                        s.analyticsTracker.analytics.track("project_created", mapOf("result" to ResultValues.of(true)))
                        navigator.navigate(event)
                    }
                    2 -> {
                        isSubmitting.set(false)
                        navigator.navigate(event)
                    }
                    else -> {
                        // Update the form state
                        val uiState = s.uiState
                        // isValid is true only for FormState.VALID. isLoading is cleared for every
                        // state that reaches here.
                        uiState.value = uiState.value.copy(isValid = state == FormState.VALID, isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Saves the location first. Then, while holding the lock on the rules list, it emits one
     * SiteActionEvent per rule, so with no rules only the save happens.
     */
    suspend fun evaluateRules(loc: AppLocation) {
        val s = receiver as LocationMonitor
        r2.c_2.V(
            s.locationRepository.locationDao.database,
            false,
            true,
            SaveLocationTask(loc.time, loc.latitude, loc.longitude)
        )
        val rules = s.rules
        synchronized(rules) {
            for (rule in s.rules) {
                val events = s.ruleEvents
                // The store's site ids are re-read for each rule and joined with that rule's own
                // site ids.
                val siteIds = s.siteRepository.store.sites.value.map { it.id }
                events.tryEmit(SiteActionEvent(loc, rule.id, k7.w_2.O(siteIds + rule.siteIds.toList())))
            }
        }
    }
}
