/*
 * Renders NotificationCard with the captured modifier, ItemState, AvatarShape, three long values
 * and alpha each time the slot is invoked. The untyped entry point casts the Composer, unboxes the
 * Integer and hands both to the typed invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import h2.AvatarShape;
import n1.Composer;
import n1.ComposerUtils;

public final class ImageContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final ItemState state;
    public final AvatarShape painter;
    public final long tint;
    public final long backgroundColor;
    public final long borderColor;
    public final float alpha;
    public final int changed;

    public ImageContentLambda(Modifier2 modifier, ItemState state, AvatarShape painter, long tint, long backgroundColor, long borderColor, float alpha, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.painter = painter;
        this.tint = tint;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // A second argument that is not an Integer throws ClassCastException, and a null one
        // throws on unboxing.
        return invoke((Composer) p1, ((Integer) p2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        // Only one mask is captured; it gets bit 0 set, so for example 2 becomes 3, and the int
        // parameter is ignored.
        int iChangedFlags = ComposerUtils.changedFlags(this.changed | 1);
        ComponentsKt.NotificationCard(this.modifier, this.state, this.painter, this.tint, this.backgroundColor, this.borderColor, this.alpha, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
