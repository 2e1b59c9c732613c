/*
 * Recomposition callback that redraws DurationPickerDialog with the captured title, initial and
 * maximum durations, change and dismiss callbacks, and the caller's flag bits.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DurationPickerDialogLambda implements Function2 {
    public final String title;
    public final long initial;
    public final long maximum;
    public final Function1 onChange;
    public final Function0 onDismiss;
    /**
     * Flag bits captured at creation and reused on every redraw. The incoming changed argument
     * does not replace them.
     */
    public final int changed;

    public DurationPickerDialogLambda(String title, long initial, long maximum, Function1 onChange, Function0 onDismiss, int changed) {
        this.title = title;
        this.initial = initial;
        this.maximum = maximum;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        n1.p_2 $composer = (n1.p_2) composer;
        ((Integer) $changed).getClass();

        n1.p_2 $composer2 = $composer;
        // Sets the lowest bit of the captured flags before b0_2.J. For example, a captured 6
        // becomes 7 and a captured 7 stays 7.
        int $changed2 = n1.b0_2.J(changed | 1);
        DurationPickerKt.DurationPickerDialog(this.title, this.initial, this.maximum, this.onChange, this.onDismiss, $composer2, $changed2);
        return Unit.INSTANCE;
    }
}
