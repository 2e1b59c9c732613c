/*
 * Draws an option icon when the composer decides the body must run, and skips the group otherwise.
 * The image comes from e_2.N with the stored resource id and is tinted with the stored color.
 */
package app.ui;

import androidx.compose.foundation.layout.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import app.support.ModifierCompanion;
import app.ui3.ImageIconPainter;
import com.bumptech.glide.e_2;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

public final class IconButtonLambda implements Function2 {
    public final int iconRes;
    public final long tint;

    public IconButtonLambda(int i, long j) {
        this.iconRes = i;
        this.tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // shouldExecute receives bit 0 of the changed value and whether its low two bits differ
        // from 2, so a value of 2 makes the second argument false. A refused call goes to
        // skipToGroupEnd and draws nothing.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.obleza.android.shared.components.HsRoundIconButton.<anonymous> (Buttons.kt:304)");
            }
            Modifier2 iconModifier = c_2.n(ModifierCompanion.instance, 20);
            ImageIconPainter.draw(e_2.N(this.iconRes, composerImpl, 0), "option button", iconModifier, this.tint, composerImpl, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
