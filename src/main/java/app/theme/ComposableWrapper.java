/*
 * Stores every argument of one call to TextFieldsKt.formTextFieldExperimental so that the call can
 * be replayed later as a Function2 taking a Composer. The constructor only stores values. invoke
 * casts its first argument to a Composer and never reads the second. It sets the lowest bit of the
 * first change mask, runs that mask through ComposerUtils.updateChangedFlags, and forwards the
 * stored values in the same order. The second mask is forwarded exactly as stored.
 */
package app.theme;

import app.compose3.MapTileSource;
import kotlin.Unit;
import app.dashboard.ModifierParams;
import kotlin.jvm.functions.Function2;
import app.graphics.Alignment;
import app.layout.ContentScale;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;
import app.textfield.ColorModifierParams;
import app.textfield.KeyboardActionsConfig;
import app.textlayout.TextLayoutParams;

import kotlin.jvm.functions.Function1;

public final class ComposableWrapper implements Function2 {
    /**
     * First change mask; invoke ORs in bit 1 and then transforms it with updateChangedFlags before
     * forwarding.
     */
    public final int $changed;
    /**
     * Second change mask, forwarded exactly as stored, without updateChangedFlags.
     */
    public final int $changed1;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final Alignment alignment;
    public final ColorModifierParams colors;
    public final int maxLines;
    public final int minLines;
    public final Modifier2 modifier;
    public final Function1 onFocus;
    public final Function1 onValueChange;
    public final String placeholder;
    public final ModifierParams params;
    public final MapTileSource source;
    public final ContentScale scale;
    public final boolean singleLine;
    public final String text;
    public final KeyboardActionsConfig keyboardActions;
    public final TextLayoutParams textStyle;

    /**
     * Parameters follow the order of the forwarded call; invoke supplies the Composer between
     * scale and the masks. The enabled and readOnly values are stored in the $-prefixed fields.
     */
    public ComposableWrapper(
            String text,
            Function1 onValueChange,
            Modifier2 modifier,
            boolean enabled,
            boolean readOnly,
            MapTileSource source,
            ColorModifierParams colors,
            KeyboardActionsConfig keyboardActions,
            boolean singleLine,
            int minLines,
            int maxLines,
            TextLayoutParams textStyle,
            Function1 onFocus,
            ModifierParams params,
            Alignment alignment,
            String placeholder,
            ContentScale scale,
            int $changed,
            int $changed1
    ) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.source = source;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.onFocus = onFocus;
        this.params = params;
        this.alignment = alignment;
        this.placeholder = placeholder;
        this.scale = scale;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if the first argument is not a Composer; p2 is never read.
        Composer composer1 = (Composer) p1;
        // OR with 1 sets the lowest bit whatever was stored, so a stored 0 becomes 1 and 6 becomes
        // 7, before updateChangedFlags is applied.
        int v0 = ComposerUtils.updateChangedFlags(this.$changed | 1);
        TextFieldsKt.formTextFieldExperimental(
                this.text,
                this.onValueChange,
                this.modifier,
                this.$enabled,
                this.$readOnly,
                this.source,
                this.colors,
                this.keyboardActions,
                this.singleLine,
                this.minLines,
                this.maxLines,
                this.textStyle,
                this.onFocus,
                this.params,
                this.alignment,
                this.placeholder,
                this.scale,
                composer1,
                v0,
                this.$changed1);
        // The callee's outcome is not passed on; invoke always returns Unit.INSTANCE to meet the
        // Function2 contract.
        return Unit.INSTANCE;
    }
}
