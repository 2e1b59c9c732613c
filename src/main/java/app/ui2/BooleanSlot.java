/*
 * Defers UiEffects.SystemBarsHandler with a stored isResized flag until invoked with a Composer;
 * the flags passed are always b0_2.J(1), whatever changed was given.
 */
package app.ui2;

import n1.Composer;
import n1.b0_2;
import app.coroutines.util.n0_2;

public final class BooleanSlot implements fo.m {
    public final boolean isResized;

    public BooleanSlot(boolean isResized, int changed) {
        this.isResized = isResized;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiEffects.SystemBarsHandler(this.isResized, composer, b0_2.J(1));
        return n0_2.a;
    }
}
