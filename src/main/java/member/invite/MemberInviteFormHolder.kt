/*
 * Ties a MemberInviteForm built for an organization to a MemberInviteFormState presenter and
 * exposes the presenter screen's state, firstState and secondState as its LayoutMarker properties.
 */
package member.invite

import com.obleza.norsarix.core.MemberInviteForm
import com.obleza.norsarix.core.Organization
import app.organization.state.LayoutMarker

class MemberInviteFormHolder(
        org: Organization
): LayoutMarker {

    /**
     * Declared before presenter, so it is already assigned if constructing the presenter reads
     * holder.form.
     */
    internal val form = MemberInviteForm.create(org)

    val presenter = MemberInviteFormState(
            organization = org,
            holder = this
    )

    override val state get() = presenter.screen.state
    override val firstState get() = presenter.screen.firstState
    override val secondState get() = presenter.screen.secondState

}
