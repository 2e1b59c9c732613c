/*
 * Sends a one-argument call to one of many view model actions, chosen by the kind value fixed at
 * construction. invoke casts the receiver and the argument to the types each kind expects, so a
 * kind paired with the wrong receiver or argument throws ClassCastException. Several branches
 * first update a state flow and then read the result to drive follow-up calls, so the order of
 * steps inside a branch matters. Kind 0 forwards to ProjectListViewModel.launchJob. Every kind
 * outside 0 to 18 falls through to the schedule branch.
 */
package app.dispatch3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.view.l_2
import app.account.AccountViewModel
import app.account.DeleteDialogState
import app.calendar.ReportsViewModel
import app.collections.Collections2
import app.compose.wrappers.RateBannerViewModel
import app.dispatch4.ProjectItemBase
import app.dispatch4.ProjectItemsViewModel
import app.dispatch4.TaskHolder
import app.graph.SharedKey
import app.graph.WeeklyReportsViewModel
import app.jobs.list.ScheduledJobsViewModel
import app.loading.LoadState
import app.logging.AppLogger
import app.map.ui.MapViewModel
import app.map.ui.MemberSortingOption
import app.map.ui.MemberSortingState
import app.projects2.DayViewModel
import app.projects2.TimesheetsViewModel
import app.reports2.DataStatus2
import app.reports2.DateRange2
import app.reports2.TaskItem
import app.screens2.SignInViewModel
import app.timeentry.TimeEntryDetails
import app.timesheet.entries.DatedEntry
import app.timesheet.entries.EntryItem
import app.tracker.state.TaskTrackable
import about.AboutViewModel
import feature.signup.view.SignUpViewModel
import overview.GalleryViewModel
import schedule.view.ListViewState
import schedule.view.ScheduleViewModel
import signin.ui.AuthMode
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.RecentLocations
import com.obleza.norsarix.core.SchedulesModel
import com.obleza.norsarix.core.TaskModel
import java.time.LocalDate
import java.util.Date
import kotlin.jvm.internal.o_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

/**
 * The first six parameters go straight to o_2, and only kind is kept here to pick the branch.
 */
class ReferenceDispatcher(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, private val kind: Int) :
    o_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                ProjectListViewModel.launchJob(receiver as ProjectListViewModel, p1 as TaskItem)
            }

            1 -> {
                (receiver as RateBannerViewModel).showFeedbackStep((p1 as Number).toInt())
            }

            2 -> {
                (receiver as ProjectItemsViewModel).events.dispatch(TaskHolder(((p1 as ProjectItemBase).key as TaskTrackable).source))
            }

            3 -> {
                (receiver as ScheduledJobsViewModel).updateSearch(p1 as String)
            }

            4 -> {
                (receiver as ReportsViewModel).setSelectedIndex((p1 as Number).toInt())
            }

            5 -> {
                // The state is updated first, then the name is stored under the key "name", and
                // only then does validation run.
                val name = p1 as String
                val viewModel = receiver as SignUpViewModel
                viewModel.stateFlow.update { it.copy(name = name) }
                viewModel.inputStore.save(name, "name")
                viewModel.validate()
            }

            6 -> {
                (receiver as RecentLocations).setOnChanged(p1 as Closure)
            }

            7 -> {
                val option = p1 as MemberSortingOption
                val viewModel = receiver as MapViewModel
                // Only the option changes and the existing label is kept; a sorting dialog that is
                // null stays null, and an open dialog gets the new option marked.
                viewModel.stateFlow.update {
                    it.copy(
                        memberSorting = MemberSortingState(option, it.memberSorting.label),
                        sortingDialog = it.sortingDialog?.copy(selected = option)
                    )
                }
                // The repository's selection is set to the same option, so it stays in step with
                // the screen state.
                viewModel.sortingRepository.selectedSorting.update { option }
            }

            8 -> {
                val index = (p1 as Number).toInt()
                val viewModel = receiver as WeeklyReportsViewModel
                // updateAndGet returns the state after the change, so tabs already holds the new
                // index when it is checked below.
                val tabs = viewModel.stateFlow.updateAndGet { it.copy(tabs = it.tabs.copy(selectedIndex = index)) }.tabs
                viewModel.stateFlow.update {
                    // The member is set to currentMember only when the selected tab is ME, and is
                    // cleared to null for any other tab.
                    it.copy(member = if (tabs.selectedItem() == SharedKey.ME) viewModel.currentMember else null)
                }
                viewModel.onScopeChanged(tabs.selectedItem())
            }

            9 -> {
                val version = p1 as String
                with(receiver as AboutViewModel) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(
                            ClipData.newPlainText(
                                "Version",
                                version
                            )
                        )
                }
            }

            10 -> {
                val input = p1 as String
                (receiver as AccountViewModel).stateFlow.update { state ->
                    state.copy(deleteDialog = state.deleteDialog?.let {
                        // Confirmation is enabled only when the typed text equals "delete"
                        // ignoring case, so "DELETE" enables it and "delet" does not; with no open
                        // dialog the state stays null.
                        DeleteDialogState(it.title, it.message, input, it.onConfirm, input.equals("delete", ignoreCase = true))
                    })
                }
            }

            11 -> {
                (receiver as SignInViewModel).onSignInClicked(p1 as AuthMode)
            }

            12 -> {
                (receiver as SchedulesModel).setOnChanged(p1 as Closure)
            }

            13 -> {
                val index = (p1 as Number).toInt()
                val viewModel = receiver as DayViewModel
                viewModel.stateFlow.update {
                    it.copy(daySelectorState = it.daySelectorState.copy(selectedIndex = index))
                }
                // The same index selects the day and indexes days, so an index outside days throws
                // at days[index]. The range sent has the same start and end day.
                val days = viewModel.stateFlow.value.daySelectorState.days
                viewModel.selectedDate.value = viewModel.stateFlow.value.daySelectorState.getSelectedDay()
                viewModel.rangeListener.onRangeSelected(DateRange2(days[index], days[index]))
            }

            14 -> {
                val viewModel = receiver as TimesheetsViewModel
                val targetDate = l_2.m0(p1 as LocalDate)
                val dayViewModel = viewModel.dayViewModel
                val dayState = dayViewModel.stateFlow
                val days = dayViewModel.buildDays(targetDate)
                // dayIndex is -1 when no built day matches the target date.
                val dayIndex = days.indexOfFirst { l_2.P(it, targetDate) }
                dayState.update {
                    it.copy(
                        daySelectorState = it.daySelectorState.copy(days = days, selectedIndex = dayIndex),
                        entries = it.entries.copy(LoadState.IDLE, Collections2.empty(), DataStatus2.NONE)
                    )
                }
                dayViewModel.selectedDate.value = dayState.value.daySelectorState.getSelectedDay()
                dayViewModel.rangeListener.onRangeSelected(
                    DateRange2(
                        dayState.value.daySelectorState.getSelectedDay(),
                        dayState.value.daySelectorState.getSelectedDay()
                    )
                )
                val weekState = viewModel.weekViewModel.stateFlow
                // The week range picker is touched only when it has ranges to choose from.
                if (weekState.value.rangePicker.ranges.isNotEmpty()) {
                    weekState.update { current ->
                        // Index of the range that contains the target date, or -1
                        val rangeIndex = weekState.value.rangePicker.ranges.indexOfFirst {
                            // Both bounds are inclusive and compared in milliseconds, so with
                            // start 100, end 200 and target 200 the range matches; if no range
                            // matches, the selected index becomes -1.
                            targetDate.time >= it.start.time && it.end.time >= targetDate.time
                        }
                        current.copy(rangePicker = current.rangePicker.copy(selectedIndex = rangeIndex))
                    }
                }
            }

            15 -> {
                val details = p1 as TimeEntryDetails
                val viewModel = receiver as TimesheetsViewModel
                val row = viewModel.stateFlow.value.selectedRow
                // Kinds 15 and 16 do nothing when no row is selected, because the event needs the
                // row's owner.
                if (row != null) {
                    val owner = row.info.owner
                    AppLogger.log(details.toString())
                    viewModel.events.dispatch(EntryItem(owner, details))
                }
            }

            16 -> {
                val date = p1 as Date
                val viewModel = receiver as TimesheetsViewModel
                val row = viewModel.stateFlow.value.selectedRow
                if (row != null) {
                    viewModel.events.dispatch(DatedEntry(row.info.owner, date))
                }
            }

            17 -> {
                (receiver as GalleryViewModel).setDate(p1 as Date)
            }

            18 -> {
                (receiver as TaskModel).setOnChange(p1 as Closure)
            }

            else -> {
                // This branch handles every kind not listed above.
                with(receiver as ScheduleViewModel) {
                    // The option is selected first, so the day read next comes from the updated
                    // state. The cast to ListViewState throws if the view state is of any other
                    // type.
                    selectOption((p1 as Number).toInt(), null)
                    dataSource.invoke(l_2.n0((viewStateFlow.value as ListViewState).daySelectorState.getSelectedDay()))
                }
            }
        }
    }

}
