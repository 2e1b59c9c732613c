/*
 * Stores every argument of a TimerViewKt.timerBlock call and replays that call when invoked with a
 * composer. The composer is the only input taken at call time, and the second argument is ignored.
 * The changed flags get their lowest bit set before passing through n1.b0_2.J, while the default
 * flags pass unchanged.
 */
package app.timer;

public final class TimerHeaderRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final boolean $enabled;
    public final boolean $summaryVisible;
    public final String $title;
    public final boolean $limitVisible;
    public final String $hint;
    public final String $title1;
    public final String $hint1;
    public final long $limitMillis;
    public final long $timeMillis;
    public final long $durationMillis;
    public final fo.a_2 $onTick;
    public final fo.a_2 $onConfirm;
    public final fo.a_2 $onBreakEnd;
    public final int $$changed;
    public final int $$default;

    public TimerHeaderRenderer(a2.s_2 modifier, boolean $enabled, boolean summaryVisible, String title, boolean limitVisible, String hint, String title1, String hint1, long limitMillis, long timeMillis,
            long durationMillis, fo.a_2 onTick, fo.a_2 onConfirm, fo.a_2 onBreakEnd, int $$changed, int $$default) {
        this.$modifier = modifier;
        this.$enabled = $enabled;
        this.$summaryVisible = summaryVisible;
        this.$title = title;
        this.$limitVisible = limitVisible;
        this.$hint = hint;
        this.$title1 = title1;
        this.$hint1 = hint1;
        this.$limitMillis = limitMillis;
        this.$timeMillis = timeMillis;
        this.$durationMillis = durationMillis;
        this.$onTick = onTick;
        this.$onConfirm = onConfirm;
        this.$onBreakEnd = onBreakEnd;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        int $changed = n1.b0_2.J(this.$$changed | 1);
        // The arguments must stay in timerBlock's own order. Several share a type, such as the
        // three longs, the Strings and the callbacks, so swapping for example $limitMillis and
        // $timeMillis would put each value in the other's slot without any compile error.
        TimerViewKt.timerBlock(this.$modifier, this.$enabled, this.$summaryVisible, this.$title, this.$limitVisible, this.$hint, this.$title1, this.$hint1, this.$limitMillis, this.$timeMillis, this.$durationMillis, this.$onTick, this.$onConfirm, this.$onBreakEnd, $composer, $changed, this.$$default);
        return qn.n0_2.a;
    }
}
