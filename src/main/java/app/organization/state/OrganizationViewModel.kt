/*
 * Base screen model for one organization that serves its loading, error and state flows from an
 * OrganizationStateHolder given this model. The holder is built lazily, on first access of any of
 * the three flows or of stateHolder itself. Subclasses supply the screen through createScreen.
 */
package app.organization.state

import app.actions.v2_2
import com.obleza.norsarix.core.Organization
import forms.OrganizationStateHolder
import app.flow5.i_2

abstract class OrganizationViewModel(val organization: Organization) : ScreenModel {

    override val loadingFlow: i_2<*>
        get() = stateHolder.commandsFlow
    override val errorFlow: i_2<*>
        get() = stateHolder.commandEventsFlow
    val stateHolder: OrganizationStateHolder by lazy { OrganizationStateHolder(this) }
    override val state: i_2<*>
        get() = stateHolder.stateFlowHolder

    abstract fun createScreen(): v2_2
}
