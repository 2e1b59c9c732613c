/*
 * Renders a placeholder for a stored modifier in one of two ways. Kind 0 draws a Box with the
 * modifier when shouldExecute allows it and otherwise skips the group. Kind 1 calls
 * ScreenshotsViewKt.ScreenshotsPlaceholder with the modifier and a mask derived from 1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import layout.Box;
import overview.ScreenshotsViewKt;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;

public final class PlaceholderIconLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;

    /**
     * The one-argument constructor sets kind 0, which is the Box path.
     */
    public PlaceholderIconLambda(Modifier2 modifier2) {
        this.kind = 0;
        this.modifier = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body is skipped when shouldExecute refuses; when the low two bits of the
                // changed value are 2, its second argument is false.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.components.PlaceholderContainer.<anonymous>.<anonymous>.<anonymous> (PlaceholderEffects.kt:89)");
                    }
                    Box.render(this.modifier, composerImpl, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // This path has no shouldExecute check and always derives its mask from the
                // constant 1.
                int changed = ComposerUtils.updateChangedFlags(1);
                ScreenshotsViewKt.ScreenshotsPlaceholder(this.modifier, composer, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int parameter only tells this constructor apart from the other; kind is 1 whatever its
     * value.
     */
    public PlaceholderIconLambda(Modifier2 modifier2, int i) {
        this.kind = 1;
        this.modifier = modifier2;
    }
}
