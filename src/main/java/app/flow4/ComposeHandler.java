/*
 * Deferred call that, when invoked with a composer, forwards its stored arguments to one of two
 * composable functions chosen by kind. The constructor captures three objects, a flag, a callback
 * and an int of flags. invoke casts them to the types the chosen target expects, so the kind and
 * the argument types must match or a ClassCastException follows.
 */
package app.flow4;

import app.support.s_2;

import app.reports2.DataStatus2;

import app.popup.n0_2;

import app.function.m;

import j1.z_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.g_2;

public final class ComposeHandler implements m {
    public final int kind;
    public final g_2 callback;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int flags;
    public final Object third;

    public ComposeHandler(Object first,
               Object second,
               Object third,
               boolean flag,
               g_2 callback,
               int flags,
               int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is forced on before the value goes to b0_2.J: flags 6 becomes 7, while 7
                // stays 7.
                int changed = b0_2.J(flags | 1);
                ((NetworkErrorBanners) first).OptionalBanner((DataStatus2) second, (s_2) third, flag, (fo.a_2) callback, composer, changed);
                break;
            }
            default: {
                // Any kind other than 0 lands here, with the same low-bit step before the call.
                int changed = b0_2.J(flags | 1);
                ho.a_2.a((n0_2) first, (v1.c_2) second, (z_2) third, flag, (v1.c_2) callback, composer, changed);
                break;
            }
        }
        return qn.n0_2.a;

    }
}
