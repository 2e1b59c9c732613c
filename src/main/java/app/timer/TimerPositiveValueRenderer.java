/*
 * Passes the captured value unchanged to a content lambda, as the counterpart of
 * TimerNegativeValueRenderer, unless the change flags allow the call to be skipped.
 */
package app.timer;

public final class TimerPositiveValueRenderer implements fo.m {
    public final v1.c_2 $content;
    public final float $value;

    public TimerPositiveValueRenderer(v1.c_2 $content, float $value) {
        this.$content = $content;
        this.$value = $value;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        int $changed = (Integer) prevChange;
        // shouldCompose is false only when the low two bits are exactly 2; for example, $changed 6
        // gives false and 7 gives true.
        boolean shouldCompose = ($changed & 3) != 2;
        int $force = $changed & 1;
        n1.u_2 composerImpl = (n1.u_2) $composer;
        if (composerImpl.P($force, shouldCompose)) {
            // The n1.v_2.i and n1.v_2.h calls are paired under the same n1.v_2.f check around the
            // content call.
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.tracker.calculateText.<anonymous> (TimerView.kt:638)");
            }
            Float valueOf = Float.valueOf(this.$value);
            Integer changedFlags = 0;
            this.$content.invoke(valueOf, composerImpl, changedFlags);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
