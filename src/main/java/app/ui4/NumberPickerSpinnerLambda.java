/*
 * Recomposition callback that redraws NumberPickerSpinner with the captured modifier, value,
 * range, enabled flag, formatter, content and callback, reusing the caller's flag bits.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NumberPickerSpinnerLambda implements Function2 {
    public final a2.s_2 modifier;
    public final int value;
    public final Function1 onValueChange;
    public final int range;
    public final boolean enabled;
    public final NumberFormatter formatter;
    public final Function3 content;
    public final int changed;

    public NumberPickerSpinnerLambda(a2.s_2 modifier, int value, Function1 onValueChange, int range, boolean enabled, NumberFormatter formatter, Function3 content, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.range = range;
        this.enabled = enabled;
        this.formatter = formatter;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        n1.p_2 $composer = (n1.p_2) composer;
        ((Integer) $changed).getClass();

        n1.p_2 $composer2 = $composer;
        // ORing in 1 sets the lowest bit of the captured flags before b0_2.J. For example, 2
        // becomes 3. The incoming changed argument does not affect the call.
        int $changed2 = n1.b0_2.J(changed | 1);
        DurationPickerKt.NumberPickerSpinner(this.modifier, this.value, this.onValueChange, this.range, this.enabled, this.formatter, this.content, $composer2, $changed2);
        return Unit.INSTANCE;
    }
}
