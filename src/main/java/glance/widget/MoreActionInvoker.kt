/*
 * Runs one of four no-argument actions, chosen by kind, on the bound receiver after casting it to
 * the type that kind expects.
 */
package glance.widget

import events.OrganizationSelected
import kotlin.jvm.internal.FunctionReferenceImpl
import app.createproject.view.CreateProjectViewModel
import app.navigation.schedules.ResetAction
import schedule.view.SchedulesViewModel
import app.reports3.SiteLocationRepository

class MoreActionInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // kind 0 submits OrganizationSelected for the current organization. Kind 1 stops location
        // updates and kind 2 creates a project. Every other value submits ResetAction. A receiver
        // of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = receiver as MoreViewModel
                viewModel.scope.submit(OrganizationSelected(viewModel.dataService.organizations.currentOrganization()))
            }
            1 -> (receiver as SiteLocationRepository).stopLocationUpdates()
            2 -> (receiver as CreateProjectViewModel).createProject()
            else -> (receiver as SchedulesViewModel).scope.submit(ResetAction)
        }
    }
}
