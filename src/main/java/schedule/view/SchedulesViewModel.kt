package schedule.view

import adapters.AdapterRef
import analytics.AnalyticsScreen
import androidx.lifecycle.SavedStateHandle
import appstate.AppStateManager
import base.RouteArgs
import callbacks.CallbackRef
import com.obleza.android.schedules.api.SchedulesNavArgument
import errors.ExceptionHandler
import flows.MutableState
import flows.ReadOnlyState
import flows.StateImpl
import formatting.TextFormatter
import `j$`.time.LocalDate
import java.util.Date
import listeners.ListenerRef
import loading.SchedulesLoader
import logging.Logger
import maps.EmptyTypeMap
import navresults.ResultChannels
import people.Member
import providers.InstanceProvider
import results.Delivered
import results.ResultChannel
import results.ResultRequest
import session.SessionService
import suppliers.SupplierRef
import app.analytics2.AnalyticsManager
import updates.ViewModelLambda
import usecases.LoadSchedulesDataProvider
import viewmodels.BaseViewModel
import viewmodels.StateFlows

class SchedulesViewModel(
    savedStateHandle: SavedStateHandle,
    appStateManager: AppStateManager?,
    loadSchedulesDataUseCaseProvider: LoadSchedulesDataProvider,
    exceptionHandler: ExceptionHandler?,
    sessionService: SessionService,
    formatter: TextFormatter,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    val appStateManager: AppStateManager? = appStateManager
    val loadSchedulesDataUseCaseProvider: InstanceProvider = loadSchedulesDataUseCaseProvider
    val exceptionHandler: ExceptionHandler? = exceptionHandler
    val sessionService: SessionService = sessionService

    val resultChannel: ResultChannel = ResultChannels.forViewModel(this)

    val navArgument: SchedulesNavArgument = RouteArgs.fromSavedState(savedStateHandle, SchedulesNavArgument::class, EmptyTypeMap.INSTANCE) as SchedulesNavArgument

    val daySection: DayScheduleSection

    val rangeSection: RangeScheduleSection

    val agendaSection: AgendaScheduleSection

    val mutableUiState: MutableState

    val uiState: ReadOnlyState

    init {
        val dateInMillis = navArgument.dateInMillis
        val date: LocalDate? = if (dateInMillis != null) {
            androidx.core.view.l_2.n0(Date(dateInMillis.toLong()))
        } else {
            null
        }

        daySection = DayScheduleSection(
            loadSchedulesDataUseCaseProvider,
            sessionService,
            androidx.lifecycle.x0_2.i(this),
            ListenerRef(1, this, SchedulesViewModel::class.java, "onCalendarDaySelected", "onCalendarDaySelected(Ljava/time/LocalDate;)V", 0, 23),
            DayContentUpdatedRef(3, this, SchedulesViewModel::class.java, "onContentUpdated", "onContentUpdated(ZZ)V", 4)
        )

        rangeSection = RangeScheduleSection(
            loadSchedulesDataUseCaseProvider,
            sessionService,
            androidx.lifecycle.x0_2.i(this),
            AdapterRef(2, this, SchedulesViewModel::class.java, "onCalendarRangeSelected", "onCalendarRangeSelected(Ljava/time/LocalDate;Ljava/time/LocalDate;)V", 0, 2),
            CalendarContentUpdatedRef(3, this, SchedulesViewModel::class.java, "onContentUpdated", "onContentUpdated(ZZ)V", 4)
        )

        // The agenda starts at the date from the navigation argument, or today.
        agendaSection = AgendaScheduleSection(
            loadSchedulesDataUseCaseProvider,
            sessionService,
            androidx.lifecycle.x0_2.i(this),
            formatter,
            CallbackRef(1, this, SchedulesViewModel::class.java, "onCalendarDaySelected", "onCalendarDaySelected(Ljava/time/LocalDate;)V", 0, 26),
            date ?: LocalDate.now(),
            AgendaContentUpdatedRef(3, this, SchedulesViewModel::class.java, "onContentUpdated", "onContentUpdated(ZZ)V", 4)
        )

        val stateHolder = StateFlows.stateHolder(
            this,
            SupplierRef(0, this, SchedulesViewModel::class.java, "defaultState", "defaultState()Lcom/obleza/android/schedules/view/SchedulesUiModel\$State;", 0, 8),
            ViewModelLambda(this, 7),
            6
        )
        mutableUiState = stateHolder.first as MutableState
        uiState = stateHolder.second as ReadOnlyState
    }

    companion object {
        // Waits for a member pick and applies the picked member, if any.
        @JvmStatic
        suspend fun awaitMemberSelection(viewModel: SchedulesViewModel, request: ResultRequest) {
            val outcome = request.await()
            if (outcome is Delivered) {
                val member = outcome.value as? Member
                Logger.tree.log("member selected: " + member)
                if (member != null) {
                    viewModel.selectMember(member)
                }
            }
        }

        // Selecting a day also selects a three-day range starting at it.
        @JvmStatic
        fun onCalendarDaySelected(viewModel: SchedulesViewModel, date: LocalDate) {
            viewModel.daySection.selectDay(date)
            val range = viewModel.rangeSection
            val end = date.plusDays(2L)
            range.selectRange(date, end)
            viewModel.agendaSection.selectDay(date)
        }

        @JvmStatic
        fun onCalendarRangeSelected(viewModel: SchedulesViewModel, start: LocalDate, end: LocalDate) {
            viewModel.daySection.selectDay(start)
            viewModel.rangeSection.selectRange(start, end)
            viewModel.agendaSection.selectDay(start)
        }
    }

    override fun analyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.SCHEDULES
    }

    fun selectMember(member: Member) {
        // Replaces the member shown in the header, retrying until the state update wins.
        do {
            val state = mutableUiState as StateImpl
            val current = state.value
            val screenState = current as SchedulesScreenState
            val header = screenState.header
            val newHeader = if (header != null) {
                val onMemberClick = header.memberChip.onClick
                ScheduleHeader(
                    MemberChip(member, onMemberClick),
                    header.leadingAction,
                    header.middleAction,
                    header.trailingAction,
                    header.onSelection,
                    header.closingAction
                )
            } else {
                null
            }
        } while (!state.compareAndSet(current, screenState.copy(header = newHeader)))

        val days = daySection
        days.selectedMember = member
        val dayFilter = (days.loader as SchedulesLoader).memberFilter
        if (dayFilter != null) {
            dayFilter.select(member)
        }

        val range = rangeSection
        range.selectedMember = member
        val rangeFilter = (range.loader as SchedulesLoader).memberFilter
        if (rangeFilter != null) {
            rangeFilter.select(member)
        }
    }
}
