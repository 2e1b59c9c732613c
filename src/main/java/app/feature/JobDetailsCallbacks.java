/*
 * Backs the job details sheet with navigation callbacks. close calls g on navController and onBack
 * hands off to the OrgRouteBuilder. show throws UnsupportedOperationException for every argument,
 * including null, so image display must not be routed through it.
 */
package app.feature;

import app.dispatch5.OrgRouteBuilder;
import app.viewer.ImageViewerData;
import app.jobdetails.JobDetailsSheet;

import x6.j0_2;

public final class JobDetailsCallbacks implements JobDetailsSheet {
    public final j0_2 navController;
    public final OrgRouteBuilder orgRouteBuilder;

    public JobDetailsCallbacks(j0_2 navController, OrgRouteBuilder orgRouteBuilder) {
        this.navController = navController;
        this.orgRouteBuilder = orgRouteBuilder;
    }

    @Override
    public final void close() {
        this.navController.g();
    }

    @Override
    public final void onBack() {
        this.orgRouteBuilder.onBack();
    }

    @Override
    public final void show(ImageViewerData imageViewerData) {
        throw new UnsupportedOperationException("The job details page should show an internal dialog.");
    }
}
