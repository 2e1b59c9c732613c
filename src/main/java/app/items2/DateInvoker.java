/*
 * Replays the listItem call x with a title, a subtitle, a long time and an enabled flag, taking
 * the p_2 from invoke's first argument.
 */
package app.items2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class DateInvoker implements fo.m {
    public final i_2 listItem;
    public final String title;
    public final String subtitle;
    public final long time;
    public final boolean enabled;
    public final int changed;

    public DateInvoker(i_2 listItem, String str, String str2, long j, boolean z, int i) {
        this.listItem = listItem;
        this.title = str;
        this.subtitle = str2;
        this.time = j;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed | 1 keeps all of changed's other bits, so 10 becomes 11.
        this.listItem.x(this.title, this.subtitle, this.time, this.enabled, (p_2) obj, b0_2.J(this.changed | 1));
        return n0_2.a;
    }
}
