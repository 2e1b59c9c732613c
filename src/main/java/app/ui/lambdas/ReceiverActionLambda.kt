/*
 * Packs many zero-argument handlers into one function object. The constructor passes its first six
 * arguments straight to FunctionReferenceImpl. invoke switches on kind, casts receiver to the type
 * that kind expects, and then does one of these: sends an event, calls a load or reset method,
 * swaps a new value into a state flow, hands a block to Coroutines.launch, or builds a fresh
 * screen state. Kinds 16 and 17 return the State or CalendarScreenState they build, and every
 * other kind returns Unit. The kind and the receiver must agree, or the cast throws
 * ClassCastException.
 */
package app.ui.lambdas

import androidx.lifecycle.viewModelScope
import accountconfirm2.AccountConfirmViewModel
import app.async.SkipConnectOrg
import app.lifecycle.BugReportViewModel
import app.bugreport.events.BugReportEvent
import app.callback.CallbackDispatcher
import app.callback.UiState
import app.compose.CallbackReference
import app.compose.OrgChangeViewModel
import app.coroutines.Coroutines
import app.dates.RenderedRouteUpdate
import app.devices.DevViewModel
import app.devices.events.DevEvent
import app.flow.StateFlowImpl
import app.graph.CalendarScreenState
import app.graph.WeeklyReportsViewModel
import app.invoke.NullaryInvoker
import app.map.ui.FlagOption
import app.map.ui.MapViewModel
import app.map.ui.MemberSortingDialogState
import app.map.ui.MemberSortingState
import app.map.ui.State
import app.marker.Secondary
import org.quavofen.mode.ModeChooserViewModel
import app.orgchange.CloseRequested
import app.solrolin.JoinOrganizationViewModel
import app.zenvilio.SkipOrgSelection
import app.progress.LoadingState
import app.projects.ProjectListViewModel
import app.calendar.CallbackAdapter
import app.calendar.ReportsViewModel
import app.reports.events.ErrorEvent
import app.requests.ApiRequest
import app.compose.ClosureAdapter
import app.screens.DispatchingFunction1
import app.screens.FunctionDispatcher
import app.screens.FunctionRefAdapter
import app.screens.FunctionRefDispatcher
import app.settings.DefaultSettings
import app.screens2.SignInViewModel
import app.signin.DefaultFactory
import app.sourcepicker.TaskNoteState
import app.sourcepicker.TimerResumeViewModel
import app.status.LoadStatus
import app.analytics.SubmissionAnalytics
import app.submission.events.Submit
import tabs.TabSwitcherState
import app.dispatch3.ReferenceDispatcher
import app.timesheet.details.TimesheetsDetailsViewModel
import app.timesheets.TimesheetsAddTimeState
import app.timesheets.TimesheetsAddTimeViewModel
import app.timesheets2.DraftState
import app.timesheets2.SavedState
import app.about.model.NoFunding
import app.ui.composables.TnaReportDetailsViewModel
import app.ui.content.GenericFormState
import app.ui.content.GenericFormViewModel
import addtask.view.AddTaskState
import addtask.view.AddTaskViewModel
import app.weeks.WeekSelectorState
import web.features.WebFeaturesViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference shared by several receivers; [kind] selects which target is invoked.
class ReceiverActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The return type is Any because two kinds hand back a built state object. Every other path
     * ends at the trailing return of Unit.
     */
    override fun invoke(): Any {
        // Kinds 0 to 28 each have a branch. Any other value, negative ones included, falls to the
        // else branch, which treats receiver as a TimerResumeViewModel.
        when (kind) {
            0 -> (receiver as ScreenshotsState).events.send(SkipOrgSelection)
            1 -> (receiver as OrgChangeViewModel).events.send(CloseRequested)
            2 -> (receiver as SubmissionAnalytics).events.send(Submit)
            3 -> {
                val viewModel = receiver as GenericFormViewModel
                val state = viewModel.state
                val submission = (state.value as GenericFormState).submission
                // Only a non-null submission triggers the state swap and the launch. Without one,
                // the call changes nothing.
                if (submission != null) {
                    // The compare-and-set is retried until it wins. If another writer changes
                    // state between the read and the swap, the copy is rebuilt from the newer
                    // value, so that writer's change is not overwritten.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                GenericFormState.copy(value as GenericFormState, null, false, true, 123)
                            )
                        ) {
                            break
                        }
                    }
                    // The launch comes after the swap, so the new form state is already in place
                    // when the block is handed over. The block gets the submission read before the
                    // loop, even if state changed during the retries.
                    val scope = viewModel.scope
                    Coroutines.launch(scope, null, null, CoroutineStep(3, submission, viewModel, null), 3)
                }
            }
            4 -> DefaultSettings.restore(receiver as DefaultSettings)
            5 -> (receiver as ProjectListViewModel).onSearch("")
            6 -> (receiver as JoinOrganizationViewModel).load()
            7 -> {
                val viewModel = receiver as JoinOrganizationViewModel
                // Kind 6 calls load directly. This kind instead hands a SkipConnectOrg block bound
                // to the view model to Coroutines.launch in its viewModelScope.
                Coroutines.launch(viewModel.viewModelScope, null, null, SkipConnectOrg(11, viewModel, null), 3)
            }
            // The ?. makes this a no-op when loadingState is null.
            8 -> (receiver as ReportsViewModel).loadingState?.setLoading(false)
            9 -> (receiver as ReportsViewModel).events.send(ErrorEvent)
            10 -> AccountConfirmViewModel.resetState(receiver as AccountConfirmViewModel)
            11 -> (receiver as ModeChooserViewModel).events.send(Secondary)
            12 -> (receiver as WebFeaturesViewModel).load()
            13 -> (receiver as TnaReportDetailsViewModel).events.send(NoFunding)
            14 -> (receiver as MapViewModel).load()
            15 -> {
                val flow = (receiver as MapViewModel).state
                // The dialog copy is recomputed inside the loop on each attempt. A retry after a
                // lost race therefore starts from the flow's latest State, not from a stale one.
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    val current = value as State
                    val sortingDialog = current.memberSortingDialog
                    var updatedDialog: MemberSortingDialogState? = null
                    // With no open sorting dialog, updatedDialog stays null, and that null is what
                    // is passed to State.copy.
                    if (sortingDialog != null) {
                        updatedDialog = MemberSortingDialogState.copy(sortingDialog, null, 7)
                    }
                    if (target.compareAndSet(
                            value,
                            State.copy(current, null, null, null, false, null, false, false, null, null, updatedDialog, 131071)
                        )
                    ) {
                        break
                    }
                }
            }
            16 -> {
                // Builds a map State from scratch instead of copying the flow's value. Each
                // callback is a function-reference object whose receiver is this view model.
                val viewModel = receiver as MapViewModel
                val loadingState = LoadingState.IDLE
                val clearSelection = FunctionRefDispatcher(0, viewModel, MapViewModel::class.java, "clearSelection", "clearSelection()V", 0, 21)
                val onMemberClick = DispatchingFunction1(
                    1, viewModel, MapViewModel::class.java, "onMemberClick",
                    "onMemberClick(Lcom/obleza/feature/map/view/MapUiModel\$MemberData;)V", 0, 10
                )
                val onSiteClick = FunctionRefAdapter(
                    1, viewModel, MapViewModel::class.java, "onSiteClick",
                    "onSiteClick(Lcom/obleza/android/service/data/map/Site;)V", 0, 7
                )
                // ReceiverStateLambda kind 16 sends MapClosed on the map view model, so
                // onCloseClick closes the map through that branch.
                val onCloseClick = ReceiverStateLambda(0, viewModel, MapViewModel::class.java, "onCloseClick", "onCloseClick()V", 0, 16)
                val onRefreshClick = ClosureAdapter(0, viewModel, MapViewModel::class.java, "onRefreshClick", "onRefreshClick()Z", 0, 17)
                val onMemberFilter = CallbackReference(
                    1, viewModel, MapViewModel::class.java, "onMemberFilter",
                    "onMemberFilter(Ljava/lang/String;)V", 0, 13
                )
                val setMyLocationMode = FunctionDispatcher(
                    1, viewModel, MapViewModel::class.java, "setMyLocationMode",
                    "setMyLocationMode(Lcom/obleza/feature/map/view/MapUiModel\$MyLocationMode;)V", 0, 11
                )
                val onOpenReportError = FunctionRefDispatcher(
                    0, viewModel, MapViewModel::class.java, "onOpenReportError", "onOpenReportError()V", 0,
                    22
                )
                // The member list starts sorted by FlagOption.NAME. MemberSortingState pairs that
                // order with the sort-click handler.
                val sortOrder = FlagOption.NAME
                val onMemberSortClick = NullaryInvoker(
                    0, viewModel, MapViewModel::class.java, "onMemberSortClick", "onMemberSortClick()V", 0,
                    20
                )
                val memberSorting = MemberSortingState(sortOrder, onMemberSortClick)
                // Load status starts at INITIAL and loading at IDLE. Together these make up the
                // starting condition of a freshly built map screen.
                val loadStatus = LoadStatus.INITIAL
                // Arguments are positional and follow State's constructor order, with empty filter
                // text and several false and null slots. Adding or reordering a State field shifts
                // every later argument.
                return State(
                    loadStatus, loadingState, null, clearSelection, onMemberClick, onSiteClick, onCloseClick, true,
                    onRefreshClick, "", onMemberFilter, setMyLocationMode, false, false, onOpenReportError, null,
                    memberSorting, null
                )
            }
            17 -> {
                // Builds the weekly reports calendar state. It starts from the default tabs and
                // the default week selector, each copied with handlers bound to this view model,
                // and passes viewModel.reports through.
                val viewModel = receiver as WeeklyReportsViewModel
                // The close handler here is ReceiverStateLambda kind 17, which sends
                // WeeklyReportsClosed on this view model.
                return CalendarScreenState(
                    TabSwitcherState.copy(
                        CalendarScreenState.DEFAULT_TABS, 0,
                        ReferenceDispatcher(1, viewModel, WeeklyReportsViewModel::class.java, "onTabChanged", "onTabChanged(I)V", 0, 8), 3
                    ),
                    WeekSelectorState.copy(
                        WeekSelectorState.DEFAULT, null, 0,
                        StoreHandler(1, viewModel, WeeklyReportsViewModel::class.java, "onWeekItemClicked", "onWeekItemClicked(I)V", 0, 12),
                        CallbackReference(1, viewModel, WeeklyReportsViewModel::class.java, "onScrollingEnd", "onScrollingEnd(I)V", 0, 16), 3
                    ),
                    null, viewModel.reports,
                    ActionDispatcher(0, viewModel, WeeklyReportsViewModel::class.java, "onOpenReportError", "onOpenReportError()V", 0, 19),
                    FunctionRefDispatcher(0, viewModel, WeeklyReportsViewModel::class.java, "onCalendarOpen", "onCalendarOpen()V", 0, 29),
                    CallbackAdapter(
                        2, viewModel, WeeklyReportsViewModel::class.java, "onCalendarDataPreload",
                        "onCalendarDataPreload(Lcom/obleza/android/shared/components/calendar/CalendarSelection;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 2
                    ),
                    RenderedRouteUpdate(
                        2, viewModel, WeeklyReportsViewModel::class.java, "onCalendarWeekSelected",
                        "onCalendarWeekSelected(Ljava/util/Date;Ljava/util/Date;)V", 0, 3
                    ),
                    ReceiverStateLambda(0, viewModel, WeeklyReportsViewModel::class.java, "onClose", "onClose()V", 0, 17)
                )
            }
            18 -> (receiver as TimesheetsAddTimeViewModel).load()
            19 -> {
                val viewModel = receiver as TimesheetsAddTimeViewModel
                // Nothing happens without a selected entry.
                val entry = viewModel.selectedEntry
                if (entry != null) {
                    val flow = viewModel.stateFlow
                    // The add-time state is swapped with the same retry loop before the request is
                    // launched.
                    while (true) {
                        val target = flow as StateFlowImpl
                        val value = target.value
                        if (target.compareAndSet(
                                value,
                                TimesheetsAddTimeState.copy(value as TimesheetsAddTimeState, null, null, null, false, true, false, null, null, 131039)
                            )
                        ) {
                            break
                        }
                    }
                    // The ApiRequest block carries the entry read before the loop, so a change to
                    // selectedEntry during the retries does not affect which entry is sent.
                    Coroutines.launch(viewModel.viewModelScope, null, null, ApiRequest(16, entry, viewModel, null), 3)
                }
            }
            20 -> {
                // Rewrites the add-task UI state as a copy of its current value, retrying until
                // compareAndSet succeeds.
                val flow = (receiver as AddTaskViewModel).uiState
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    if (target.compareAndSet(
                            value,
                            AddTaskState.copy(value as AddTaskState, null, null, null, false, false, 4091)
                        )
                    ) {
                        break
                    }
                }
            }
            21 -> (receiver as DevViewModel).events.send(DevEvent)
            // Kinds 22 and 23 both send on the details view model's stateFlow, with DraftState and
            // SavedState respectively.
            22 -> (receiver as TimesheetsDetailsViewModel).stateFlow.send(DraftState)
            23 -> (receiver as TimesheetsDetailsViewModel).stateFlow.send(SavedState)
            24 -> (receiver as BugReportViewModel).events.send(BugReportEvent)
            25 -> (receiver as CallbackDispatcher).send(UiState.MENU_OPENED)
            // Kinds 26 and 27 send the same DefaultFactory event, so the two kinds behave the
            // same.
            26 -> (receiver as SignInViewModel).events.send(DefaultFactory)
            27 -> (receiver as SignInViewModel).events.send(DefaultFactory)
            28 -> {
                val viewModel = receiver as TimerResumeViewModel
                // The CoroutineStep block is bound to the view model and handed to
                // Coroutines.launch in its viewModelScope.
                Coroutines.launch(viewModel.viewModelScope, null, null, CoroutineStep(21, viewModel, null), 3)
            }
            else -> {
                // The fallback for every unlisted kind. It rewrites TimerResumeViewModel's state
                // as a TaskNoteState copy using the same retry loop.
                val flow = (receiver as TimerResumeViewModel).state
                while (true) {
                    val target = flow as StateFlowImpl
                    val value = target.value
                    if (target.compareAndSet(
                            value,
                            TaskNoteState.copy(value as TaskNoteState, null, false, null, null, null, 4091)
                        )
                    ) {
                        break
                    }
                }
            }
        }
        // Reached by every kind except 16 and 17, including guarded kinds whose condition failed
        // and did nothing.
        return Unit
    }
}
