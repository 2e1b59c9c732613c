/*
 * Stores every argument of one call to TextFieldsKt.transparentTextField so that the call can be
 * replayed later as a Function2 taking a Composer. It takes fewer options than the other wrappers:
 * no readOnly, singleLine or scaffold, and one content slot. invoke sets the lowest bit of the
 * first mask and runs it through ComposerUtils.updateChangedFlags. It runs the second mask through
 * the same call unchanged in bits and forwards the third as stored.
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

import kotlin.jvm.functions.Function1;

public final class ComposableWrapperWithKey implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final boolean $enabled;
    public final ColorModifierParams colors;
    /**
     * Single slot lambda, forwarded right after source; invoke never calls it.
     */
    public final Function2 content;
    public final ModifierParams params;
    public final int maxLines;
    public final int minLines;
    public final Modifier2 modifier;
    public final Function1 onValueChange;
    public final AvatarShape shape;
    public final MapTileSource source;
    public final String text;
    public final KeyboardActionsConfig keyboardActions;
    public final TextLayoutParams textStyle;

    /**
     * Constructor order mirrors the forwarded call, with the Composer inserted by invoke after
     * shape.
     */
    public ComposableWrapperWithKey(
            String text,
            Function1 onValueChange,
            Modifier2 modifier,
            boolean enabled,
            MapTileSource source,
            Function2 content,
            TextLayoutParams textStyle,
            ColorModifierParams colors,
            KeyboardActionsConfig keyboardActions,
            int minLines,
            int maxLines,
            ModifierParams params,
            AvatarShape shape,
            int $changed,
            int $changed1,
            int $changed2
    ) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.$enabled = enabled;
        this.source = source;
        this.content = content;
        this.textStyle = textStyle;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.params = params;
        this.shape = shape;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$changed2 = $changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer1 = (Composer) p1;
        // OR with 1 forces the lowest bit on, so a stored 2 is forwarded as the transform of 3.
        int v0 = ComposerUtils.updateChangedFlags(this.$changed | 1);
        // The second mask is transformed without the OR; the third is passed raw.
        int v1 = ComposerUtils.updateChangedFlags(this.$changed1);
        TextFieldsKt.transparentTextField(
                this.text,
                this.onValueChange,
                this.modifier,
                this.$enabled,
                this.source,
                this.content,
                this.textStyle,
                this.colors,
                this.keyboardActions,
                this.minLines,
                this.maxLines,
                this.params,
                this.shape,
                composer1,
                v0,
                v1,
                this.$changed2);
        // Always returns Unit.INSTANCE to satisfy Function2.
        return Unit.INSTANCE;
    }
}
