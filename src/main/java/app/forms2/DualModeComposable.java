/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * composer. Mode 0 renders FormsKt.FormCheckbox for an OptionList, and mode 1 renders
 * DashboardScreenViewKt.projectListTitle for a modifier. The constructor chosen fixes $mode, and
 * invoke casts $subject and $content back to the types that constructor took.
 */
package app.forms2;

import app.form2.OptionList;
import app.map.DashboardScreenViewKt;

public final class DualModeComposable implements fo.m {
    public final boolean $enabled;
    public final qn.g_2 $content;
    public final Object $subject;
    public final int $$changed;
    /**
     * 0 for the OptionList constructor and 1 for the modifier constructor; any value other than 0
     * takes the default branch.
     */
    public final int $mode;

    public DualModeComposable(OptionList optionList, fo.m content, boolean bl, int n) {
        this.$mode = 0;
        this.$subject = optionList;
        this.$content = content;
        this.$enabled = bl;
        this.$$changed = n;
    }

    public DualModeComposable(a2.s_2 modifier, boolean bl, fo.a_2 action, int n, int n2) {
        this.$mode = 1;
        this.$subject = modifier;
        this.$enabled = bl;
        this.$content = action;
        this.$$changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object callback;
        Object target;
        n1.p_2 composer = (n1.p_2) object;
        ((Number) object2).intValue();
        switch (this.$mode) {
            default: {
                target = this.$subject;
                callback = this.$content;
                n1.p_2 composer2 = composer;
                // This branch hands J a constant 1 and passes $$changed separately as the last
                // argument.
                int n = n1.b0_2.J(1);
                DashboardScreenViewKt.projectListTitle((a2.s_2) target, this.$enabled, (fo.a_2) callback, composer2, n, this.$$changed);
                break;
            }
            case 0: {
                target = (OptionList) this.$subject;
                callback = (fo.m) this.$content;
                n1.p_2 composer3 = composer;
                int n = n1.b0_2.J(this.$$changed | 1);
                FormsKt.FormCheckbox((OptionList) target, (fo.m) callback, this.$enabled, composer3, n);
                break;
            }
        }
        return qn.n0_2.a;
    }
}
