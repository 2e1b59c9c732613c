/*
 * Recomposition callback that redraws DurationPickerDialogContent with the captured duration,
 * change callback and limit each time it receives a composer.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DurationPickerDialogContentLambda implements Function2 {
    public final long duration;
    public final Function1 onChange;
    public final long limit;

    /**
     * The changed argument is accepted but not stored. invoke always passes a fixed flag value
     * instead.
     */
    public DurationPickerDialogContentLambda(long duration, Function1 onChange, long limit, int $changed) {
        this.duration = duration;
        this.onChange = onChange;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        n1.p_2 $composer = (n1.p_2) composer;
        ((Integer) $changed).getClass();
        n1.p_2 $composer2 = $composer;

        // The caller's changed argument is ignored apart from its unboxing. The constant 1 goes
        // through b0_2.J.
        DurationPickerKt.DurationPickerDialogContent(this.duration, this.onChange, this.limit, $composer2, n1.b0_2.J(1));
        return Unit.INSTANCE;
    }
}
