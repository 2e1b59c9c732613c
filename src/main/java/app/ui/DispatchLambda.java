/*
 * Re-issues a titled composable with a stored modifier, title, subtitle and enabled flag, choosing
 * the call by kind. Kind 0 calls ComponentsKt.TitledRow, and any other value calls
 * CardsKt.TitledCard. Both branches build the changed mask the same way and pass flags through as
 * the last argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import app.ui.content2.CardsKt;
import runtime.Composer;
import runtime.ComposerUtils;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int changedBits;
    public final int flags;

    /**
     * The last parameter becomes kind, while i and i2 become changedBits and flags, in that order.
     */
    public DispatchLambda(Modifier2 modifier2, String str, String str2, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changedBits with bit 0 set becomes the input to updateChangedFlags, so 2 turns
                // into 3, while flags is passed raw.
                int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ComponentsKt.TitledRow(this.modifier, this.title, this.subtitle, this.enabled, composer, changed, this.flags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                CardsKt.TitledCard(this.modifier, this.title, this.subtitle, this.enabled, composer2, changed2, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
