/*
 * Replays a TimerViewKt.limitsView call with the captured modifier, title, time, flag, tick
 * callback and progress.
 */
package app.timer;

public final class TimerLabelRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final String $title1;
    public final long $timeMillis;
    public final boolean $summaryVisible;
    public final fo.a_2 $onTick;
    public final float $progress;

    /**
     * The constructor's $enabled value is stored as $summaryVisible, and its $$changed value is
     * not kept.
     */
    public TimerLabelRenderer(a2.s_2 modifier, String title, long timeMillis, boolean $enabled, fo.a_2 onTick, float progress, int $$changed) {
        this.$modifier = modifier;
        this.$title1 = title;
        this.$timeMillis = timeMillis;
        this.$summaryVisible = $enabled;
        this.$onTick = onTick;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        // The changed flags are always n1.b0_2.J(1), whatever was passed to the constructor.
        TimerViewKt.limitsView(this.$modifier, this.$title1, this.$timeMillis, this.$summaryVisible, this.$onTick, this.$progress, $composer, n1.b0_2.J(1));
        return qn.n0_2.a;
    }
}
