/*
 * Adapts one of three composable calls to a two-argument function object: dispatch selects the
 * target, fetch supplies its single argument, and changed is forwarded as flags. Any dispatch
 * value other than 0 or 1 takes the TimesheetsScreenKt.placeholderProjectList path.
 */
package app.lambdas2;

import app.dispatch5.NavigationManager;
import app.form.CreateOrganizationFormState;
import app.projects2.TimesheetsScreenKt;
import app.function.m;
import n1.Composer;
import n1.b0_2;
import app.coroutines.util.n0_2;

public final class ComposeDispatcher implements m {
    /**
     * Flag bits passed on by invoke, which ORs in 1 before wrapping the value with b0_2.J, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changed;
    public final int dispatch;
    public final Object fetch;

    public ComposeDispatcher(int changed, int dispatch, Object fetch) {
        this.dispatch = dispatch;
        this.fetch = fetch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, which is only unboxed, so a null obj2 throws
        // NullPointerException; fetch must have the type the chosen case casts to, or a
        // ClassCastException follows.
        switch (this.dispatch) {
            case 0:
                CreateOrganizationFormState createOrganizationFormState = (CreateOrganizationFormState) this.fetch;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                r2.c_2.g(createOrganizationFormState, composer, b0_2.J(this.changed | 1));
                break;
            case 1:
                NavigationManager navigationManager = (NavigationManager) this.fetch;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                navigationManager.handleOrgChange(composer2, b0_2.J(this.changed | 1));
                break;
            default:
                k0.d_2 items = (k0.d_2) this.fetch;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimesheetsScreenKt.placeholderProjectList(items, composer3, b0_2.J(this.changed | 1));
                break;
        }
        return n0_2.a;
    }
}
