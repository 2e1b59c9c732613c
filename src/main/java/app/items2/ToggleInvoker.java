/*
 * Replays the listItem call u with a title, two ints and enabled and selected flags, using the p_2
 * passed to invoke.
 */
package app.items2;

import app.support.s_2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class ToggleInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final String title;
    public final int number;
    public final int otherNumber;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public ToggleInvoker(i_2 listItem, s_2 modifier, String str, int i, int i2, boolean z, boolean z2, int i3, int i4) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.title = str;
        // number and otherNumber keep their constructor order and reach u in that order, as its
        // third and fourth arguments.
        this.number = i;
        this.otherNumber = i2;
        this.enabled = z;
        this.selected = z2;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed is sent through J with bit 0 set, while defaults is passed unchanged.
        this.listItem.u(this.modifier, this.title, this.number, this.otherNumber, this.enabled, this.selected, (p_2) obj, b0_2.J(this.changed | 1), this.defaults);
        return n0_2.a;
    }
}
