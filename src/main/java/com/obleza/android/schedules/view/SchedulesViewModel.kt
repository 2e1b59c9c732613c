/*
 * Drives the schedules screen by keeping day, multi-day and list state holders in step with one
 * selected date and member. All three holders share the same use-case provider, session service
 * and viewModelScope, and each gets a click handler bound to this view model. The start date is
 * read once from saved state, falling back to today when it is missing or not numeric, and is
 * passed only to the list holder. The companion helpers send a date, range or member choice out to
 * the holders.
 */
package com.obleza.android.schedules.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obleza.android.shared.utils.BaseViewModel
import d9.viewModelStateFactory
import df.toLocalDate
import ei.SessionService
import gh.ScheduleEffect
import java.time.LocalDate
import java.util.Date
import jh.LoadSchedulesDataUseCase
import jh.Router
import jo.Provider
import kh.DayClickHandler
import kh.DayStateHolder
import kh.EventsProvider
import kh.InitialStateProvider
import kh.ListClickHandler
import kh.ListStateHolder
import kh.MemberHeader
import kh.MultiDayClickHandler
import kh.MultiDayStateHolder
import kotlinx.coroutines.flow.update
import ne.ScheduleUseCases
import qj.EventChannelFactory
import qj.SelectionRequest
import qj.SelectionResult
import ri.DateFormatters
import rj.MemberRepository
import wf.AnalyticsManager
import xf.ScreenType
import yq.Logger
import zh.ScheduleOwner

internal class SchedulesViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: MemberRepository,
    loadSchedulesDataUseCaseProvider: ScheduleUseCases.Factory,
    val router: Router,
    val sessionService: SessionService,
    formatter: DateFormatters,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    /**
     * Held as a Provider so the three holders below get their LoadSchedulesDataUseCase instances
     * from one shared source.
     */
    private val loadSchedulesDataUseCaseProvider: Provider<LoadSchedulesDataUseCase> =
        loadSchedulesDataUseCaseProvider

    private val eventChannel = EventChannelFactory.create<ScheduleEffect>(this)

    // The "date" argument holds epoch milliseconds and is consumed once.
    private val initialDate = savedStateHandle.remove<String>("date")?.toLongOrNull()?.let {
        Date(it).toLocalDate()
    } ?: LocalDate.now()

    internal val dayStateHolder = DayStateHolder(
        provider = this.loadSchedulesDataUseCaseProvider,
        sessionService = sessionService,
        viewModelScope = viewModelScope,
        clickHandler = DayClickHandler(this),
    )

    internal val multiDayStateHolder = MultiDayStateHolder(
        provider = this.loadSchedulesDataUseCaseProvider,
        sessionService = sessionService,
        viewModelScope = viewModelScope,
        clickHandler = MultiDayClickHandler(this),
    )

    private val listStateHolder = ListStateHolder(
        loadSchedulesDataUseCaseProvider = this.loadSchedulesDataUseCaseProvider,
        sessionService = sessionService,
        viewModelScope = viewModelScope,
        formatter = formatter,
        clickHandler = ListClickHandler(this),
        initialDate = initialDate,
    )

    private val states = viewModelStateFactory(
        InitialStateProvider(this),
        EventsProvider(savedStateHandle, this),
    )

    internal val uiState = states.flow
    internal val events = states.event


    override fun screenType(): ScreenType {
        return ScreenType.Schedules
    }

    /**
     * Replaces the header with one for the new member and keeps the previous header's click
     * action, while null content stays null. After the state update, the member goes to the day
     * and multi-day holders and, if they are attached, to their controllers. The list holder is
     * not told about the member.
     */
    internal fun updateSelectedMember(member: ScheduleOwner) = uiState.update {
        it.copy(
            content = it.content?.copy(
                header = MemberHeader(member, it.content.header.onClick),
            ),
        )
    }.also {
        dayStateHolder.selectedMember = member
        dayStateHolder.dataSource.controller?.selectMember(member)
        multiDayStateHolder.selectedMember = member
        multiDayStateHolder.dataSource.controller?.selectMember(member)
    }

    companion object {
        /**
         * Suspends until the selection request finishes. Only a Selected result whose value is a
         * ScheduleOwner changes anything. A Selected value of another type is logged as null and
         * dropped, and any other result is ignored.
         */
        suspend fun SchedulesViewModel.awaitMemberSelection(request: SelectionRequest) {
            val response = request.await()
            if (response is SelectionResult.Selected) {
                val selectedMember = response.value as? ScheduleOwner
                Logger.log("member selected: $selectedMember")
                selectedMember?.also(::updateSelectedMember)
            }
        }

        /**
         * The multi-day view gets a range that ends two days after the chosen day, so picking day
         * D spans D to D plus 2.
         */
        fun selectDate(model: SchedulesViewModel, date: LocalDate) {
            model.run {
                dayStateHolder.select(date)
                multiDayStateHolder.selectRange(date, date.plusDays(2L))
                listStateHolder.select(date)
            }
        }

        /**
         * Only startDate reaches the day and list holders, and only the multi-day holder uses
         * endDate.
         */
        fun SchedulesViewModel.selectDateRange(startDate: LocalDate, endDate: LocalDate) {

            dayStateHolder.select(startDate)
            multiDayStateHolder.selectRange(startDate, endDate)
            listStateHolder.select(startDate)
        }
    }
}
