/*
 * Works like ReceiverActionLambda: a zero-argument FunctionReferenceImpl whose invoke uses kind to
 * pick one receiver type and one action. The actions include sending close or navigation events,
 * calling load and reload methods, compare-and-set updates of state flows, and building complete
 * initial screen states wired with callbacks back into the same view model. Kinds 5, 18, 20, 27
 * and 28 return the object they build, and the rest return Unit. Some kinds serve as callbacks
 * inside states built by ReceiverActionLambda, such as kind 16 for the map's close button. The
 * receiver must match the type its kind casts to, or the cast throws.
 */
package app.ui.lambdas

import androidx.lifecycle.viewModelScope
import app.account.AccountState
import app.account.AccountViewModel
import app.account.SignOutDialogState
import accountconfirm2.AccountConfirmViewModel
import app.analytics.values.AnalyticsValues
import app.analytics2.AnalyticsManager
import app.analytics2.Param
import app.auth.AuthManager
import app.lifecycle.BugReportViewModel
import app.calendar.StateLambdaFactory
import app.compose.CallbackReference
import app.coroutines.Coroutines
import app.destinations.StartDestination
import app.defaults.DefaultHolder
import app.flow.StateFlowImpl
import app.form.CreateOrganizationFormState
import app.form.FormViewModel
import app.graph.WeeklyReportsViewModel
import app.graph.events.WeeklyReportsClosed
import imageviewer.ImageViewerViewModel
import app.imageviewer.events.ImageViewerEvent
import app.invoke.NullaryInvoker
import app.jobs.ClosePicker
import app.jobs.DeferredAction
import app.jobs.LaunchedTask
import app.location4.RuleSetManager
import app.map.events.MapClosed
import app.map.model.MapItemFlag
import app.map.ui.MapViewModel
import app.map.ui.State
import org.quavofen.mode.ModeChooserViewModel
import app.navigation.destinations.MemberDestination
import app.solrolin.JoinOrganizationViewModel
import app.zenvilio.ContinueOrgSelection
import app.overview.OverviewViewModel
import app.overview.RowContent
import app.overview.events.OverviewClosed
import app.reports.FunctionReferenceFactory
import app.calendar.GroupingDialogState
import app.reports.GroupingOptions
import app.calendar.ReportScreenState
import app.calendar.ReportsViewModel
import app.compose.ClosureAdapter
import app.screens.DashboardMemberViewModel
import app.screens.DispatchingFunction1
import app.screens.FunctionDispatcher
import app.screens.FunctionRefAdapter
import app.screens.FunctionRefDispatcher
import app.sourcepicker.TimerResumeViewModel
import tabs.TabSwitcherState
import app.dispatch3.ReferenceDispatcher
import app.tasks.TaskListMode
import app.tasks.TaskListState
import app.tasks.TaskListViewModel
import app.timesheet.details.TimesheetsDetailsViewModel
import app.timesheets.TimesheetEntryCreateViewModel
import app.timesheets.TimesheetsAddTimeState
import app.timesheets.TimesheetsAddTimeViewModel
import app.projects2.CalendarState
import app.projects2.TimesheetsViewModel
import app.timesheets2.SavedState
import app.tna.events.ReportDismissed
import app.ui.avatar.FabMenuMode
import app.ui.avatar.FabMenuState
import app.ui.composables.TnaReportDetailsViewModel
import app.ui.content.GenericFormState
import app.ui.content.GenericFormViewModel
import app.ui2.ScreenUiState
import app.ui2.ScreenViewModel
import addtask.view.AddTaskState
import addtask.view.AddTaskViewModel
import app.ui6.InsetsDefault
import app.welcome.WelcomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference shared by several receivers; [kind] selects which target is invoked.
class ReceiverStateLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Kinds 0 to 28 have branches. Any other value reaches the else branch and dismisses a
     * ScreenViewModel.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> (receiver as ScreenshotsState).events.send(ContinueOrgSelection)
            1 -> {
                val viewModel = receiver as DashboardMemberViewModel
                // Navigation only happens once the member flow holds a non-null value. Before
                // that, the call does nothing. The destination uses memberId, not a field of the
                // loaded member.
                if ((viewModel.member as StateFlowImpl).value != null) {
                    val navigator = viewModel.navigator
                    val memberId = viewModel.memberId
                    navigator.navigate(MemberDestination(memberId))
                }
            }
            2 -> {
                val state = (receiver as GenericFormViewModel).state
                // Writes through updateState with a copy built from one read of state.value, not
                // through the retry loop that other kinds use.
                state.updateState(null, GenericFormState.copy(state.value as GenericFormState, null, false, false, 126))
            }
            3 -> (receiver as WelcomeViewModel).commands.send(StartDestination)
            4 -> {
                val viewModel = receiver as FormViewModel
                val formState = viewModel.formState
                // If the form is already submitting, the call is ignored. Otherwise the state is
                // swapped first and ClosePicker is handed to launchJob afterwards.
                if (!(formState.value as CreateOrganizationFormState).submitting) {
                    while (true) {
                        val value = formState.value
                        if (formState.compareAndSet(
                                value,
                                CreateOrganizationFormState.copy(value as CreateOrganizationFormState, null, false, false, false, null, 1983)
                            )
                        ) {
                            break
                        }
                    }
                    viewModel.launchJob(ClosePicker(viewModel, 7))
                }
            }
            5 -> {
                val viewModel = receiver as TaskListViewModel
                // Builds the task list's initial state: both ALL and FAVORITES modes, a collapsed
                // FAB menu, and handlers bound to this view model for mode changes, opening a task
                // and adding one.
                val modes = listOf(TaskListMode.ALL, TaskListMode.FAVORITES)
                val onModeChange = CallbackReference(1, viewModel, TaskListViewModel::class.java, "onModeChange", "onModeChange(I)V", 0, 3)
                val onOpenTaskDetails = FunctionDispatcher(
                    1, viewModel, TaskListViewModel::class.java, "onOpenTaskDetails",
                    "onOpenTaskDetails(Lcom/obleza/android/service/objects/Task;)V", 0, 2
                )
                val onAddTask = FunctionRefDispatcher(0, viewModel, TaskListViewModel::class.java, "onAddTask", "onAddTask()V", 0, 4)
                val fabMenuMode = FabMenuMode.COLLAPSED
                val onFabMenuStateChanged = DispatchingFunction1(
                    1, viewModel, TaskListViewModel::class.java, "onFabMenuStateChanged",
                    "onFabMenuStateChanged(Lcom/norsarix/theme/components/FabMenuViewState;)V", 0, 1
                )
                val fabMenuState = FabMenuState(fabMenuMode, onFabMenuStateChanged)
                return TaskListState(modes, -1, true, onModeChange, onOpenTaskDetails, fabMenuState, null, onAddTask)
            }
            6 -> (receiver as TaskListViewModel).load()
            7 -> {
                val viewModel = receiver as JoinOrganizationViewModel
                // Close goes through requestClose, which is given a DeferredAction bound to the
                // view model.
                viewModel.requestClose(DeferredAction(viewModel, 12))
            }
            8 -> (receiver as ImageViewerViewModel).events.send(ImageViewerEvent)
            9 -> {
                val viewModel = receiver as ReportsViewModel
                val flow = viewModel.state
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    var updated = value as ReportScreenState
                    // Looks up the options for the selected grouping. If there are none, updated
                    // stays the same object as value, and the compare-and-set writes it back
                    // unchanged.
                    val grouping = updated.groupings[updated.selectedGrouping()] as GroupingOptions?
                    if (grouping != null) {
                        val types = grouping.types
                        val selected = grouping.selected
                        val dismissDialog = NullaryInvoker(
                            0, viewModel, ReportsViewModel::class.java, "dismissDialog", "dismissDialog()V", 0,
                            14
                        )
                        val onGroupingChanged = FunctionRefAdapter(
                            1, viewModel, ReportsViewModel::class.java, "onGroupingChanged",
                            "onGroupingChanged(Lcom/obleza/android/report/ta/all/view/TnAReportsModel\$GroupingChooserState\$Type;)V",
                            0, 5
                        )
                        // The grouping dialog is filled from the grouping's types and current
                        // selection. It also gets handlers to dismiss it and to apply a chosen
                        // grouping. Both are rebuilt on each retry of the loop.
                        updated = ReportScreenState.copy(
                            updated, null, null, null, null, null, null, null, null, null, null,
                            GroupingDialogState(types, selected, dismissDialog, onGroupingChanged, true), 1023
                        )
                    }
                    if (target.compareAndSet(value, updated)) {
                        break
                    }
                }
            }
            10 -> (receiver as ReportsViewModel).reload()
            11 -> AccountConfirmViewModel.resetState(receiver as AccountConfirmViewModel)
            12 -> {
                val logoutHandler = (receiver as ModeChooserViewModel).logoutHandler
                (logoutHandler.c as AuthManager).session.logout()
                val analyticsManager = logoutHandler.d as AnalyticsManager
                val analytics = analyticsManager.analytics
                val result = AnalyticsValues.result(true)
                // Records a "logout" event with a single result parameter built from true.
                analytics.track("logout", listOf(Param("result", result)))
            }
            13 -> (receiver as TnaReportDetailsViewModel).load()
            14 -> (receiver as TnaReportDetailsViewModel).events.send(ReportDismissed)
            // Clears loading on the loadingState held by the current map State, without swapping a
            // new State into the flow.
            15 -> (((receiver as MapViewModel).state as StateFlowImpl).value as State).loadingState.setLoading(false)
            // Kinds 16 and 17 are the close actions used by the map state (ReceiverActionLambda
            // kind 16) and the weekly reports calendar state (ReceiverActionLambda kind 17).
            16 -> (receiver as MapViewModel).events.send(MapClosed)
            17 -> (receiver as WeeklyReportsViewModel).events.send(WeeklyReportsClosed)
            18 -> {
                val viewModel = receiver as TimesheetEntryCreateViewModel
                // Builds a fresh add-time state. It starts with false, then the view model's
                // medium-date and short-time formatters, then save, close, selector and error
                // handlers bound to this view model.
                val formatters = viewModel.formatters
                val mediumDateFormatter = formatters.mediumDateFormatter
                val shortTimeFormatter = formatters.shortTimeFormatter
                val onSaveClicked = ClosureAdapter(0, viewModel, TimesheetEntryCreateViewModel::class.java, "onSaveClicked", "onSaveClicked()V", 0, 21)
                val onCloseClicked = BoundFunction0(0, viewModel, TimesheetEntryCreateViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 16)
                val onOpenMemberSelector = FunctionDispatcher(
                    1, viewModel, TimesheetEntryCreateViewModel::class.java, "onOpenMemberSelector",
                    "onOpenMemberSelector(Lcom/obleza/android/service/objects/ReportsCore\$Member;)V", 0, 14
                )
                val openOptionSelector = BoundFunction1(
                    1, viewModel, TimesheetEntryCreateViewModel::class.java, "openOptionSelector",
                    "openOptionSelector(Lcom/obleza/android/service/data/form/Form\$ListField;)V", 0, 7
                )
                val closeFormError = NullaryInvoker(0, viewModel, TimesheetEntryCreateViewModel::class.java, "closeFormError", "closeFormError()V", 0, 25)
                val closeValidationEvent = FunctionRefAdapter(
                    1, viewModel, TimesheetEntryCreateViewModel::class.java, "closeValidationEvent", "closeValidationEvent(Z)V",
                    0, 8
                )
                return TimesheetsAddTimeState(
                    false, mediumDateFormatter, shortTimeFormatter, onSaveClicked, onCloseClicked,
                    onOpenMemberSelector, openOptionSelector, closeFormError, closeValidationEvent
                )
            }
            19 -> {
                val viewModel = receiver as TimesheetsAddTimeViewModel
                val flow = viewModel.stateFlow
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    // Retries until the add-time state copy is installed from the latest value.
                    if (target.compareAndSet(
                            value,
                            TimesheetsAddTimeState.copy(value as TimesheetsAddTimeState, null, null, null, false, false, false, null, null, 126975)
                        )
                    ) {
                        break
                    }
                }
                // MapItemFlag(false) is sent only after the state swap has succeeded.
                viewModel.events.send(MapItemFlag(false))
            }
            20 -> {
                val state = (receiver as RuleSetManager).state
                // Wraps the rule set manager's state in a DefaultHolder and returns it instead of
                // Unit.
                return DefaultHolder(state, 2)
            }
            21 -> {
                val viewModel = receiver as AddTaskViewModel
                val uiState = viewModel.uiState as StateFlowImpl
                // onSubmit is read once before the loop. With no onSubmit, the call does nothing.
                val onSubmit = (uiState.value as AddTaskState).onSubmit
                if (onSubmit != null) {
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                AddTaskState.copy(value as AddTaskState, null, null, null, false, true, 4063)
                            )
                        ) {
                            break
                        }
                    }
                    // Order matters here. The state is swapped, submitted is set to true, and only
                    // then does onSubmit run, so anything inside onSubmit already sees submitted
                    // as true.
                    viewModel.submitted.set(true)
                    onSubmit.run()
                }
            }
            22 -> (receiver as OverviewViewModel).events.send(OverviewClosed)
            23 -> {
                val viewModel = receiver as AccountViewModel
                val flow = viewModel.state
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    val current = value as AccountState
                    // A new doLogout reference is made on each attempt. The compare-and-set
                    // installs the sign-out dialog built around it.
                    val doLogout = FunctionDispatcher(1, viewModel, AccountViewModel::class.java, "doLogout", "doLogout(Z)V", 0, 18)
                    if (target.compareAndSet(
                            value,
                            AccountState.copy(current, null, null, SignOutDialogState(doLogout), null, false, null, null, null, 251)
                        )
                    ) {
                        break
                    }
                }
            }
            24 -> (receiver as TimesheetsDetailsViewModel).stateFlow.send(SavedState)
            25 -> {
                val viewModel = receiver as BugReportViewModel
                // The LaunchedTask block is bound to the bug-report view model and handed to
                // Coroutines.launch in its viewModelScope.
                Coroutines.launch(viewModel.viewModelScope, null, null, LaunchedTask(21, viewModel, null), 3)
            }
            26 -> (receiver as TimerResumeViewModel).events.send(InsetsDefault)
            27 -> {
                val viewModel = receiver as TimesheetsViewModel
                // Starts from CalendarState.INITIAL and copies in handlers bound to this view
                // model. These cover tabs, calendar preload and day and week selection, add-time,
                // approvals and report errors. It also adds a collapsed FAB menu and the view
                // model's timesheetsData.
                val initial = CalendarState.INITIAL
                // The tabs come from the initial state's tabs, with onModeChange attached as the
                // tab-change handler.
                val tabs = TabSwitcherState.copy(
                    initial.tabs, 0,
                    DispatchingFunction1(1, viewModel, TimesheetsViewModel::class.java, "onModeChange", "onModeChange(I)V", 0, 15), 3
                )
                val onCalendarDataPreload = StateLambdaFactory(
                    2, viewModel, TimesheetsViewModel::class.java, "onCalendarDataPreload",
                    "onCalendarDataPreload(Lcom/obleza/android/shared/components/calendar/CalendarSelection;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0, 2
                )
                val onCalendarDaySelected = ReferenceDispatcher(
                    1, viewModel, TimesheetsViewModel::class.java, "onCalendarDaySelected",
                    "onCalendarDaySelected\$timesheets_generalRelease(Ljava/time/LocalDate;)V", 0, 14
                )
                val onCalendarWeekSelected = FunctionReferenceFactory(
                    2, viewModel, TimesheetsViewModel::class.java, "onCalendarWeekSelected",
                    "onCalendarWeekSelected\$timesheets_generalRelease(Ljava/time/LocalDate;Ljava/time/LocalDate;)V",
                    0, 2
                )
                val openAddTime = BoundFunction0(0, viewModel, TimesheetsViewModel::class.java, "openAddTime", "openAddTime()V", 0, 25)
                val onOpenApprovalsClicked = ActionDispatcher(
                    0, viewModel, TimesheetsViewModel::class.java, "onOpenApprovalsClicked", "onOpenApprovalsClicked()V",
                    0, 29
                )
                val onOpenReportError = RowContent(
                    0, viewModel, TimesheetsViewModel::class.java, "onOpenReportError", "onOpenReportError()V", 0,
                    10
                )
                val timesheetsData = viewModel.timesheetsData
                val fabMenuMode = FabMenuMode.COLLAPSED
                val onFabMenuStateChanged = DispatchingFunction1(
                    1, viewModel, TimesheetsViewModel::class.java, "onFabMenuStateChanged",
                    "onFabMenuStateChanged(Lcom/norsarix/theme/components/FabMenuViewState;)V", 0, 16
                )
                return CalendarState.copy(
                    initial, tabs, null, onCalendarDataPreload, onCalendarDaySelected, onCalendarWeekSelected,
                    FabMenuState(fabMenuMode, onFabMenuStateChanged), null, openAddTime, onOpenApprovalsClicked,
                    onOpenReportError, timesheetsData, 66
                )
            }
            // Returns a new ScreenUiState built without reading the receiver.
            28 -> return ScreenUiState(null, null, null, false)
            else -> ScreenViewModel.dismiss(receiver as ScreenViewModel)
        }
        // Reached by every kind that does not return early, including guarded kinds whose
        // condition failed.
        return Unit
    }
}
