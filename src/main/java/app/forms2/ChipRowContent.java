/*
 * Stores the arguments of FormItem.MultiLineItem and replays that call when invoked with a
 * Composer, ignoring the second argument. The two changed words are handled differently: only the
 * first gets bit 1 ORed in, both go through ComposerUtils.updateChangedFlags, and $$default passes
 * straight through. Leading and trailing padding are kept as separate PaddingValues.
 */
package app.forms2;

import app.composable.ComposableLambda;
import kotlin.Unit;
import app.coroutines2.ContentPadding;
import app.dashboard.ModifierParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier3;

public final class ChipRowContent implements Function2 {
    public final FormItem $host;
    public final Modifier3 $modifier;
    public final String $label;
    public final PaddingValues $leading;
    public final PaddingValues $trailing;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final boolean $isError;
    public final String $subtitle;
    public final boolean $isSelected;
    public final Function3 $trailingContent;
    public final ModifierParams $modifierParams;
    public final ContentPadding $contentPadding;
    public final ComposableLambda $content;
    /**
     * First flag word. invoke sets bit 1 before updating it, so 0 becomes 1 and 6 becomes 7 ahead
     * of updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Second flag word. Unlike $$changed, it reaches updateChangedFlags with no bit forced on.
     */
    public final int $$changed1;
    public final int $$default;

    public ChipRowContent(FormItem host, Modifier3 modifier, String label, PaddingValues leading, PaddingValues trailing, Function0 onClick, boolean enabled, boolean isError, String subtitle, boolean isSelected, Function3 trailingContent, ModifierParams modifierParams, ContentPadding contentPadding, ComposableLambda content, int changed, int changed1, int defaults) {
        this.$host = host;
        this.$modifier = modifier;
        this.$label = label;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$isError = isError;
        this.$subtitle = subtitle;
        this.$isSelected = isSelected;
        this.$trailingContent = trailingContent;
        this.$modifierParams = modifierParams;
        this.$contentPadding = contentPadding;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        int changed1 = ComposerUtils.updateChangedFlags(this.$$changed1);
        // Argument order must match MultiLineItem's signature exactly, with the Composer and the
        // three flag values last.
        this.$host.MultiLineItem(this.$modifier, this.$label, this.$leading, this.$trailing, this.$onClick, this.$enabled, this.$isError, this.$subtitle, this.$isSelected, this.$trailingContent, this.$modifierParams, this.$contentPadding, this.$content, composer, changed, changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
