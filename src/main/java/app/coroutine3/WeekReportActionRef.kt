/*
 * Implements one callable reference type that carries a receiver and a case index, and invoke()
 * picks its behavior by that index. Each case casts the receiver to the view model or handler it
 * expects. It then either runs a side effect and returns Unit, or builds and returns a state
 * object or value. Several cases create further references, including new instances of this class
 * that point at other cases, so one state object can route its callbacks back into this
 * dispatcher. The caseIndex and the receiver type must match, or the cast throws
 * ClassCastException.
 */
package app.coroutine3

import app.callbacks.ReceiverLambda
import app.ui.lambdas.NoArgActionRef
import app.ui.lambdas.NoArgCallRef
import app.ui.lambdas.NoArgRef
import app.attribute.DateConstraints
import app.screens.DialogRef
import app.screens.SwitchRef
import app.compose.ArgRef
import androidx.core.view.l_2
import com.obleza.norsarix.core.ReportWorkWeek
import app.dispatch3.SetterRef
import app.calendar.SuspendArgRef
import iu.AppLog
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import app.timesheet.entries.TimesheetsEvent
import app.routes.MemberStatsEvent
import app.reports2.CalendarDialogState
import app.screens.ReceiverAction
import app.reports2.ReportMember
import app.account.AccountState
import app.account.AccountViewModel
import app.timesheet.details.PreDeleteState
import app.timesheet.details.TimesheetsDetailsViewModel
import gallery2.GalleryViewModel
import app.analytics3.ScreenViewEvent
import app.lifecycle.LoadingStateHandler
import app.resume.UnitRef
import app.di2.LicensesEvent
import app.projects2.TimesheetsViewModel
import app.navigation.notes.ScreenshotsEvent
import overview.ActivitiesOverviewState
import overview.ActivitiesOverviewViewModel
import overview.DisplayMode
import overview.GalleryState
import overview.SelectorRef
import app.licenses.LicensesViewModel
import app.dashboard.state.IdleState
import app.timer.ProjectPickerState
import app.timer.TrackerViewModel
import app.dashboard.state.CreateProjectEvent
import feature.more.MoreEvent
import feature.tracker.TrackerEvent
import action.empty.ScreenshotsViewModel
import glance.widget.MoreViewModel
import app.createproject.view.CreateProjectViewModel
import app.map.DashboardViewModel
import app.memberstats.MemberStatsViewModel
import schedule.view.SchedulesViewModel

/* Bound function references, dispatched by case index */
class WeekReportActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The name and signature handed to the superclass are not consulted here; only caseIndex
     * selects the branch, so two references with the same name but different indices behave
     * differently.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 hides the calendar dialog by calling setVisible(false) on the dialog object
            // inside the current state value, changing that object in place instead of copying the
            // state.
            0 -> {
                (this.receiver as WeeklyReportDetailsViewModel).uiState.value.calendarDialogState.setVisible(false)
                Unit
            }
            // Case 1 only records a calendar screen view; WeeklyReportDetailsViewModel binds its
            // onCalendarOpen callback to this index.
            1 -> {
                (this.receiver as WeeklyReportDetailsViewModel).analyticsManager.trackScreen(ScreenViewEvent.CALENDAR)
                Unit
            }
            2 -> {
                (this.receiver as AccountViewModel).confirmSignout()
                Unit
            }
            // Case 3 returns a new AccountState copied from DEFAULT, with close, sign-out and
            // delete bound to the view model's openSignoutDialog, openDeleteDialog and close
            // methods, while case 2 is the one that calls confirmSignout.
            3 -> {
                val viewModel = this.receiver as AccountViewModel
                val openSignoutDialog = NoArgCallRef(0, viewModel, AccountViewModel::class.java, "openSignoutDialog", "openSignoutDialog()V", 0, 23)
                val openDeleteDialog = DialogRef(0, viewModel, AccountViewModel::class.java, "openDeleteDialog", "openDeleteDialog()V", 0, 26)
                val close = NoArgRef(0, viewModel, AccountViewModel::class.java, "close", "close()V", 0, 20)
                AccountState.DEFAULT.copy(onClose = close, onSignout = openSignoutDialog, onDelete = openDeleteDialog)
            }
            4 -> {
                (this.receiver as TimesheetsDetailsViewModel).refresh()
                Unit
            }
            5 -> {
                val viewModel = this.receiver as TimesheetsDetailsViewModel
                // The callbacks are built inside the update lambda, and update retries that lambda
                // on a concurrent change, so they may be created more than once; each holds only
                // the view model.
                viewModel.uiState.update { state ->
                    val closeDialog = NoArgActionRef(0, viewModel, TimesheetsDetailsViewModel::class.java, "closePreDeleteDialog", "closePreDeleteDialog()V", 0, 25)
                    val confirm = ReceiverLambda(viewModel, 24)
                    // The cancel callback is another instance of this class with case 6, which
                    // sets preDeleteState back to null.
                    val cancel = WeekReportActionRef(0, viewModel, TimesheetsDetailsViewModel::class.java, "closePreDeleteDialog", "closePreDeleteDialog()V", 0, 6)
                    state.copy(preDeleteState = PreDeleteState(closeDialog, confirm, cancel))
                }
                Unit
            }
            6 -> {
                (this.receiver as TimesheetsDetailsViewModel).uiState.update { it.copy(preDeleteState = null) }
                Unit
            }
            // Case 7 returns a value instead of Unit: the status of the ReportWorkWeek receiver.
            7 -> {
                (this.receiver as ReportWorkWeek).status
            }
            8 -> {
                val viewModel = this.receiver as GalleryViewModel
                val onCloseClicked = NoArgActionRef(0, viewModel, GalleryViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 26)
                // The new GalleryState starts with its first two fields null and its date set to
                // the time at which invoke runs.
                GalleryState(null, null, Date(), onCloseClicked)
            }
            9 -> {
                (this.receiver as LoadingStateHandler).retry()
                Unit
            }
            10 -> {
                (this.receiver as TimesheetsViewModel).navigator.navigateTo(TimesheetsEvent)
                Unit
            }
            11 -> {
                (this.receiver as ActivitiesOverviewViewModel).analyticsManager.trackScreen(ScreenViewEvent.CALENDAR)
                Unit
            }
            12 -> {
                // Case 12 builds the initial ActivitiesOverviewState from the saved state,
                // starting in list mode with the default calendar dialog state.
                val viewModel = this.receiver as ActivitiesOverviewViewModel
                val displayMode = DisplayMode.LIST
                val savedState = viewModel.savedStateHandle
                var member = savedState.get<ReportMember>("activities.member")
                // A member saved under activities.member takes precedence; otherwise currentUser
                // must be non-null, because !! throws NullPointerException when it is null.
                if (member == null) {
                    // Fall back to the signed-in user
                    val user = viewModel.sessionService.currentUser!!
                    member = ReportMember(user.id, user.name, user.avatar, null)
                }
                // date and the one-element dates list read the same saved key with the same
                // fallback, so both start on the same day.
                val date = savedState.get<Date>("activities.date") ?: l_2.p0()
                val dates = listOf(savedState.get<Date>("activities.date") ?: l_2.p0())
                // Only an upper bound is set: no date later than the moment this state is built
                // can be chosen.
                val constraints = DateConstraints(max = Date())
                val onCloseClicked = NoArgRef(0, viewModel, ActivitiesOverviewViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 26)
                val switchDisplayMode = SwitchRef(1, viewModel, ActivitiesOverviewViewModel::class.java, "switchDisplayMode",
                    "switchDisplayMode(Lcom/obleza/feature/activities/overview/view/DisplayMode;)V", 0, 22)
                // This reference uses case 11, so opening the calendar here records the calendar
                // screen view for ActivitiesOverviewViewModel.
                val onCalendarOpen = WeekReportActionRef(0, viewModel, ActivitiesOverviewViewModel::class.java, "onCalendarOpen", "onCalendarOpen()V", 0, 11)
                val onCalendarDataPreload = SuspendArgRef(2, viewModel, ActivitiesOverviewViewModel::class.java, "onCalendarDataPreload",
                    "onCalendarDataPreload(Lcom/obleza/android/shared/components/calendar/CalendarSelection;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0, 3)
                val onOpenReportError = UnitRef(0, viewModel, ActivitiesOverviewViewModel::class.java, "onOpenReportError", "onOpenReportError()V", 0, 3)
                val setDate = SetterRef(1, viewModel, ActivitiesOverviewViewModel::class.java, "setDate", "setDate(Ljava/util/Date;)V", 0, 17)
                val openMemberSelector = SelectorRef(0, viewModel, ActivitiesOverviewViewModel::class.java, "openMemberSelector", "openMemberSelector()V", 0, 0)
                val openScreenshot = ArgRef(1, viewModel, ActivitiesOverviewViewModel::class.java, "openScreenshot",
                    "openScreenshot(Lcom/obleza/android/service/data/activity/ActivityScreenshot;)V", 0, 20)
                val monthDataSource = viewModel.monthDataSource
                val calendarDialogState = CalendarDialogState.DEFAULT
                ActivitiesOverviewState(
                    member, date, dates, constraints, calendarDialogState, null, monthDataSource, onCloseClicked,
                    onOpenReportError, displayMode, switchDisplayMode, onCalendarOpen, onCalendarDataPreload, setDate,
                    openMemberSelector, openScreenshot
                )
            }
            13 -> {
                (this.receiver as LicensesViewModel).navigator.navigateTo(LicensesEvent)
                Unit
            }
            14 -> {
                (this.receiver as TrackerViewModel).uiState.update { it.copy(dialog = null) }
                Unit
            }
            15 -> {
                (this.receiver as TrackerViewModel).confirm()
                Unit
            }
            16 -> {
                (this.receiver as TrackerViewModel).navigator.navigateTo(TrackerEvent)
                Unit
            }
            17 -> {
                // Because && evaluates the idle check first, the pending flag is cleared only
                // while tracking is idle; otherwise it stays set for a later call.
                val viewModel = this.receiver as TrackerViewModel
                // Shows the project picker once, only while tracking is idle
                if (viewModel.trackingState.value is IdleState && viewModel.navigator.pending.getAndSet(false)) {
                    // The picker gets the project list as it stands at this moment; this call does
                    // not refresh it afterwards.
                    val projects = viewModel.repository.projects.state.value
                    viewModel.projectPicker.update {
                        ProjectPickerState(ReceiverAction(viewModel, 8), projects.items, true)
                    }
                }
                Unit
            }
            18 -> {
                (this.receiver as ScreenshotsViewModel).navigator.navigateTo(ScreenshotsEvent)
                Unit
            }
            // Cases 19 and 20 both navigate to MoreEvent on a MoreViewModel.
            19 -> {
                (this.receiver as MoreViewModel).navigator.navigateTo(MoreEvent)
                Unit
            }
            20 -> {
                (this.receiver as MoreViewModel).navigator.navigateTo(MoreEvent)
                Unit
            }
            21 -> {
                val viewModel = this.receiver as CreateProjectViewModel
                val state = viewModel.uiState
                val pendingAction = state.value.pendingAction
                // With no pending action nothing happens; otherwise isSubmitting and actionStarted
                // are both set before execute runs.
                if (pendingAction != null) {
                    // The state is replaced by direct assignment rather than through update.
                    state.value = state.value.copy(isSubmitting = true)
                    viewModel.actionStarted.set(true)
                    pendingAction.execute()
                }
                Unit
            }
            22 -> {
                val viewModel = this.receiver as DashboardViewModel
                AppLog.debug("open create project")
                viewModel.navigator.navigateTo(CreateProjectEvent)
                Unit
            }
            // Case 23 is the last numbered case; any other index, including a negative one, falls
            // into the else branch, which reads the current settings from a SchedulesViewModel
            // receiver.
            23 -> {
                (this.receiver as MemberStatsViewModel).navigator.navigateTo(MemberStatsEvent)
                Unit
            }
            else -> (this.receiver as SchedulesViewModel).settings.current
        }
    }
}
