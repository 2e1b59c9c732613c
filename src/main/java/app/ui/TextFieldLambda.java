/*
 * Puts off either HsSelectableText (kind 0) or InitialAvatar (kind 1) until a Composer arrives;
 * the constructor used sets kind. The shared fields change meaning with kind. For kind 0, first
 * and second hold the leading and trailing MapTileSource; for kind 1 they hold the initials String
 * and the isGroup Boolean. invoke casts them back by kind.
 */
package app.ui;

import app.compose3.MapTileSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import app.ui.avatar.AvatarComponentsKt;
import n1.Composer;
import n1.ComposerUtils;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final long color;
    public final int changed;
    public final Object first;
    public final Object second;
    public final int changed2;

    // Wrapper constructor 0: HsSelectableText
    public TextFieldLambda(int changed, int changed2, long color, Modifier2 modifier, String text, MapTileSource leadingContent, MapTileSource trailingContent, boolean enabled) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.first = leadingContent;
        this.second = trailingContent;
        this.changed2 = changed2;
    }

    // Wrapper constructor 1: InitialAvatar
    public TextFieldLambda(Modifier2 modifier, String text, String firstInitial, long color, Boolean isGroup, boolean enabled, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text; // title
        this.first = firstInitial; // initials
        this.color = color;
        this.second = isGroup;
        this.enabled = enabled;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;

        if (kind == 0) {
            // HsSelectableText
            MapTileSource leadingContent = (MapTileSource) this.first;
            MapTileSource trailingContent = (MapTileSource) this.second;
            // Kind 0 sets bit 0 on changed2 and passes changed untouched as HsSelectableText's
            // first argument; for example, a changed2 of 0 becomes 1.
            int changedFlags = ComposerUtils.changedFlags(this.changed2 | 1);
            ComponentsKt.HsSelectableText(this.changed, changedFlags, this.color, this.modifier, this.text, leadingContent, trailingContent, composerImpl, this.enabled);
        } else {
            // InitialAvatar
            String initials = (String) this.first;
            // isGroup stays a boxed Boolean and may be null; it is passed on without unboxing.
            Boolean isGroup = (Boolean) this.second;
            // Kind 1 reverses the roles: changed is the mask that gets bit 0 set, and changed2 is
            // forwarded unchanged as the last argument.
            int changedFlags = ComposerUtils.changedFlags(this.changed | 1);
            AvatarComponentsKt.InitialAvatar(this.modifier, this.text, initials, this.color, isGroup, this.enabled, composerImpl, changedFlags, this.changed2);
        }
        return Unit.INSTANCE;
    }
}
