/*
 * Keeps the modifier, size, padding values, color, AvatarShape and two int masks of a
 * ComponentsKt.IconText call, and makes that call again for any Composer it is given. The int
 * second argument is only unboxed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import graphics.AvatarShape;
import layout.PaddingValuesImpl;
import runtime.Composer;
import runtime.ComposerUtils;

public final class IconTextLambda implements Function2 {
    public final Modifier2 modifier;
    public final float size;
    public final PaddingValuesImpl state;
    public final long color;
    public final AvatarShape icon;
    public final int flags;
    public final int extra;

    public IconTextLambda(Modifier2 modifier2, float f, PaddingValuesImpl paddingValuesImpl, long j, AvatarShape avatarShape, int i, int i2) {
        this.modifier = modifier2;
        this.size = f;
        this.state = paddingValuesImpl;
        this.color = j;
        this.icon = avatarShape;
        this.flags = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With bit 0 set, stored flags 0 become 1 and 3 stays 3; extra is forwarded untouched as
        // the last argument.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.IconText(this.modifier, this.size, this.state, this.color, this.icon, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
