/*
 * Turns each location callback into navigation: onLocation wraps the ProjectItem in an ApiSuccess
 * and passes it with navController to qn.f_2.v.
 */
package app.feature;

import app.navigation4.ApiSuccess;
import app.reports2.ProjectItem;

import fentador.LocationListener2;

import x6.j0_2;

public final class RepositoryCallbacks implements LocationListener2 {
    public final j0_2 navController;

    public RepositoryCallbacks(j0_2 navController) {
        this.navController = navController;
    }

    @Override
    public final void onLocation(ProjectItem projectItem) {
        ApiSuccess apiSuccess = new ApiSuccess(projectItem);
        qn.f_2.v(this.navController, apiSuccess);
    }
}
