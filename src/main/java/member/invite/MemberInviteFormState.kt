/*
 * Organization view model whose screen is a ModelPresenter over the form held by the owning
 * MemberInviteFormHolder.
 */
package member.invite

import com.obleza.norsarix.core.Organization
import app.organization.state.OrganizationViewModel
import presentation.ModelPresenter

class MemberInviteFormState(
        organization: Organization,
        private val holder: MemberInviteFormHolder
): OrganizationViewModel(organization) {

    override fun createScreen() = ModelPresenter(
            model = holder.form.form()
    )

}
