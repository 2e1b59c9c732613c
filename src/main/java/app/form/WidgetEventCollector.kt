// NULL is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import com.obleza.norsarix.core.LocationEventType

import app.timer.ScreenState
import app.timer.TrackerViewModel

import taskdetails.DescriptionUiState
import description.DescriptionViewModel
import taskdetails.IntegrationItem

import app.location4.DrivingRuleExecutor

import app.form2.FormError
import form.FormEvent
import form.FormState
import app.form2.ProcessingState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update

import applocation.AppLocation

import locationevents.AvailabilityChanged
import locationevents.LocationReceived
import locationevents.LocationSourceEvent

import app.tracking.LocationTracker
import app.tracking.TrackingAvailabilityEvent

import persistence.SaveLocationTask

import app.tasks.ProjectTaskResult

import results.ScreenResult

import app.timesheets.TimesheetEntryCreateViewModel

import app.dashboard2.WidgetEvent
import widget.WidgetEventProcessor

/**
 * Dispatches each emitted value by type, casting value and context for that branch. Any type
 * outside 0 to 7 treats the value as a ScreenState.
 */
class WidgetEventCollector(val context: Any, val type: Int) : FlowCollector<Any?> {

    /**
     * The scope argument is not used; this constructor always selects type 3, the widget event
     * branch.
     */
    constructor(scope: gr.a0_2, processor: WidgetEventProcessor) : this(processor, 3)

    suspend fun processWidgetEvent(event: WidgetEvent) {
        iu.d_2.a.a("Processing widget event: $event")
        val processor = context as WidgetEventProcessor
        // Looks up a handler by the event's type, and an event with no registered handler is
        // skipped. A failure thrown while processing is caught and passed to the failure call
        // instead of propagating out of emit.
        runCatching {
            val handler = processor.registry.handlers.value[event.type]
            if (handler != null) {
                processor.process(event, handler.action)
            }
            handler
        }.onFailure {
            iu.d_2.a.d(it, "Error processing widget event: $event")
        }
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val event = value as FormEvent?
                iu.d_2.a.a("form event: $event")
                val uiState = (context as FormViewModel).uiState
                when (event) {
                    is FormError -> uiState.update {
                        // Validity follows the error event: an event with errors marks the form
                        // invalid, and isLoading is cleared either way.
                        it.copy(isValid = !event.hasErrors, isLoading = false, error = event)
                    }
                    is ProcessingState -> uiState.update { it.copy(isProcessing = event.isProcessing) }
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val event = value as LocationSourceEvent
                val tracker = context as LocationTracker
                // A received location is recorded as a MOVE with the current site's id, or null
                // when no site is set, and then saved. An availability change is only forwarded,
                // and any other event type throws.
                if (event is LocationReceived) {
                    val loc = event.location
                    val session = tracker.session
                    val target = session.target.get()
                    iu.d_2.a.a("active receiving location : $loc for $target")
                    val site = session.site.get()
                    tracker.recordLocation(loc, LocationEventType.MOVE, site?.id)
                    r2.c_2.V(
                        tracker.locationRepository.locationDao.database,
                        false,
                        true,
                        SaveLocationTask(loc.time, loc.latitude, loc.longitude)
                    )
                } else {
                    if (event !is AvailabilityChanged) {
                        throw NoWhenBranchMatchedException()
                    }
                    tracker.availabilityEvents.tryEmit(TrackingAvailabilityEvent(event.isAvailable))
                }
            }
            2 -> {
                val result = value as ProjectTaskResult
                val viewModel = context as DescriptionViewModel
                // The whole ui state is rebuilt from each result, so fields the result does not
                // supply, such as the leading false, are reset every time. The lambdas capture
                // this result for the click handlers.
                viewModel.uiState.value = DescriptionUiState(
                    false,
                    result.title,
                    result.subtitle,
                    result.isChecked,
                    result.isEditable,
                    result.link,
                    result.items,
                    IntegrationItem(result.integrationName, result.integration.isEnabled),
                    result.showComplete,
                    result.status,
                    viewModel::onHeaderBack,
                    { viewModel.onIntegrationClick(result) },
                    { viewModel.onItemsClick(result) },
                    viewModel::onCompleteAction
                )
            }
            3 -> {
                val event = value as WidgetEvent
                processWidgetEvent(event)
            }
            4 -> {
                val result = context as Ref.ObjectRef<Any?>
                // The reference must start out holding NULL. The first value replaces it, even
                // when that value is null, so a second emission finds a taken element and throws.
                if (result.element !== NULL) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                result.element = value
            }
            5 -> {
                val state = value as FormState
                iu.d_2.a.a("form state: $state")
                val viewModel = context as TimesheetEntryCreateViewModel
                val ordinal = state.ordinal
                // Ordinals 1 and 2 end the screen with a true result. Every other state sets
                // validity, true only for VALID, and clears isLoading.
                if (ordinal != 1 && ordinal != 2) {
                    viewModel.uiState.update { it.copy(isValid = state == FormState.VALID, isLoading = false) }
                } else {
                    viewModel.navigator.navigate(ScreenResult(true))
                }
            }
            6 -> {
                val loc = value as AppLocation
                val executor = context as DrivingRuleExecutor
                // Rules are evaluated before the location reaches the processor, whose callback
                // reports the processed location back to the executor.
                executor.evaluate()
                executor.processor.process(loc) { executor.onLocationProcessed(loc) }
            }
            7 -> {
                val flag = value as Boolean
                (context as n1.f1_2<Boolean>).value = flag
            }
            else -> {
                val state = value as ScreenState
                (context as TrackerViewModel).screenState.value = state
            }
        }
    }
}
