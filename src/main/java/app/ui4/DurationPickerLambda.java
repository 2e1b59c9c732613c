/*
 * Recomposition callback that redraws DurationPicker with the captured title, initial and maximum
 * values, and the change and done callbacks.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DurationPickerLambda implements Function2 {
    public final String title;
    public final long initial;
    public final long maximum;
    public final Function1 onChange;
    public final Function1 onDone;

    /**
     * changed is accepted but not kept. Each redraw uses the same fixed flag value.
     */
    public DurationPickerLambda(String title, long initial, long maximum, Function1 onChange, Function1 onDone, int changed) {
        this.title = title;
        this.initial = initial;
        this.maximum = maximum;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        n1.p_2 $composer = (n1.p_2) composer;
        ((Integer) $changed).getClass();

        n1.p_2 $composer2 = $composer;
        // The constant 24583 is used on every call whatever flags the caller passes in, so redraws
        // do not depend on the original changed bits.
        int $changed2 = n1.b0_2.J(24583);
        DurationPickerKt.DurationPicker(this.title, this.initial, this.maximum, this.onChange, this.onDone, $composer2, $changed2);
        return Unit.INSTANCE;
    }
}
