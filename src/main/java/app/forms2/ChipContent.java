/*
 * Captures every argument of FormItem.SingleLineItem so the call can be replayed later as a
 * two-argument function. invoke casts its first argument to Composer and ignores the second,
 * re-runs SingleLineItem on the stored host with the stored values, and returns Unit.
 */
package app.forms2;

import app.composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier3;

public final class ChipContent implements Function2 {
    public final FormItem $host;
    public final Modifier3 $modifier;
    public final String $label;
    public final PaddingValues $padding;
    public final Function0 $onClick;
    public final boolean $isSelected;
    public final boolean $enabled;
    public final String $subtitle;
    public final boolean $isError;
    public final ComposableLambda $colors;
    /**
     * Change flags from the original call. invoke ORs in 1 and passes the result through
     * ComposerUtils.updateChangedFlags before reuse, while $$default is handed over unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public ChipContent(FormItem formItem, Modifier3 modifier3, String str, PaddingValues paddingValues, Function0 nullaryFunction, boolean z, boolean z2, String str2, boolean z3, ComposableLambda composableLambda, int i, int i2) {
        this.$host = formItem;
        this.$modifier = modifier3;
        this.$label = str;
        this.$padding = paddingValues;
        this.$onClick = nullaryFunction;
        this.$isSelected = z;
        this.$enabled = z2;
        this.$subtitle = str2;
        this.$isError = z3;
        this.$colors = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer fails this cast with ClassCastException.
        Composer composer = (Composer) p1;
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        this.$host.SingleLineItem(this.$modifier, this.$label, this.$padding, this.$onClick, this.$isSelected, this.$enabled, this.$subtitle, this.$isError, this.$colors, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
