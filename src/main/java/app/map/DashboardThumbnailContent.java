/*
 * Supplies two small functions selected by kind. Kind 0 is a composable that reads the palette
 * from ThemeKt.localPalette and passes the ic_x drawable, the label "thumbnail_x" and the
 * palette's border colour to d1.s4_2.a. Any other kind stores a SlotValue into a SlotHolder's
 * value field.
 */
package app.map;

import com.obleza.Norsarix.R;

import app.slots.SlotHolder;
import app.slots.SlotValue;
import app.theme.ColorPalette;
import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.p_2;
import n1.u_2;
import n1.v_2;

public final class DashboardThumbnailContent implements Function2 {
    public final int kind;

    public DashboardThumbnailContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) o;
                int changed = ((Integer) o2).intValue();
                // Only when the low two bits of changed equal 2 is this false. For example,
                // changed 2 gives false while 0 or 3 gives true. P then receives this together
                // with the low bit, and a false answer from P takes the else branch that calls S.
                boolean skipping = (changed & 3) != 2;
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.P(changed & 1, skipping)) {
                    // Each v_2.i call is matched by a later v_2.h under the same v_2.f check. The
                    // two i calls are closed in reverse order, so adding or removing one side
                    // breaks the pairing.
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.dashboard.general.view.ComposableSingletons$DashboardScreenViewKt.lambda$-1903418615.<anonymous> (DashboardScreenView.kt:186)");
                    }
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
                    }
                    // The border colour therefore comes from whatever palette the composer returns
                    // for ThemeKt.localPalette at this point.
                    ColorPalette palette = (ColorPalette) composerImpl.k(ThemeKt.localPalette);
                    if (v_2.f()) {
                        v_2.h();
                    }
                    d1.s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_x, composerImpl, 0), "thumbnail_x", null, palette.border, composerImpl, 48, 4);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 overwrites the SlotHolder's value with the second argument.
            // Arguments of the wrong type throw ClassCastException.
            default: {
                ((SlotHolder) o).value = (SlotValue) o2;
                return Unit.INSTANCE;
            }
        }
    }
}
