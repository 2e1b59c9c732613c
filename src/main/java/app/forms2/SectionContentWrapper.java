/*
 * Re-runs FormsKt.OutlinedFormListField with the item, content, enabled flag and modifier captured
 * at construction, using the composer given to invoke.
 */
package app.forms2;

import app.form2.OptionList;

public final class SectionContentWrapper implements fo.m {
    public final OptionList $item;
    public final fo.m $content;
    public final boolean $enabled;
    public final m2.a_2 $modifier;
    public final int $$changed;

    public SectionContentWrapper(OptionList optionList, fo.m content, boolean bl, m2.a_2 a2, int n) {
        this.$item = optionList;
        this.$content = content;
        this.$enabled = bl;
        this.$modifier = a2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n1.p_2 composer = (n1.p_2) object;
        // The stored $$changed gets its lowest bit set before J, whatever bits it held; the int
        // second argument is not read.
        int n2 = n1.b0_2.J(this.$$changed | 1);
        FormsKt.OutlinedFormListField(this.$item, this.$content, this.$enabled, this.$modifier, composer, n2);
        return qn.n0_2.a;
    }
}
