/*
 * Implements a zero-argument callable reference whose bound receiver and integer kind decide, on
 * each invoke, which action runs on that receiver. The constructor passes arity, receiver, owner,
 * name, signature and flags to Kotlin's FunctionReferenceImpl, so receiver is read back through
 * the inherited property, while kind selects the branch. Most branches cast the receiver, then
 * change a view model's state flow, send an event or start a coroutine, and return Unit. A few
 * return a value built from the receiver instead. If the receiver's type does not match the
 * branch's cast, invoke fails with ClassCastException.
 */
package app.ui.lambdas

import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.events.AccountClose
import app.actions.ActionReference
import app.actions.ConsumerReference
import app.common.DateSpan
import app.compose.lambda.PermissionsScreenState
import app.compose.lambda.PermissionsViewModel
import app.details.DetailsClose
import app.details.DetailsViewModel
import app.dialogs.InputDialogHost
import app.editor.EditorViewModel
import app.filters.FilterViewModel
import app.filters.events.FilterApplied
import app.forms.FormState
import app.form.FormViewModel
import app.hub.HubViewModel
import app.hub.events.HubClose
import app.jobs.ViewModelTask
import app.locations.LocationDetailsViewModel
import app.locations.LocationsViewModel
import app.locations.events.TrackingToggled
import app.map.ui.MapPositionState
import app.members.MembersViewModel
import app.members.events.MembersClose
import app.notes.ErrorDialog
import app.notes.NotesViewModel
import app.notes.events.NotesClose
import app.onboarding.OnboardingViewModel
import app.onboarding.events.OnboardingClose
import app.reports.ReportsTask
import app.calendar.ReportsViewModel
import app.requests.RequestsViewModel
import app.requests.events.RequestsClose
import signin.ui.SignInModel
import app.screens2.SignInViewModel
import app.sync.Feature
import app.timeline.TimelineViewModel
import app.projects2.TimesheetsViewModel
import app.tracking.TrackingViewModel
import app.visits.VisitsViewModel
import app.work.ScheduledAction
import com.obleza.norsarix.core.TimeActivityDetails
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * kind is the only field declared here; every other constructor argument is kept by
 * FunctionReferenceImpl.
 */
class BoundFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls to the else branch, which reloads visits and needs a
        // VisitsViewModel receiver.
        return when (kind) {
            0 -> {
                (receiver as ServiceHolder).close()
                Unit
            }

            1 -> {
                val receiver = receiver as PermissionsViewModel
                val list = listOf(Feature.PRIMARY)
                // Returns a new screen state rather than Unit; both callbacks inside it are bound
                // to this same view model, and the feature list holds just Feature.PRIMARY.
                PermissionsScreenState(
                    ReceiverAction(0, receiver, PermissionsViewModel::class.java, "onClose", "onClose()V", 0, 3),
                    list,
                    ReceiverConsumer(
                        1, receiver, PermissionsViewModel::class.java, "showRationale",
                        "showRationale(Lcom/obleza/service/permission/Feature;)V", 0, 1
                    )
                )
            }

            2 -> {
                val receiver = receiver as TrackingViewModel
                receiver.perform(ScheduledAction(receiver, 7))
                Unit
            }

            3 -> {
                (receiver as DetailsViewModel).events.send(DetailsClose)
                Unit
            }

            4 -> {
                InputDialogHost.dismiss(receiver as InputDialogHost)
                Unit
            }

            5 -> {
                // the referenced member only needs a non-null receiver
                receiver as EditorViewModel
                Unit
            }

            6 -> {
                val receiver = receiver as FilterViewModel
                val range = receiver.state.value.range
                // A missing range is passed on as a null span rather than skipped, so
                // FilterApplied is sent either way; a range with from and to becomes
                // DateSpan(from, to).
                val span = if (range != null) DateSpan(range.from, range.to) else null
                receiver.results.send(FilterApplied(span))
                Unit
            }

            7 -> {
                (receiver as FilterViewModel).close()
                Unit
            }

            8 -> {
                (receiver as HubViewModel).events.send(HubClose)
                Unit
            }

            9 -> {
                (receiver as FormViewModel).state.update { it.copy(formError = null) }
                Unit
            }

            10 -> {
                val receiver = receiver as FormViewModel
                // The third argument is another BoundFunction0 with kind 9, so invoking that
                // callback runs branch 9 above and clears formError on this same view model.
                FormState(
                    null,
                    null,
                    BoundFunction0(0, receiver, FormViewModel::class.java, "onFormErrorClose", "onFormErrorClose()V", 0, 9),
                    false,
                    false,
                    null,
                    receiver.form,
                    ReceiverCallback(0, receiver, FormViewModel::class.java, "onSaveClicked", "onSaveClicked()V", 0, 11),
                    ActionReference(0, receiver, FormViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 16),
                    ConsumerReference(
                        1, receiver, FormViewModel::class.java, "openOptionSelector",
                        "openOptionSelector(Lcom/obleza/android/service/data/form/Form\$ListField;)V", 0, 8
                    )
                )
            }

            11 -> {
                (receiver as AccountViewModel).events.send(AccountClose)
                Unit
            }

            12 -> {
                val receiver = receiver as MapPositionState
                // Records the current position as savedPosition on the same state object.
                receiver.savedPosition = receiver.position
                Unit
            }

            13 -> {
                (receiver as NotesViewModel).events.send(NotesClose)
                Unit
            }

            14 -> {
                (receiver as NotesViewModel).state.update {
                    // With no error dialog the state keeps null; otherwise the dialog is rebuilt
                    // with the same dismiss callback and messages but with false as its third
                    // argument.
                    val errorDialog = it.errorDialog
                    val updated = if (errorDialog != null) {
                        ErrorDialog(errorDialog.onDismiss, errorDialog.messages, false)
                    } else {
                        null
                    }
                    it.copy(errorDialog = updated)
                }
                Unit
            }

            15 -> {
                (receiver as OnboardingViewModel).events.send(OnboardingClose)
                Unit
            }

            16 -> {
                val receiver = receiver as LocationsViewModel
                // The sheet is cleared in state before TrackingToggled(false) is sent, so the
                // state no longer holds a sheet when the event goes out.
                receiver.state.update { it.copy(sheet = null) }
                receiver.events.send(TrackingToggled(false))
                Unit
            }

            17 -> {
                val receiver = receiver as LocationDetailsViewModel
                val state = receiver.state
                // The prompt is read once before the update. When it is null, nothing changes and
                // no event is sent. Otherwise notifyOnDismiss decides whether tracking is reported
                // as off once the prompt is cleared.
                val prompt = state.value.prompt
                if (prompt != null) {
                    state.update { it.copy(prompt = null) }
                    if (prompt.notifyOnDismiss) {
                        receiver.events.send(TrackingToggled(false))
                    }
                }
                Unit
            }

            18 -> {
                val receiver = receiver as ReportsViewModel
                val job = receiver.loadJob
                // The previous load is cancelled before the new one is launched, so loadJob only
                // holds the newest job started here; a null job is skipped by the safe call.
                job?.cancel(null)
                receiver.loadJob = receiver.viewModelScope.launch(block = ReportsTask(receiver, null, 1))
                Unit
            }

            // Unlike most branches, this one returns the receiver's status value instead of Unit.
            19 -> (receiver as TimeActivityDetails).status

            20 -> {
                (receiver as RequestsViewModel).events.send(RequestsClose)
                Unit
            }

            21 -> {
                val receiver = receiver as RequestsViewModel
                // Error is cleared and loading is set in one update before the task is launched,
                // so the state shows loading before the coroutine runs.
                receiver.state.update { it.copy(error = null, loading = true) }
                receiver.viewModelScope.launch(block = ViewModelTask(18, receiver, null))
                Unit
            }

            22 -> {
                (receiver as SignInViewModel).state.update {
                    // The cast requires the current state to be SignInState. Each call flips
                    // passwordVisible, so two calls restore the original value.
                    val state = it as SignInModel.SignInState
                    state.copy(passwordVisible = !state.passwordVisible)
                }
                Unit
            }

            23 -> {
                val receiver = receiver as SignInViewModel
                // The form is reset before any running sign-in job is cancelled; with no job, the
                // safe call does nothing.
                receiver.resetForm()
                val job = receiver.signInJob
                job?.cancel(null)
                Unit
            }

            24 -> {
                (receiver as TimesheetsViewModel).close()
                Unit
            }

            25 -> {
                TimelineViewModel.refresh(receiver as TimelineViewModel)
                Unit
            }

            26 -> {
                (receiver as MembersViewModel).events.send(MembersClose)
                Unit
            }

            27 -> {
                (receiver as MembersViewModel).close()
                Unit
            }

            28 -> {
                (receiver as VisitsViewModel).close()
                Unit
            }

            else -> {
                VisitsViewModel.reload(receiver as VisitsViewModel)
                Unit
            }
        }
    }
}
