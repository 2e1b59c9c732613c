/*
 * Replays FormItem.MultiLineItemTitle with a stored label and three flags. invoke casts its first
 * argument to Composer, ignores the second, and passes $$dirty with bit 1 set through
 * updateChangedFlags.
 */
package app.forms2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class ChipLabelContent implements Function2 {
    public final FormItem $host;
    public final String $label;
    public final boolean $isSelected;
    public final boolean $enabled;
    public final boolean $isError;
    /**
     * Flag word from the original call, never passed raw, because invoke ORs 1 into it first.
     */
    public final int $$dirty;

    public ChipLabelContent(FormItem formItem, String str, boolean z, boolean z2, boolean z3, int i) {
        this.$host = formItem;
        this.$label = str;
        this.$isSelected = z;
        this.$enabled = z2;
        this.$isError = z3;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposerUtils.updateChangedFlags(this.$$dirty | 1);
        this.$host.MultiLineItemTitle(this.$label, this.$isSelected, this.$enabled, this.$isError, composer, changed);
        return Unit.INSTANCE;
    }
}
