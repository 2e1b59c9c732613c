/*
 * Defers a call to r2.c_2.f with a stored modifier, height and width until invoked with a
 * Composer, passing changed | 1 through b0_2.J and defaults unchanged.
 */
package app.lambdas2;

import app.support.s_2;
import app.function.m;
import n1.Composer;
import n1.b0_2;
import app.coroutines.util.n0_2;

public final class ContentSlot implements m {
    public final int changed;
    public final int defaults;
    public final float height;
    public final float width;
    public final s_2 modifier;

    public ContentSlot(s_2 modifier, float height, float width, int changed, int defaults) {
        this.changed = changed;
        this.defaults = defaults;
        this.modifier = modifier;
        this.height = height;
        this.width = width;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The order is modifier, height, width, composer, flags, defaults; swapping the two float
        // arguments here would swap the dimensions without any error.
        r2.c_2.f(this.modifier, this.height, this.width, composer, b0_2.J(this.changed | 1), this.defaults);
        return n0_2.a;
    }
}
