/*
 * Replays one of two composable calls with arguments captured at construction. Case 0 draws a
 * PermissionScreen from a number, title, description, flag, PermissionRequest and two callbacks.
 * Case 1 calls n on the io.sentry.hints.i_2 value with a modifier, three texts, a flag and two
 * ints. The incoming changed value is not used; the stored ints are passed instead.
 */
package app.compose.lambda;

import permission.PermissionRequest;

import app.coroutines.util.n0_2;

public final class PermissionScreenComposable implements fo.m {
    public final int caseIndex;
    public final int number;
    public final String title;
    public final String description;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mask;

    public PermissionScreenComposable(int number, String title, String description, boolean flag,
                                      PermissionRequest request, fo.a_2 granted, fo.a_2 denied,
                                      int changed) {
        this.caseIndex = 0;
        this.number = number;
        this.title = title;
        this.description = description;
        this.flag = flag;
        this.first = request;
        this.second = granted;
        this.third = denied;
        this.mask = changed;
    }

    /**
     * In this constructor, number holds the first trailing int and mask the second, while first,
     * second and third hold the icon, modifier and subheader.
     */
    public PermissionScreenComposable(io.sentry.hints.i_2 icon, a2.s_2 modifier, String title,
                                      String description, String subheader,
                                      boolean matchParentHeight, int i, int i2) {
        this.caseIndex = 1;
        this.first = icon;


        this.second = modifier;


        this.title = title;

        this.description = description;
        this.third = subheader;
        this.flag = matchParentHeight;


        this.number = i;


        this.mask = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n1.p_2 composer = (n1.p_2) composerArg;
        ((Number) changedArg).intValue();
        // Both cases set bit 0 on a stored int before passing it through J. Case 0 uses mask, so
        // mask 4 becomes 5. Case 1 uses number and passes mask unchanged as the last argument.
        switch (caseIndex) {
            case 0: {
                PermissionsViewKt.PermissionScreen(this.number, this.title, this.description, this.flag,
                        (PermissionRequest) this.first, (fo.a_2) this.second, (fo.a_2) this.third, composer,
                        n1.b0_2.J(this.mask | 1));
                break;
            }
            case 1: {
                ((io.sentry.hints.i_2) this.first).n((a2.s_2) this.second, this.title, this.description,
                        (String) this.third, this.flag, composer,
                        n1.b0_2.J(this.number | 1), this.mask);
                break;
            }
        }
        return n0_2.a;
    }
}
