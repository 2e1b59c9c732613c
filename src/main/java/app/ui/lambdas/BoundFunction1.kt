/*
 * Implements a one-argument callable reference. The bound receiver and kind choose an action, and
 * p1 carries the value the caller supplies, such as a selected item, typed text or an index. As in
 * BoundFunction0, receiver comes from FunctionReferenceImpl and kind picks the branch. Each branch
 * casts p1 to the type it expects, so an argument of the wrong type fails with ClassCastException.
 * Index branches accept any Number and convert it with toInt.
 */
package app.ui.lambdas

import androidx.core.view.l_2
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarViewModel
import app.calendar.DatePickerViewModel
import app.common.LocationItem
import app.dialogs.InputDialogHost
import app.dialogs.InputField
import app.editor.EditorEntry
import app.editor.EditorViewModel
import app.invites.InvitesViewModel
import app.invites.events.MemberSelected
import app.locations.LocationsViewModel
import app.locations.tasks.LocationTask
import app.logging.Logger
import app.model.Member
import app.model.Organization
import app.model.Project
import app.projects.ProjectsViewModel
import signin.ui.SignInModel
import app.screens2.SignInViewModel
import app.text.TextFormatter
import app.timeline.TimelineController
import app.timesheets.TimesheetTask
import app.projects2.TimesheetsViewModel
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.LocationHistory
import com.obleza.norsarix.core.ReportTimeActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BoundFunction1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val organization = p1 as Organization
                val receiver = receiver as ServiceHolder
                val state = receiver.state
                // Only the first organization is taken; once state holds one, later calls neither
                // replace it nor launch OrganizationTask again.
                if (state.value.organization == null) {
                    state.update { it.copy(organization = organization) }
                    receiver.viewModelScope.launch(block = OrganizationTask(0, receiver, organization, null))
                }
                Unit
            }

            1 -> {
                val member = p1 as Member
                val receiver = receiver as InvitesViewModel
                // The handled flag makes MemberSelected go out once per view model; selections
                // after the first are ignored.
                if (!receiver.handled) {
                    receiver.handled = true
                    receiver.events.send(MemberSelected(member))
                }
                Unit
            }

            2 -> {
                (receiver as DomainDataModel).setOnChange(p1 as Closure?)
                Unit
            }

            3 -> {
                val text = p1 as String
                (receiver as InputDialogHost).dialog.update { dialog ->
                    if (dialog != null) {
                        // The content must be an InputField or the cast throws; only its text is
                        // replaced, and a null dialog stays null.
                        dialog.copy(content = (dialog.content as InputField).copy(text = text))
                    } else {
                        null
                    }
                }
                Unit
            }

            4 -> {
                val entry = p1 as EditorEntry
                val receiver = receiver as EditorViewModel
                // reset runs before navigating to the entry's id.
                receiver.reset()
                receiver.navigator.open(entry.id)
                Unit
            }

            5 -> {
                val text = p1 as String
                receiver as TextFormatter
                // Returns the formatted string; the receiver is only type-checked, since format is
                // called on TextFormatter itself.
                TextFormatter.format(text)
            }

            6 -> {
                (receiver as LocationHistory).setOnChanged(p1 as Closure?)
                Unit
            }

            7 -> {
                val item = p1 as LocationItem
                val receiver = receiver as LocationsViewModel
                receiver.viewModelScope.launch(block = LocationTask(receiver, item, null))
                Unit
            }

            8 -> {
                (receiver as ReportTimeActivity).setOnChanged(p1 as Closure?)
                Unit
            }

            9 -> {
                val email = p1 as String
                val receiver = receiver as SignInViewModel
                receiver.state.update { (it as SignInModel.SignInState).copy(email = email) }
                receiver.validate()
                Unit
            }

            10 -> {
                // toInt truncates, so a Long larger than Int.MAX_VALUE wraps to a different index.
                val index = (p1 as Number).toInt()
                val receiver = receiver as TimesheetsViewModel
                receiver.viewModelScope.launch(block = TimesheetTask(index, receiver, null))
                Unit
            }

            11 -> {
                val index = (p1 as Number).toInt()
                (receiver as TimelineController).selectDay(index)
                Unit
            }

            12 -> {
                val project = p1 as Project
                receiver as ProjectsViewModel
                Logger.debug("clicked project: $project")
                Unit
            }

            13 -> {
                val index = (p1 as Number).toInt()
                (receiver as ProjectsViewModel).selectTab(index)
                Unit
            }

            14 -> {
                val index = (p1 as Number).toInt()
                val state = (receiver as CalendarViewModel).state
                // Only selectedIndex inside tabs changes; the other tab fields are copied from
                // state.value.
                state.update { it.copy(tabs = state.value.tabs.copy(selectedIndex = index)) }
                Unit
            }

            else -> {
                val index = (p1 as Number).toInt()
                val receiver = receiver as DatePickerViewModel
                // selectPage runs before selectedDay is read, so the read sees whatever state
                // selectPage has set by the time it returns.
                receiver.selectPage(index, null)
                val date = l_2.n0(receiver.state.value.selectedDay.value())
                receiver.onDateSelected(date)
                Unit
            }
        }
    }
}
