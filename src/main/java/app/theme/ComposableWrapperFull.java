/*
 * Stores every argument of one call to TextFieldsKt.outlinedTextField so that the call can be
 * replayed later as a Function2 taking a Composer. The constructor only stores values, and invoke
 * forwards them in the same order with the Composer inserted before the masks. Of the three change
 * masks, the first gets its lowest bit set and goes through ComposerUtils.updateChangedFlags. The
 * second goes through updateChangedFlags without the OR. The third is passed exactly as stored.
 */
package app.theme;

import app.compose3.MapTileSource;
import kotlin.Unit;
import app.dashboard.ModifierParams;
import kotlin.jvm.functions.Function2;
import app.graphics.AvatarShape;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;
import app.textfield.ColorModifierParams;
import app.textfield.KeyboardActionsConfig;
import app.textlayout.TextLayoutParams;
import app.ui3.ScaffoldState;

import kotlin.jvm.functions.Function1;

public final class ComposableWrapperFull implements Function2 {
    /**
     * First change mask; invoke ORs in 1 before updateChangedFlags, so a stored 4 is forwarded as
     * the transform of 5.
     */
    public final int changed;
    /**
     * Second change mask; it goes through updateChangedFlags but keeps its bits as stored, with no
     * OR.
     */
    public final int changed1;
    /**
     * Third change mask, forwarded untouched as the last argument.
     */
    public final int changed2;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final ColorModifierParams colors;
    /**
     * Slot lambda kept only to be forwarded; this class never invokes leadingIcon, trailingIcon,
     * prefix or suffix itself.
     */
    public final Function2 leadingIcon;
    public final int maxLines;
    public final int minLines;
    public final Modifier2 modifier;
    public final ModifierParams params;
    public final AvatarShape shape;
    public final MapTileSource source;
    public final Function2 suffix;
    public final boolean singleLine;
    public final ScaffoldState scaffold;
    public final String text;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final KeyboardActionsConfig keyboardActions;
    public final TextLayoutParams textStyle;

    /**
     * Argument order matches the forwarded call up to scaffold. The shape and scaffold values come
     * after params, so swapping constructor arguments would silently pass them into the wrong
     * slots.
     */
    public ComposableWrapperFull(
            String text,
            Function1 onValueChange,
            Modifier2 modifier,
            boolean enabled,
            boolean readOnly,
            MapTileSource source,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 prefix,
            Function2 suffix,
            TextLayoutParams textStyle,
            ColorModifierParams colors,
            KeyboardActionsConfig keyboardActions,
            boolean singleLine,
            int minLines,
            int maxLines,
            ModifierParams params,
            AvatarShape shape,
            ScaffoldState scaffold,
            int changed,
            int changed1,
            int changed2
    ) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.source = source;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.textStyle = textStyle;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.params = params;
        this.shape = shape;
        this.scaffold = scaffold;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Composer first argument throws ClassCastException; the second argument is ignored.
        Composer composer1 = (Composer) p1;
        int v0 = ComposerUtils.updateChangedFlags(this.changed | 1);
        // Unlike the first mask, this one is not ORed with 1 before the transform.
        int v1 = ComposerUtils.updateChangedFlags(this.changed1);
        TextFieldsKt.outlinedTextField(
                this.text,
                this.onValueChange,
                this.modifier,
                this.enabled,
                this.readOnly,
                this.source,
                this.leadingIcon,
                this.trailingIcon,
                this.prefix,
                this.suffix,
                this.textStyle,
                this.colors,
                this.keyboardActions,
                this.singleLine,
                this.minLines,
                this.maxLines,
                this.params,
                this.shape,
                this.scaffold,
                composer1,
                v0,
                v1,
                this.changed2);
        // Always returns Unit.INSTANCE, whatever outlinedTextField does.
        return Unit.INSTANCE;
    }
}
