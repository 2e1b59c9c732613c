/*
 * Builds the screen by having systemService create a project for the organization and wrapping
 * that project's form() in a DispatchAdapter.
 */
package forms

import app.actions.DispatchAdapter
import app.organization.state.OrganizationViewModel
import com.obleza.norsarix.core.Organization
import com.obleza.norsarix.core.SystemService

class FormsLoader(organization: Organization, private val systemService: SystemService) :
    OrganizationViewModel(organization) {
    override fun createScreen(): DispatchAdapter {
        return DispatchAdapter(systemService.createProject(organization).form())
    }
}
