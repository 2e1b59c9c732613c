/*
 * Holds the state of a week-calendar screen: it keeps the selected date, builds the seven-day
 * WeekCalendar around it and loads that day's schedule from a loader. createStateFlows sets up the
 * state and event flows and is handed loadSchedule to run; each loader result rewrites the state
 * with a rebuilt calendar. selectDate moves the selection, rebuilds the week's days only when
 * needed and passes the date on to the loader.
 */
package schedule.view

import app.coroutines.CoroutineContextProvider
import app.schedule.ScheduleSettings
import calendar.WeekCalendar
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import javax.inject.Provider
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import loader.ScheduleLoader
import loader.ScheduleRequest
import model.DateRange
import model.Member
import session.SessionServiceApi
import util.createStateFlows
import util.datesBetween
import util.isSameDay
import util.toDate
import viewmodel.BaseScheduleViewModel

class ScheduleViewModel(
    scheduleLoaderProvider: Provider<ScheduleLoader>,
    sessionServiceApi: SessionServiceApi,
    coroutineContextProvider: CoroutineContextProvider,
    val settings: ScheduleSettings,
    config: ScheduleConfig
) : BaseScheduleViewModel<ScheduleLoader, SessionServiceApi>(scheduleLoaderProvider.get(), sessionServiceApi, config) {

    var member: Member? = null

    var selectedDate: LocalDate = LocalDate.now()

    val events: SharedFlow<ScheduleEvent>

    val state: MutableStateFlow<ScheduleUiState>

    /**
     * The initial state holds only a calendar built around today, with no previous calendar to
     * reuse.
     */
    init {
        val flows = createStateFlows(
            { ScheduleUiState(calendar = buildCalendar(selectedDate, firstDayOfWeek(), null)) },
            coroutineContextProvider,
            { loadSchedule() }
        )
        events = flows.events
        state = flows.state
    }

    suspend fun loadSchedule() {
        // The member is resolved once from the current session and reused afterwards
        if (member == null) {
            member = sessionServiceApi.currentSession().member()
        }
        val firstDayOfWeek = firstDayOfWeek()
        val date = selectedDate.toDate()
        val scheduleFlow = scheduleLoader.load(ScheduleRequest(member, DateRange(date, date)))
        // collectLatest suspends for as long as the loader's flow emits; each result becomes
        // dataStatus, and the calendar is rebuilt from selectedDate as it is at that moment,
        // reusing the previous calendar when the week is unchanged.
        scheduleFlow.collectLatest { result ->
            state.update {
                it.copy(
                    calendar = buildCalendar(selectedDate, firstDayOfWeek, it.calendar),
                    dataStatus = result
                )
            }
        }
    }

    fun buildCalendar(date: LocalDate, firstDayOfWeek: DayOfWeek, calendar: WeekCalendar?): WeekCalendar {
        val selected = date.toDate()
        val today = LocalDate.now().toDate()
        val weekStart = date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek)).toDate()
        // For a Wednesday with Monday as first day, weekStart is the Monday before and weekEnd is
        // the following Monday minus one, the Sunday; a Monday date starts its own week.
        val weekEnd = date.with(TemporalAdjusters.next(firstDayOfWeek)).minusDays(1L).toDate()
        // A changed today also counts as a new week, so a calendar built before midnight is
        // rebuilt with the new today.
        val sameWeek = calendar != null &&
            calendar.days.first() == weekStart &&
            calendar.days.last() == weekEnd &&
            today == calendar.today
        // Same week and same day: only the selection moves
        if (calendar != null && sameWeek) {
            val index = calendar.days.indexOfFirst { it.isSameDay(selected) }
            // A selected day missing from the days falls back to index 0, here and in the fresh
            // calendar below.
            return calendar.copy(selectedIndex = if (index >= 0) index else 0)
        }
        val days = datesBetween(weekStart, weekEnd)
        val index = days.indexOfFirst { it.isSameDay(selected) }
        return WeekCalendar(
            days,
            today,
            if (index < 0) 0 else index,
            this::onDayItemClicked,
            this::isDaySelectable
        )
    }

    fun selectDate(date: LocalDate) {
        selectedDate = date
        val firstDayOfWeek = firstDayOfWeek()
        val weekStart = date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        // Offset from the week start, for example 2 for a Wednesday when Monday is first; the
        // current calendar must hold more days than this index.
        val dayIndex = abs(ChronoUnit.DAYS.between(weekStart, date)).toInt()
        // Rebuild the week's days only when the selected date is not already shown at its position
        val days = if (state.value.calendar.days[dayIndex] != date.toDate()) {
            datesBetween(
                weekStart.toDate(),
                date.with(TemporalAdjusters.next(firstDayOfWeek)).minusDays(1L).toDate()
            )
        } else {
            null
        }
        updateSelection(dayIndex, days)
        scheduleLoader.selectDate(date.toDate())
    }

    /**
     * A null days list keeps the current days; today and the callbacks stay unchanged.
     */
    fun updateSelection(selectedIndex: Int, days: ArrayList<Date>?) {
        state.update {
            it.copy(
                calendar = it.calendar.copy(
                    days = days ?: it.calendar.days,
                    selectedIndex = selectedIndex
                )
            )
        }
    }
}
