/*
 * Holds the state for a time entry details screen. It reads the details id, the entry id and the
 * start and end times from the navigation route in SavedStateHandle. It exposes the main screen
 * state, a separate delete-flow state and a single effect slot, each as a read-only StateFlow over
 * a mutable one. LoadEntrySuspend fills details using the navigator, fontsProviderClient and
 * componentHandler held here. Screen views are reported as TIME_ENTRY_DETAILS.
 */
package app.timesheet.details

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import androidx.recyclerview.widget.c2_2
import com.obleza.feature.timesheets.details.api.TimesheetEntryDetailsArgument
import app.timeentry.TimeEntryDetails
import app.fonts.FontsProviderClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lambdas.ViewModelLambdas
import log.Logger
import logging.loggerFor
import model.DateRange
import navigation.TimesheetDetailsNavigator
import app.analytics3.ScreenViewEvent
import app.ui2.ComponentHandler
import app.ui2.ScreenViewModel
import app.promo.createStateFlows
import java.util.Date

internal class TimesheetsDetailsViewModel(
    val componentHandler: ComponentHandler,
    val fontsProviderClient: FontsProviderClient,
    val navigator: TimesheetDetailsNavigator,
    val adapterHelper: c2_2,
    analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle,
) : ScreenViewModel(analyticsManager) {

    /**
     * This stays null until LoadEntrySuspend finds a group entry whose id matches detailsId, and
     * stays null if none matches.
     */
    var details: TimeEntryDetails? = null

    val logger: Logger = loggerFor(this)

    val detailsId: String = savedStateHandle.toRoute<TimesheetEntryDetailsArgument>().detailsId

    /**
     * Date(long) reads startTime and endTime as milliseconds since the epoch, giving the range
     * sent with the details request.
     */
    val dateRange: DateRange = savedStateHandle.toRoute<TimesheetEntryDetailsArgument>().let { argument ->
        DateRange(Date(argument.startTime), Date(argument.endTime))
    }

    val entryId: Long = savedStateHandle.toRoute<TimesheetEntryDetailsArgument>().entryId

    val mutableState: MutableStateFlow<TimesheetsDetailsState>

    val state: StateFlow<TimesheetsDetailsState>

    init {
        // The first flow is the writable state and the second is its read-only view, so every
        // update goes through mutableState.
        val flows = createStateFlows(this, ::defaultState, ViewModelLambdas(this, 25))
        mutableState = flows.first
        state = flows.second
    }

    val _deleteEntryState = MutableStateFlow(DeleteEntryState())

    /**
     * A null value means no effect is pending.
     */
    val _effect = MutableStateFlow<Any?>(null)

    val deleteEntryState: StateFlow<DeleteEntryState> = _deleteEntryState.asStateFlow()

    val effect: StateFlow<Any?> = _effect.asStateFlow()

    override fun screenViewEvent(): ScreenViewEvent {
        return ScreenViewEvent.TIME_ENTRY_DETAILS
    }

    fun setShowUneditableDialog(show: Boolean) {
        // copy changes only showUneditableDialog and keeps every other field and callback as it
        // was.
        mutableState.update { it.copy(showUneditableDialog = show) }
    }
}
