/*
 * Replays a TimerViewKt.timerContent call with the captured modifier, break prompt state,
 * visibility, and the time and limit in milliseconds.
 */
package app.timer;

public final class TimerProgressRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final BreakPromptState $state;
    public final boolean $visible;
    public final long $timeMillis;
    public final long $limitMillis;
    public final int $$changed;

    public TimerProgressRenderer(a2.s_2 $modifier, BreakPromptState $state, boolean $visible, long $timeMillis, long $limitMillis, int $$changed) {
        this.$modifier = $modifier;
        this.$state = $state;
        this.$visible = $visible;
        this.$timeMillis = $timeMillis;
        this.$limitMillis = $limitMillis;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        // The stored changed flags get their lowest bit set before n1.b0_2.J, so a stored 6
        // becomes 7. The second invoke argument is ignored.
        int $changed = n1.b0_2.J(this.$$changed | 1);
        TimerViewKt.timerContent(this.$modifier, this.$state, this.$visible, this.$timeMillis, this.$limitMillis, $composer, $changed);
        return qn.n0_2.a;
    }
}
