/*
 * Prepares the state for creating a time entry. Construction decodes the navigation route (with
 * WrappedLocalDateNavType for the date), builds a state and event pair through createTimedState,
 * and launches a coroutine in viewModelScope. That coroutine asks a result handle for the value
 * stored under "memberSelector". When that value is a ReportMember, it is kept in resultFlow and
 * turned into a TimeEntryFormModel through the form factory's system service, and the model is
 * stored in formModel. trackEntryCreated reports the outcome of creation to analytics.
 */
package app.timesheets

import androidx.core.view.toDate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.actions.SharedStateHolder
import app.analytics2.AnalyticsManager
import app.analytics3.EventProperty
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.core3.SystemManager
import app.fonts.FontsProviderClient
import app.form2.FormError
import app.lambdas.WrapperAdapter
import app.logging.AppLogger
import app.navigation4.ActionHandler
import app.navigation4.ApiSuccess
import app.navigation4.ResultHandle
import app.navigation4.RestoredHandleCollector
import app.reports2.ReportMember
import app.session.OrganizationManager
import app.status.statusText
import app.timeentry2.TimeEntryFormFactory
import app.timeentry2.TimeEntryFormModel
import app.ui2.AnalyticsViewModel
import app.ui2.createTimedState
import app.ui4.DateFormats

import com.norsarix.utils.WrappedLocalDate
import com.obleza.feature.timesheets.create.api.TimesheetEntryCreateArgument

import java.time.LocalDate

import kotlin.reflect.typeOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TimesheetEntryCreateViewModel(
    savedStateHandle: SavedStateHandle,
    formProvider: WrapperAdapter,
    stateMapper: FontsProviderClient,
    format: DateFormats,
    sessionServiceApi: OrganizationManager,
    navResultRestoreHandler: RestoredHandleCollector,
    analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

    /**
     * Falls back to today's date when the route carries no date, and is the date used for the
     * created form.
     */
    private val defaultDate: LocalDate
    private val entryId: Long?
    val eventFlow: SharedFlow<*>
    private val formProvider: WrapperAdapter
    private val stateMapper: FontsProviderClient
    private val format: DateFormats
    private val navResultHandler: RestoredHandleCollector
    private val navResultStore: ActionHandler
    private val sessionService: OrganizationManager
    private val stateFlow: MutableStateFlow<TimesheetsAddTimeState>
    private val stateFlows: SharedStateHolder
    /**
     * Holds the latest member returned by the selector; it stays null until one arrives.
     */
    private val resultFlow: MutableStateFlow<ReportMember?>

    internal var callback: Job? = null

    /**
     * Stays null until a selected member's form has been loaded.
     */
    var formModel: TimeEntryFormModel? = null

    init {
        this.formProvider = formProvider
        this.stateMapper = stateMapper
        this.format = format
        this.sessionService = sessionServiceApi
        this.navResultHandler = navResultRestoreHandler
        this.navResultStore = lifecycleScopeOf(this)
        // toRoute needs a NavType for every custom property type in the route; this entry lets the
        // WrappedLocalDate argument be decoded, with false passed as isNullableAllowed.
        val navArgsMap = mapOf(
            typeOf<WrappedLocalDate>() to WrappedLocalDateNavType(false)
        )
        val itemArgs = savedStateHandle.toRoute<TimesheetEntryCreateArgument>(navArgsMap)
        val date = itemArgs.wrappedDate.date
        // LocalDate.now() is read once, at construction, so the default date does not move forward
        // if the view model outlives the day.
        this.defaultDate = date ?: LocalDate.now()
        this.entryId = itemArgs.memberId
        this.stateFlows = createTimedState(
            this,
            ::defaultState,
            ::handleEvent
        )
        this.resultFlow = MutableStateFlow(null)
        // The holder exposes an untyped source and target; these casts assume createTimedState
        // built a MutableStateFlow of TimesheetsAddTimeState and a SharedFlow, and construction
        // throws ClassCastException otherwise.
        this.stateFlow = stateFlows.source as MutableStateFlow<TimesheetsAddTimeState>
        this.eventFlow = stateFlows.target as SharedFlow<*>
        // This runs last in init, after every field handleMemberSelection reads has been set;
        // viewModelScope cancels the coroutine when the view model is cleared.
        viewModelScope.launch {
            handleMemberSelection(navResultStore)
        }
    }

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.TIME_ENTRY_CREATE
    }

    /**
     * Turns a member into a form model for defaultDate by converting that date with toDate,
     * unwrapping the factory's SystemManager and asking its service for a form for
     * member.getMember(). A null member instead copies a FormError into the current state, leaving
     * the other fields as they were, and returns null.
     */
    private suspend fun loadEntry(member: ReportMember?): TimeEntryFormModel? {
        if (member == null) {
            stateFlow.update {
                it.copy(
                    formError = FormError(
                        title = "Error",
                        message = "The entry cannot be loaded this time.",
                        fields = ArrayList(),
                        action = "",
                        hasTitle = true
                    )
                )
            }
            return null
        }

        val date = toDate(defaultDate)

        // Both casts throw if the adapter or the factory supplies a different type.
        val formFactory = formProvider.formFactory as TimeEntryFormFactory
        val systemServices = formFactory.systemServices as SystemManager
        val service = systemServices.getSystemService()
        val entryForm = service.createTimeEntryForMember(member.getMember(), date)

        return TimeEntryFormModel(entryForm)
    }

    /**
     * Only an ApiSuccess leads anywhere. Any other result, or a success whose value is not a
     * ReportMember (logged as null), leaves resultFlow and formModel unchanged.
     */
    private suspend fun handleMemberSelection(handle: ResultHandle) {
        val result = handle.saveHandle("memberSelector", navResultHandler)
        if (result is ApiSuccess) {
            val member = result.value as? ReportMember
            AppLogger.log("receiver completed: $member")
            if (member != null) {
                // This is set before loading starts, so the selection is visible while loadEntry
                // runs.
                resultFlow.value = member
                formModel = loadEntry(member)
            }
        }
    }

    /**
     * Sends a time_entry_created event whose single result property is the text statusText gives
     * for the boolean.
     */
    fun trackEntryCreated(result: Boolean) {
        analyticsManager.analytics.track(
            "time_entry_created",
            listOf(EventProperty("result", statusText(result)))
        )
    }
}
