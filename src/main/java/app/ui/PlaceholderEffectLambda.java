/*
 * Wraps a ComposableLambda and runs it in one of three ways chosen by kind. Kind 0 invokes the
 * content with the composer and 0, kind 1 hands it to StringResources.ProvideContent, and any
 * other kind invokes it with 1.0f as an extra first argument. Kind 0 and the default kind check
 * shouldExecute first and skip the group when it refuses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import composable.ComposableLambda;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ComposerUtils;

public final class PlaceholderEffectLambda implements Function2 {
    public final int kind;
    public final ComposableLambda content;

    /**
     * The int parameter is ignored and kind is always 1, so this constructor always leads to the
     * ProvideContent path.
     */
    public PlaceholderEffectLambda(int i, ComposableLambda composableLambda) {
        this.kind = 1;
        this.content = composableLambda;
    }

    /**
     * The byte parameter only sets this signature apart from the other constructor; i becomes
     * kind.
     */
    public PlaceholderEffectLambda(ComposableLambda composableLambda, int i, byte b) {
        this.kind = i;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the low two bits are 2, the second argument is false, and a refused call
                // skips the group without invoking content.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.components.PlaceholderContainer.<anonymous>.<anonymous>.<anonymous> (PlaceholderEffects.kt:82)");
                    }
                    this.content.invoke(composerImpl, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((Integer) obj2).intValue();
                // Kind 1 makes no shouldExecute check and always passes the fixed input 7 to
                // updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(7);
                StringResources.ProvideContent(this.content, composer, changed);
                return Unit.INSTANCE;
            default: {
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.tracker.calculateText.<anonymous> (TimerView.kt:659)");
                    }
                    // The content receives 1.0f, then the composer, then the fixed int 6.
                    this.content.invoke(Float.valueOf(1.0f), composerImpl, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
