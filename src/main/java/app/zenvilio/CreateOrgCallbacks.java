/*
 * Handles two create-organization callbacks through a j0_2 navigator. A created organization
 * triggers the navigator's h, whatever the name. A create click passes CreateOrganizationRoot and
 * a CreateActionLambda built over the host to the navigator's e.
 */
package app.zenvilio;

import app.actions.CreateActionLambda;
import app.navigation.screens.ActionHandler;
import com.obleza.zenvilio.create.api.CreateOrganizationRoot;
import x6.j0_2;

public final class CreateOrgCallbacks implements ActionHandler {
    public final j0_2 navigator;
    public final ModuleNavigator host;

    public CreateOrgCallbacks(j0_2 navigator, ModuleNavigator host) {
        this.navigator = navigator;
        this.host = host;
    }

    @Override
    public final void onOrganizationCreated(String organizationName) {
        this.navigator.h();
    }

    @Override
    public final void onCreateClicked() {
        ModuleNavigator module = this.host;
        // getClass on the field throws NullPointerException if createOrganizationUiModule is null,
        // which stops navigation before e is called.
        module.createOrganizationUiModule.getClass();
        CreateOrganizationRoot root = CreateOrganizationRoot.INSTANCE;
        CreateActionLambda action = new CreateActionLambda(module, 3);
        this.navigator.e(root, action);
    }
}
