/*
 * Content lambda run in a LayoutScope with a composer and change flags. It either emits a nested
 * composable built from the captured enabled, paused and pause-callback values, or takes the skip
 * path through composerImpl.S.
 */
package app.timer;

import app.ui3.s2_2;
import layout.LayoutScope;

public final class TimerBlockComposable implements fo.n_2 {
    public final boolean $enabled;
    public final boolean $isPaused;
    public final fo.a_2 $onPause;

    public TimerBlockComposable(boolean $enabled, boolean $isPaused, fo.a_2 $onPause) {
        this.$enabled = $enabled;
        this.$isPaused = $isPaused;
        this.$onPause = $onPause;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope $this$Icon = (LayoutScope) obj;
        n1.p_2 $composer = (n1.p_2) obj2;
        int $dirty = (Integer) obj3;
        // When the low two bits of $dirty are unset, they are filled from composer d on the
        // scope's value: 4 if it returns true, otherwise 2.
        if (($dirty & 6) == 0) {
            float value = $this$Icon.value;
            $dirty |= ((n1.u_2) $composer).d(value) ? 4 : 2;
        }
        // shouldCompose is false only when bits 0x10 and 2 are set and bit 1 is clear; for
        // example, $dirty 18 gives false and 20 gives true.
        boolean shouldCompose = ($dirty & 0x13) != 18;
        int $force = $dirty & 1;
        n1.u_2 composerImpl = (n1.u_2) $composer;
        if (composerImpl.P($force, shouldCompose)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.tracker.TimerBlock2.<anonymous> (TimerView.kt:737)");
            }
            n1.b0_2.a(s2_2.a.a(1.0F), v1.d_2.e(1143666885, new TimerBlockComposableLambda(this.$enabled, $this$Icon, this.$isPaused, this.$onPause), composerImpl), composerImpl, 56);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
