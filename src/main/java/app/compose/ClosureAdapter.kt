/*
 * Adapts one class into many single-argument callbacks. Each instance holds a bound receiver, and
 * invoke casts both the argument and that receiver to the types its caseId expects. It then either
 * calls a method on the receiver, launches a coroutine in the receiver's viewModelScope, or
 * submits an event to the receiver's scope. Cases 1, 12, 15, 25 and the fallback branch hand a
 * Closure to a core model's change-listener setter. Every case returns Unit except 9, which
 * returns the handler's result. A caseId paired with a receiver or argument of another type fails
 * at the cast.
 */
package app.compose

import android.app.Activity
import android.content.Intent
import androidx.core.view.l_2
import androidx.lifecycle.viewModelScope
import app.account.Identifier
import app.actions.CoroutineBlock
import app.actions.WidgetCoroutine
import activity2.ActivityScreenshot2
import app.list.TimeActivityParams
import app.calendar.ContentGroupInfo
import app.calendar.ReportsViewModel
import app.calendar2.CalendarRepository
import app.coroutine3.WeeklyReportDetailsViewModel
import app.coroutines3.MemberSelectorViewModel
import app.dashboard.state.MemberWrapper
import app.dispatch3.ProjectListViewModel
import app.dispatch4.ProjectItemBase
import app.dispatch4.ProjectTrackingViewModel
import app.event.TimedEvent
import feature.signup.view.SignUpViewModel
import app.graph.WeeklyReportsViewModel
import app.map.DashboardViewModel
import app.map.ui.MapViewModel
import app.map.ui.SelectedMember
import overview.GalleryViewModel
import app.projects2.WeekViewModel
import projectselector.ProjectSelectorViewModel
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import schedule.view.SchedulePresenter
import schedule.view.SchedulesViewModel
import app.service.ServiceEntry
import app.service.ServiceHelper
import app.signin.IdentifierHandler
import app.timer.TrackerViewModel
import app.tracking.ValueHolder
import com.bumptech.glide.d_2
import com.obleza.norsarix.core.ActivitiesModel
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.MembersSites
import com.obleza.norsarix.core.TimeEntryModel
import com.obleza.norsarix.core.TimesheetsModel
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Bound single-argument function references; caseId selects which receiver method runs.
class ClosureAdapter(
	arity: Int,
	receiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	private val caseId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
	/**
	 * receiver is the object bound through FunctionReferenceImpl, so whoever builds an adapter
	 * must pair caseId with the matching receiver type. OrgSelectorViewModel, for example, binds
	 * itself with caseId 0.
	 */
	override fun invoke(o1: Any?): Any? {
		when (caseId) {
			0 -> {
				val k = o1 as OrganizationEntry
				val vm = receiver as OrgSelectorViewModel
				// The work runs in viewModelScope, so it is cancelled if the view model is cleared
				// while it is still running.
				vm.viewModelScope.launch(block = OrgSelectorTask(0, vm, k, null))
				return Unit
			}

			1 -> {
				val closure = o1 as Closure
				val model = receiver as ActivitiesModel
				model.setOnChanged(closure)
				return Unit
			}

			2 -> {
				val s = o1 as String
				val vm = receiver as MemberSelectorViewModel
				vm.onSearchTermChanged(s)
				return Unit
			}

			3 -> {
				val intValue = o1 as Int
				val vm = receiver as ProjectListViewModel
				vm.selectFilter(intValue)
				return Unit
			}

			4 -> {
				val intValue = o1 as Int
				val vm = receiver as ProjectListViewModel
				vm.selectFilter(intValue)
				return Unit
			}

			5 -> {
				val a0 = o1 as ProjectItemBase
				val vm = receiver as ProjectTrackingViewModel
				// The selection is reset whether or not stopTracking succeeds. The analytics event
				// is sent only when stopTracking returns true for the item's key.
				vm.resetSelectionId()
				val f1 = vm.trackerServiceModule
				val e1 = a0.key
				if (f1.stopTracking(e1)) {
					ValueHolder.trackEvent(d_2.M(e1), false, vm.analyticsManager)
				}
				return Unit
			}

			6 -> {
				val s = o1 as String
				val vm = receiver as ProjectTrackingViewModel
				vm.setSearchText(s)
				return Unit
			}

			7 -> {
				val s = o1 as String
				val vm = receiver as ProjectSelectorViewModel
				vm.searchProjects(s)
				return Unit
			}

			8 -> {
				val v = o1 as ContentGroupInfo
				val vm = receiver as ReportsViewModel
				val state = vm.state
				// Tab ordinal 0 reads from repository and ordinal 1 reads from documentApi. Any
				// other ordinal throws NoWhenBranchMatchedException.
				val o2 = when (state.value.selectedTab.ordinal) {
					0 -> vm.repository
					1 -> vm.documentApi
					else -> throw NoWhenBranchMatchedException()
				}
				// The filter must already hold a date range. A null range throws here, before any
				// coroutine is launched.
				val range = state.value.filter.dateRange!!
				// Combines the filter's range with the clicked group's member, project and date,
				// and leaves the other slots null.
				val a1Params = TimeActivityParams(range, null, v.member, null, v.project, v.date)
				vm.viewModelScope.launch(block = CoroutineBlock(o2, a1Params, vm, null, 10))
				return Unit
			}

			9 -> {
				val e = o1 as Identifier
				val callback = receiver as IdentifierHandler
				return callback.handleIdentifier(e)
			}

			10 -> {
				val vm = receiver as ServiceHelper
				val lock = vm.lock
				lock.lock()
				// Entries are copied to a list under the lock, so iteration happens after unlock.
				// The finally block releases the lock even if the copy throws.
				val iterable = try {
					vm.entries.values.toList()
				} finally {
					lock.unlock()
				}
				val iterator = iterable.iterator()
				if (iterator.hasNext()) {
					iterator.next() as ServiceEntry
					throw NullPointerException()
				}
				return Unit
			}

			11 -> {
				val s = o1 as String
				val vm = receiver as SignUpViewModel
				// The email is written into state first, so validate checks the new value.
				vm.state.update { it.copy(email = s) }
				vm.validate()
				return Unit
			}

			12 -> {
				val closure = o1 as Closure
				val model = receiver as MembersSites
				model.setOnChanged(closure)
				return Unit
			}

			13 -> {
				val s = o1 as String
				val vm = receiver as MapViewModel
				vm.setMessage(s)
				return Unit
			}

			14 -> {
				val intValue = o1 as Int
				val vm = receiver as MapViewModel
				// The int is a day offset from the selected member's route date, counted in UTC.
				// For example, -1 on a route dated March 1 gives February 28 or 29, because
				// Calendar carries across month and year ends. If no member is selected, only
				// selectLocation runs.
				vm.selectLocation()
				val c1 = vm.stateFlow.value.selectedItem
				val e2 = c1 as? SelectedMember
				if (e2 != null) {
					val b3 = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
					b3.time = e2.routes.date
					b3.add(Calendar.DAY_OF_YEAR, intValue)
					val date = b3.time
					vm.viewModelScope.launch(block = WidgetCoroutine(12, vm, date, null))
				}
				return Unit
			}

			15 -> {
				val closure = o1 as Closure
				val model = receiver as DomainDataModel
				model.setOnChange(closure)
				return Unit
			}

			16 -> {
				val intValue = o1 as Int
				val vm = receiver as WeeklyReportsViewModel
				vm.onReportSelected(intValue)
				return Unit
			}

			17 -> {
				val intValue = o1 as Int
				val vm = receiver as WeeklyReportDetailsViewModel
				vm.onWeekItemClicked(intValue)
				return Unit
			}

			18 -> {
				val intValue = o1 as Int
				val vm = receiver as CalendarRepository
				vm.updateCount(intValue)
				return Unit
			}

			19 -> {
				val intValue = o1 as Int
				val vm = receiver as WeekViewModel
				vm.selectWeekItem(intValue)
				return Unit
			}

			20 -> {
				val j = o1 as ActivityScreenshot2
				val vm = receiver as GalleryViewModel
				val state = vm.state
				// This is the tapped screenshot's position. A missing summary or screenshot list
				// gives 0, and a screenshot not found in the list gives -1.
				val s1 = state.value.activityDaySummary?.screenshots?.indexOf(j) ?: 0
				val z1 = vm.scope
				// A null user throws here, before any event is submitted.
				val a1 = state.value.user!!
				val c1 = a1.id
				val b1 = state.value.date
				z1.submit(
					TimedEvent(
						userId = c1,
						date = b1,
						index = s1,
					)
				)
				return Unit
			}

			21 -> {
				val activity = o1 as Activity
				val vm = receiver as TrackerViewModel
				// The flag is set before the system request is launched, so it stays set even if
				// startActivity throws.
				vm.wifiScanRequested.set(true)
				activity.startActivity(Intent("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE"))
				return Unit
			}

			22 -> {
				val x = o1 as ReportMember
				val vm = receiver as DashboardViewModel
				vm.scope.submit(MemberWrapper(x))
				return Unit
			}

			23 -> {
				val date = o1 as LocalDate
				SchedulesViewModel.selectDay(receiver as SchedulesViewModel, date)
				return Unit
			}

			24 -> {
				val intValue = o1 as Int
				val vm = receiver as SchedulePresenter
				// intValue indexes weeks directly, so it must lie in 0 until weeks.size. Both
				// bounds of the chosen week pass through l_2.n0 before settings is invoked.
				val a = vm.eventFlow.value.weekSelectorState.weeks[intValue]
				vm.settings.invoke(l_2.n0(a.startDate), l_2.n0(a.endDate))
				return Unit
			}

			25 -> {
				val closure = o1 as Closure
				val model = receiver as TimeEntryModel
				model.setOnChanged(closure)
				return Unit
			}

			else -> {
				val closure = o1 as Closure
				val model = receiver as TimesheetsModel
				model.setOnChanged(closure)
				return Unit
			}
		}
	}
}
