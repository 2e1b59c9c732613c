/*
 * Holds the inputs and mutable state for editing one timesheet time entry. It decodes the member
 * id, entry id and start/end timestamps from the navigation route in the SavedStateHandle. It also
 * exposes the repository and use case that EntryLoadAction calls, and keeps the selected entry
 * that action writes. UI state and events come from a UiEffects holder built at construction.
 */
package app.timesheets

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.analytics2.AnalyticsManager
import app.analytics3.EventProperty
import app.analytics3.ScreenViewEvent
import app.analytics.values.statusText
import app.coroutine.CoroutineDispatchers
import app.ui4.DateFormats
import app.lifecycle.lifecycleScopeOf
import app.fonts.FontsProviderClient
import app.reports.DateRange
import app.session.OrganizationManager
import app.timeentry.TimeEntryDetails
import app.timeentry2.TimeEntryFormModel
import app.usecase.ContextHolder
import app.viewmodel.AnalyticsViewModel
import app.ui2.UiEffects
import com.obleza.feature.timesheets.create.api.TimesheetEntryEditArgument
import java.util.Date

class TimesheetsAddTimeViewModel(
    savedStateHandle: SavedStateHandle,
    val dataSource: CoroutineDispatchers,
    val timesheetRepository: FontsProviderClient,
    val useCase: ContextHolder,
    val format: DateFormats,
    val sessionServiceApi: OrganizationManager,
    analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

    override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.TIME_ENTRY_EDIT

    var selectedEntry: TimeEntryDetails? = null

    var sessionState: TimeEntryFormModel? = null

    val viewModelScope = lifecycleScopeOf(this)

    /**
     * Each of these three properties decodes the route again from savedStateHandle; Date reads the
     * timestamps as epoch milliseconds.
     */
    val entryId = savedStateHandle.toRoute<TimesheetEntryEditArgument>().timeEntryId

    val dateRange = savedStateHandle.toRoute<TimesheetEntryEditArgument>().let { argument ->
        DateRange(
            startDate = Date(argument.startDateTs),
            endDate = Date(argument.endDateTs)
        )
    }

    val timesheetId = savedStateHandle.toRoute<TimesheetEntryEditArgument>().memberId

    val stateHolder = UiEffects.createState(this, ::defaultState, { handleEvent(it) }, 6)
    /**
     * These must stay below stateHolder because properties initialize top to bottom; placed above
     * it, they would read an uninitialized holder.
     */
    val state = stateHolder.state
    val events = stateHolder.events

    /**
     * The boolean is sent as the result property, converted through statusText, on the
     * time_entry_edited event.
     */
    fun trackTimeEntryEdited(state: Boolean) {
        val analytics = tracking.analytics
        analytics.track("time_entry_edited", listOf(EventProperty("result", state.statusText)))
    }

}
