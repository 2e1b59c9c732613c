/*
 * Draws either a progress indicator or a refresh icon, chosen by the stored refreshing flag,
 * inside the composer's shouldExecute check. Each choice sits in its own replace group with a
 * distinct key, so a change of the flag replaces one subtree with the other.
 */
package app.ui;

import androidx.compose.foundation.layout.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.ModifierCompanion;
import app.ui3.ImageIconPainter;
import app.ui3.ProgressIndicator;
import com.bumptech.glide.e_2;
import com.obleza.Norsarix.R;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

public final class RefreshButtonLambda implements Function2 {
    public final boolean refreshing;

    public RefreshButtonLambda(boolean z) {
        this.refreshing = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // A refused shouldExecute call skips the whole group, so neither child is drawn.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.obleza.android.shared.components.RefreshButton.<anonymous> (RefreshButton.kt:26)");
            }
            boolean z = this.refreshing;
            if (z) {
                // Each startReplaceGroup is matched by an endGroup in the same branch, which keeps
                // the composer's groups balanced.
                composerImpl.startReplaceGroup(-1250746283);
                ProgressIndicator.draw(c_2.n(ModifierCompanion.instance, 16), 0L, 2, 0L, 0, composerImpl, 390, 26);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1250591655);
                // The icon's description is looked up from a string resource through the composer
                // on every run.
                ImageIconPainter.draw(e_2.N(R.drawable.ic_refresh, composerImpl, 0), StringResources.stringResource(composerImpl, R.string.common_button_refresh_text), null, 0L, composerImpl, 0, 12);
                composerImpl.endGroup(false);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
