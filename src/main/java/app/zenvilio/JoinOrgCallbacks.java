/*
 * Handles join-organization callbacks through a j0_2 navigator and the host's services. Selecting
 * an organization makes the host's OrganizationManager switch to it, with both switch flags true,
 * and then calls the navigator's h. A join click passes JoinOrganizationRoot and an ActionLambda
 * over the host to the navigator's e.
 */
package app.zenvilio;

import app.contextmenu.ActionLambda;
import app.effects.SelectionCallbacks;
import app.reports2.OrganizationEntry;
import app.session.OrganizationManager;
import com.obleza.zenvilio.join.api.JoinOrganizationRoot;
import x6.j0_2;

public final class JoinOrgCallbacks implements SelectionCallbacks {
    public final j0_2 navigator;
    public final ModuleNavigator host;

    public JoinOrgCallbacks(j0_2 navigator, ModuleNavigator host) {
        this.navigator = navigator;
        this.host = host;
    }

    @Override
    public final void onOrganizationSelected(OrganizationEntry organization) {
        // A null organization skips the switch but still calls h, so the navigator proceeds either
        // way.
        if (organization != null) {
            OrganizationManager sessionService = this.host.sessionService;
            // getClass throws NullPointerException when sessionService is null, before any switch
            // is attempted.
            sessionService.getClass();
            sessionService.switchOrganization(organization, true, true);
        }
        this.navigator.h();
    }

    @Override
    public final void onJoinClicked() {
        ModuleNavigator module = this.host;
        // getClass throws NullPointerException when joinOrganizationUiModule is null, so e is not
        // reached.
        module.joinOrganizationUiModule.getClass();
        JoinOrganizationRoot root = JoinOrganizationRoot.INSTANCE;
        ActionLambda action = new ActionLambda(module, 3);
        this.navigator.e(root, action);
    }
}
