/*
 * Defers a call to host.y with five stored values until invoked with a Composer, passing the
 * constant flag word b0_2.J(224257) and the stored changed value after them.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.b0_2;
import app.coroutines.util.n0_2;

public final class ScaffoldSlot implements fo.m {
    public final Function1 callback;

    public final androidx.customview.widget.a_2 host;
    public final v1.c_2 leading;
    public final h2.p0_2 shape;

    public final v1.c_2 trailing;
    public final int changed;
    public final boolean enabled;

    /**
     * The flags argument is accepted but not stored; only changed reaches host.y, and it is passed
     * unchanged.
     */
    public ScaffoldSlot(androidx.customview.widget.a_2 host, boolean enabled, h2.p0_2 shape, Function1 callback, v1.c_2 leading, v1.c_2 trailing, int flags, int changed) {
        this.host = host;
        this.enabled = enabled;
        this.shape = shape;
        this.callback = callback;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match y: enabled, shape, callback, leading, trailing, composer,
        // then b0_2.J(224257) and changed.
        this.host.y(this.enabled, this.shape, this.callback, this.leading, this.trailing, composer, b0_2.J(224257), this.changed);
        return n0_2.a;
    }
}
