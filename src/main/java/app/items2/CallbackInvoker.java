/*
 * Replays the listItem call r for one OrganizationEntry row, with its modifier, Function1 callback
 * and selected flag, using the p_2 given to invoke.
 */
package app.items2;

import app.support.s_2;

import app.reports2.OrganizationEntry;

import io.sentry.hints.i_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class CallbackInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final Function1 callback;
    public final OrganizationEntry organization;
    public final boolean selected;
    public final int changed;

    public CallbackInvoker(i_2 listItem, s_2 modifier, Function1 function1, OrganizationEntry organizationEntry, boolean z, int i) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.callback = function1;
        this.organization = organizationEntry;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed is sent through J with bit 0 set, so a value that is already odd, like 5, passes
        // as 5.
        this.listItem.r(this.modifier, this.callback, this.organization, this.selected, (p_2) obj, b0_2.J(this.changed | 1));
        return n0_2.a;
    }
}
