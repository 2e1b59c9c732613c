/*
 * Captures the arguments of one TimerViewKt.limitsText call so that the call can be replayed later
 * with the same modifier, title, time, progress and default flags.
 */
package app.timer;

public final class TimerBlockRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final String $title;
    public final long $timeMillis;
    public final float $progress;
    public final int $$changed;
    public final int $$default;

    public TimerBlockRenderer(a2.s_2 modifier, String title, long timeMillis, float progress, int $$changed, int $$default) {
        this.$modifier = modifier;
        this.$title = title;
        this.$timeMillis = timeMillis;
        this.$progress = progress;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        // The lowest bit is always set on the stored changed flags before n1.b0_2.J, so stored
        // flags of 0 go in as 1.
        int $changed = n1.b0_2.J(this.$$changed | 1);
        TimerViewKt.limitsText(this.$modifier, this.$title, this.$timeMillis, this.$progress, $composer, $changed, this.$$default);
        return qn.n0_2.a;
    }
}
