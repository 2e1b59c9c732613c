/*
 * Composable content lambda for a bottom sheet. Given a Composer and an int of change flags, it
 * runs the wrapped ComposableLambda with the stored BottomSheetScope and BackStackEntry, or skips
 * the group when the composer decides it can. Both switch branches do the same work, so the id set
 * at construction does not change behaviour. Trace start and end calls bracket the content only
 * while a trace is in progress.
 */
package app.ui6;

import app.backstack.BackStackEntry;
import app.bottomsheet.BottomSheetScope;
import app.composable.ComposableLambda;
import app.composer.Composer;
import app.composer.ComposerImpl;
import app.composer.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 takes the default branch.
     */
    public final int id;
    public final ComposableLambda composer;
    public final BackStackEntry content;
    public final BottomSheetScope modifierState;

    public BottomSheetLambda(ComposableLambda composableLambda, BottomSheetScope bottomSheetScope, BackStackEntry backStackEntry, int i) {
        this.composer = composableLambda;
        this.modifierState = bottomSheetScope;
        this.content = backStackEntry;
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        ComposableLambda composableLambda = this.composer;
        BottomSheetScope bottomSheetScope = this.modifierState;
        BackStackEntry backStackEntry = this.content;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits decide the run. For example, 2 (binary 10) gives changed false
                // and flags 0, so shouldExecute receives (0, false); 3 gives changed true and
                // flags 1.
                int intValue = ((Number) obj2).intValue();
                // Runs the content unless the parameters are unchanged and the composer may skip.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, changed)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.utils.bottomSheetWithInsets.<anonymous>.<anonymous> (InsetContent.kt:161)");
                    }
                    // Passes the stored scope and back stack entry on to the content, using the
                    // same composer.
                    composableLambda.invokeContent(bottomSheetScope, backStackEntry, composerImpl, (Integer) 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the composer's group structure aligned when the content is
                    // not re-run.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2, changed2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.utils.bottomSheetWithInsets.<anonymous>.<anonymous> (InsetContent.kt:161)");
                    }
                    composableLambda.invokeContent(bottomSheetScope, backStackEntry, composerImpl2, (Integer) 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
