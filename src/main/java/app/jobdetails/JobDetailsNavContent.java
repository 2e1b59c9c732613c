/*
 * Navigation destination body for job details: a four-argument callback receiving an
 * AnimatedContentScope, a BackStackEntry, a Composer and change flags. It renders by handing the
 * stored Modifier2 and JobDetailsSheet to the owning JobDetailsUiModule's Content. Tracing labels
 * surround that call.
 */
package app.jobdetails;

import kotlin.Unit;
import app.support.Modifier2;
import n1.Composer;
import n1.ComposerKt;
import x3.ComposeUpdater;
import x6.BackStackEntry;
import z.AnimatedContentScope;

public final class JobDetailsNavContent implements fo.o_2 {
    public final JobDetailsUiModule owner;
    public final Modifier2 navigator;
    public final JobDetailsSheet screen;

    public JobDetailsNavContent(JobDetailsUiModule jobDetailsUiModule, Modifier2 modifier2, JobDetailsSheet jobDetailsSheet) {
        this.owner = jobDetailsUiModule;
        this.navigator = modifier2;
        this.screen = jobDetailsSheet;
    }

    @Override
    public final Object a(Object object, Object object2, Object object3, Object object4) {
        AnimatedContentScope composable = (AnimatedContentScope) object;
        BackStackEntry it = (BackStackEntry) object2;
        Composer composer = (Composer) object3;
        // When ComposeUpdater.checkArgsAndTracing returns true for the flags and the two named
        // arguments, ComposerKt.i opens a source label; the closing ComposerKt.h below depends on
        // ComposerKt.f() instead.
        if (ComposeUpdater.checkArgsAndTracing((Integer) object4, composable, "$this$composable", it, "it")) {
            ComposerKt.i("com.obleza.android.jobdetails.api.JobDetailsUiModule.createGraph.<anonymous> (JobDetailsModule.kt:49)");
        }
        // The scope and back stack entry are not passed on; Content gets only the stored
        // Modifier2, the sheet, the composer and 0 as flags.
        this.owner.Content(this.navigator, this.screen, composer, 0);
        if (ComposerKt.f()) {
            ComposerKt.h();
        }
        return Unit.INSTANCE;
    }
}
