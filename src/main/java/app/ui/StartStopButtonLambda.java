/*
 * Draws one icon for a start/stop button with the stored modifier. While running it shows the
 * image from iconRes, and otherwise the image from labelRes. The tint depends on enabled, and each
 * branch opens its own replace group, so a change of running swaps the subtree.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import app.ui3.ImageIconPainter;
import com.bumptech.glide.e_2;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

public final class StartStopButtonLambda implements Function2 {
    public final boolean running;
    public final int iconRes;
    public final boolean enabled;
    public final long startColor;
    public final long stopColor;
    public final Modifier2 modifier;
    public final int labelRes;
    public final long disabledColor;

    public StartStopButtonLambda(boolean z, int i, boolean z2, long j, long j2, Modifier2 modifier2, int i2, long j3) {
        this.running = z;
        this.iconRes = i;
        this.enabled = z2;
        this.startColor = j;
        this.stopColor = j2;
        this.modifier = modifier2;
        this.labelRes = i2;
        this.disabledColor = j3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // A refused shouldExecute call skips to the group end and draws nothing.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.obleza.android.shared.components.StartStopButton.<anonymous> (Buttons.kt:326)");
            }
            // running picks the image resource, the content description string and the colour pair
            // together.
            if (this.running) {
                composerImpl.startReplaceGroup(206629153);
                // When enabled, the stop icon uses startColor, and otherwise stopColor.
                ImageIconPainter.draw(e_2.N(this.iconRes, composerImpl, 0), "general_stop_btn", this.modifier, this.enabled ? this.startColor : this.stopColor, composerImpl, 48, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(206891134);
                // The start icon uses disabledColor while enabled and stopColor otherwise, so both
                // icons share stopColor whenever the button is not enabled.
                ImageIconPainter.draw(e_2.N(this.labelRes, composerImpl, 0), "general_start_btn", this.modifier, this.enabled ? this.disabledColor : this.stopColor, composerImpl, 48, 0);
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
