/*
 * Draws a UiHelpers.HorizontalBar when invoked with a Composer. It passes the captured float,
 * b0_2.J(7), the long and the modifier. The second argument is only cast to Number and its value
 * is dropped.
 */
package app.canvas;

import app.compose.util.UiHelpers;
import app.support.Modifier2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.b0_2;

public final class ScreenEffectLambda implements Function2 {
    public final Modifier2 state;
    public final long duration;
    public final float alpha;

    /**
     * The final int parameter is not stored.
     */
    public ScreenEffectLambda(Modifier2 modifier, long duration, float velocity, int unused) {
        this.state = modifier;
        this.duration = duration;
        this.alpha = velocity;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        UiHelpers.HorizontalBar(this.alpha, b0_2.J(7), this.duration, this.state, composer);
        return Unit.INSTANCE;
    }
}
