/*
 * Acts as one function reference that picks one of many view-model actions by its caseIndex, so a
 * single class can stand in for many bound method references. invoke casts the bound receiver to
 * the type its case expects. It then does one of four things: calls a method, sends an event or
 * destination through that object's scope, builds an initial screen state wired to the receiver's
 * handlers, or rewrites a state flow in a compare-and-set retry loop. The constructor's receiver
 * must match the type the chosen case casts to, or invoke throws ClassCastException.
 * OrgSelectorViewModel uses case 0 to supply its default state.
 */
package app.ui.lambdas

import app.account.AccountViewModel
import accountconfirm2.AccountConfirmState
import accountconfirm2.AccountConfirmViewModel
import accountconfirm2.ClickableLabel
import app.timesheets.TimesheetsAddTimeState
import app.timesheets.TimesheetsAddTimeViewModel
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.ActivitiesModel
import com.obleza.norsarix.core.MembersSites
import app.actions.WidgetCoroutine
import app.screens.DashboardMemberViewModel
import app.destinations.StopDestination
import app.reports2.ErrorDetails
import gallery2.GalleryViewModel
import app.event.StartEvent
import immutable.toImmutableList
import app.dialog.InviteMemberState
import app.dialog.InviteMemberViewModel
import app.compose.screens.AssigneesDialogState
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewModel
import app.lambdas.SignUpActionCoroutine
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.jobdetails.LoadingEffect
import app.coroutines3.MemberSelectorViewModel
import app.dispatch4.ProjectListViewModel
import projectselector.ProjectSelectorViewModel
import app.coroutine.delay.ProjectStatsViewModel
import reportdetails.ReportDetailsViewModel
import reports.ReportsViewModel
import app.routes2.EmptyRoute
import app.analytics3.ScreenViewEvent
import app.settings.DefaultSettings
import feature.signup.view.SignUpState
import feature.signup.view.SignUpViewModel
import app.sourcepicker.TaskNoteState
import app.sourcepicker.TimerResumeViewModel
import app.timesheets2.TimeEntryRecord
import app.timesheet.details.TimesheetsDetailsState
import app.timesheet.details.TimesheetsDetailsViewModel
import app.projects2.DayViewModel
import app.projects2.TimesheetsViewModel
import app.ui.composables.NotesState
import app.ui.composables.ScreenState
import app.ui.composables.TnaReportDetailsViewModel
import app.coroutine3.WeeklyReportDetailsViewModel
import app.about.model.NoneState
import app.graph.WeeklyReportsViewModel

/**
 * Bound callable whose behaviour is selected by [caseIndex].
 */
class DispatchingInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Cases that call a method or send an event return Unit, cases 4 and 15 return the getStatus
     * result, and cases 0, 20, 27 and 28 return a newly built state object, so callers must cast
     * the Any? result to what their case yields.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Wires the view model's handlers into a blank org-selection state with two empty
            // lists, the flag false, an empty search term and a null last field, so the screen can
            // render before any data arrives.
            val receiver = receiver as OrgSelectorViewModel
            val onOrgSelected = receiver::onOrgSelected
            val onSignOut = receiver::onSignOut
            val onCreateOrg = receiver::onCreateOrg
            val onJoinOrg = receiver::onJoinOrg
            val onSearchTermChanged = receiver::onSearchTermChanged
            OrgSelectState(
                emptyList(),
                emptyList(),
                false,
                onOrgSelected,
                onCreateOrg,
                onJoinOrg,
                onSignOut,
                onSearchTermChanged,
                "",
                null,
            )
        }
        1 -> { (receiver as DashboardMemberViewModel).onBackClicked(); Unit }
        2 -> { (receiver as DashboardMemberViewModel).coroutineScope.send(EmptyRoute); Unit }
        3 -> { (receiver as ProjectStatsViewModel).scope.send(DefaultSettings); Unit }
        // Unlike its neighbours, this case returns the value of getStatus rather than Unit.
        4 -> { (receiver as ActivitiesModel).getStatus() }
        5 -> { (receiver as MemberSelectorViewModel).onSearchTermChanged2(""); Unit }
        6 -> { (receiver as ProjectListViewModel).setSearchText(""); Unit }
        7 -> { (receiver as ReportsViewModel).onBackClicked(); Unit }
        8 -> { (receiver as ProjectSelectorViewModel).searchProjects(""); Unit }
        9 -> { (receiver as ReportDetailsViewModel).events.send(ScreenViewEvent.REPORT_DETAILS); Unit }
        10 -> {
            val receiver = receiver as AccountConfirmViewModel
            val context = receiver.context
            try {
                // Builds a launcher intent for an app in the email category and wraps it in a
                // chooser titled with the select-mail-app string, adding the same flag to both
                // before starting it.
                val mainLauncherIntent = Intent.makeMainSelectorActivity(
                    "android.intent.action.MAIN", "android.intent.category.APP_EMAIL"
                ).addFlags(268435456)
                val launchIntent = Intent.createChooser(
                    mainLauncherIntent,
                    context.getString(R.string.account_confirm_select_mail_app_title)
                ).addFlags(268435456)
                context.startActivity(launchIntent)
            } catch (e: Throwable) {
                val flow = receiver.stateFlow
                // Read, copy, compareAndSet: if another writer changes the flow between the read
                // and the write, compareAndSet fails and the copy is rebuilt from the newer value,
                // so no concurrent update is lost.
                while (true) {
                    val oldValue = flow.value
                    // Sets checkConfirmation to a label carrying the cannot-open-app title and
                    // message, with dismissError as its action so the user can clear it.
                    val newState = (oldValue as AccountConfirmState).copy(
                        checkConfirmation = ClickableLabel(
                            error = ErrorDetails(
                                context.getString(R.string.account_confirm_error_cannot_open_app_title),
                                context.getString(R.string.account_confirm_error_cannot_open_app_message)
                            ),
                            onAction = receiver::dismissError
                        )
                    )
                    if (flow.compareAndSet(oldValue, newState)) break
                }
            }
            Unit
        }
        11 -> {
            val receiver = receiver as InviteMemberViewModel
            // Cast to a mutable flow so the submitting flag can be written directly.
            val flow = receiver.stateFlow as MutableStateFlow<InviteMemberState>
            val form = flow.value.form
            // With no form the click does nothing; otherwise both the state's submitting flag and
            // isSubmitting are set before submit runs, so the UI shows progress while submission
            // is in flight.
            if (form != null) {
                flow.value = flow.value.copy(submitting = true)
                receiver.isSubmitting.set(true)
                form.submit()
            }
            Unit
        }
        12 -> { (receiver as SignUpViewModel).onBackClicked(); Unit }
        13 -> {
            val receiver = receiver as SignUpViewModel
            val mutableState = receiver.mutableUiState
            // An invalid form leaves state untouched and starts no coroutine.
            val isFormValid = receiver.isFormValid()
            if (isFormValid) {
                // Disables text input and turns on loading in one atomic update, using the same
                // retry loop as the mail-app case.
                while (true) {
                    val oldValue = mutableState.value
                    val newValue = (oldValue as SignUpState).copy(
                        isTextInputEnabled = false,
                        isLoading = true
                    )
                    if (mutableState.compareAndSet(oldValue, newValue)) break
                }
                // Credentials are read after that update and handed to SignUpActionCoroutine,
                // launched in viewModelScope so it is cancelled along with the view model.
                val currentState = mutableState.value as SignUpState
                val name = currentState.name
                val email = currentState.email
                val password = currentState.password
                receiver.viewModelScope.launch(
                    block = SignUpActionCoroutine(receiver, name, email, password, null, 5)
                )
            }
            Unit
        }
        14 -> {
            val state = (receiver as TnaReportDetailsViewModel).state
            // Turns off the note details' loading flag while keeping their items and cancel
            // handler; a null screen state stays null and absent note details stay null, so only a
            // loaded notes panel changes.
            while (true) {
                val mutableFlow = state as MutableStateFlow<ScreenState?>
                val currentState = mutableFlow.value
                val screenState = currentState as ScreenState?
                val newState: ScreenState?
                if (screenState == null) newState = null
                else {
                    val noteDetails = screenState.noteDetails
                    val updatedNotes = if (noteDetails != null) {
                        NotesState(
                            onCancel = noteDetails.onCancel,
                            items = noteDetails.items,
                            isLoading = false
                        )
                    } else null
                    newState = screenState.copy(noteDetails = updatedNotes)
                }
                if (mutableFlow.compareAndSet(currentState, newState)) break
            }
            Unit
        }
        15 -> { (receiver as MembersSites).getStatus() }
        16 -> { (receiver as JobDetailsViewModel).onBackClicked(); Unit }
        17 -> {
            val receiver = receiver as JobDetailsViewModel
            val state = receiver.state
            // Opens the assignees dialog by copying the state with show true, the current
            // assignees and hideAssigneesDialog as its dismiss handler.
            while (true) {
                val oldValue = state.value
                val iState = oldValue as JobDetailsState
                val newState = iState.copy(
                    assigneesDialogState = AssigneesDialogState(
                        onHideDialog = receiver::hideAssigneesDialog,
                        assignees = (state.value as JobDetailsState).assignees,
                        show = true
                    )
                )
                if (state.compareAndSet(oldValue, newState)) break
            }
            Unit
        }
        18 -> { (receiver as JobDetailsViewModel).scope.send(LoadingEffect); Unit }
        19 -> { (receiver as WeeklyReportsViewModel).viewModelScope.send(NoneState); Unit }
        20 -> {
            val receiver = receiver as TimesheetsAddTimeViewModel
            val formatter = receiver.formatter
            // Edit mode follows the selection: a non-null selectedEntry gives true, null gives
            // false for adding a new entry.
            val isEditMode = receiver.selectedEntry != null
            // The form's date and time fields use the formatter's medium date and short time
            // formats.
            val mediumDateFormat = formatter.mediumDateFormatter
            val shortTimeFormat = formatter.shortTimeFormatter
            val onSaveClicked = receiver::onSaveClicked
            val onCloseClicked = receiver::onCloseClicked
            val createLazyLayoutItemProvider = kotlinx.serialization.descriptors.b_2(11)
            val openOptionSelector = receiver::openOptionSelector
            val closeFormError = receiver::closeFormError
            val closeValidationEvent = receiver::closeValidationEvent
            TimesheetsAddTimeState(
                isEditMode = isEditMode,
                dateFormat = mediumDateFormat,
                timeFormat = shortTimeFormat,
                onSaveClicked = onSaveClicked,
                onCloseClicked = onCloseClicked,
                createLazyLayoutItemProvider = createLazyLayoutItemProvider,
                openOptionSelector = openOptionSelector,
                closeFormError = closeFormError,
                closeValidationEvent = closeValidationEvent
            )
        }
        21 -> { (receiver as WeeklyReportDetailsViewModel).onBackClicked(); Unit }
        22 -> { (receiver as WeeklyReportDetailsViewModel).scope.send(StopDestination); Unit }
        23 -> { (receiver as AccountViewModel).resetState(); Unit }
        24 -> {
            val receiver = receiver as TimesheetsDetailsViewModel
            val stateValue = (receiver.stateFlow.value as TimesheetsDetailsState).data
            // Data may be null before loading, so the lookup is null-safe; a TimeEntryRecord
            // pairing entryRowId with the entry is sent only when both data and entry exist.
            val entry = if (stateValue != null) stateValue.entry else null
            if (entry != null) {
                receiver.scope.send(TimeEntryRecord(receiver.entryRowId, entry))
            }
            Unit
        }
        25 -> {
            val flow = (receiver as TimesheetsDetailsViewModel).deleteEntryState
            // Retry loop that replaces the delete-entry state with a copy whose first property is
            // null.
            while (true) {
                val oldValue = flow.value
                val newValue = oldValue.copy(null)
                if (flow.compareAndSet(oldValue, newValue)) break
            }
            Unit
        }
        26 -> { (receiver as GalleryViewModel).scope.send(StartEvent); Unit }
        27 -> {
            val receiver = receiver as TimerResumeViewModel
            // Starts a blank note: empty text, not saving, no title or expiry and an empty image
            // list, with every edit, photo and close action bound to the view model.
            val empty = toImmutableList(emptyList())
            val onTextChanged = receiver::onTextChanged
            val onSaveClicked = receiver::onSaveClicked
            val onCloseClicked = receiver::onCloseClicked
            val onAddPhotoClicked = receiver::onAddPhotoClicked
            val onImageSelected = receiver::onImageSelected
            val onImageCaptured = receiver::onImageCaptured
            val onRemoveImage = receiver::onRemoveImage
            TaskNoteState(
                note = "",
                isSaving = false,
                title = null,
                expiredAt = null,
                imageUrls = empty,
                onTextChanged = onTextChanged,
                onSaveClicked = onSaveClicked,
                onCloseClicked = onCloseClicked,
                onAddPhotoClicked = onAddPhotoClicked,
                onImageSelected = onImageSelected,
                onImageCaptured = onImageCaptured,
                onRemoveImage = onRemoveImage
            )
        }
        // Returns DayViewModel's own initial state directly.
        28 -> (receiver as DayViewModel).createInitialState()
        else -> {
            // Every caseIndex not matched above, including values past 28 or below 0, lands here
            // and is treated as a TimesheetsViewModel; the WidgetCoroutine runs in viewModelScope
            // and invoke returns Unit without waiting for it.
            val receiver = receiver as TimesheetsViewModel
            receiver.viewModelScope.launch(
                block = WidgetCoroutine(24, receiver, null as Continuation<Unit>?)
            )
            Unit
        }
    }
}
