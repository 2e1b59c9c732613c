/*
 * Replays a TimerViewKt.bottomOptions call with the captured modifier, the enabled and summary
 * flags, and four callbacks for resume, cancel, tick and confirm.
 */
package app.timer;

public final class TimerTitleRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final boolean $enabled;
    public final boolean $summaryVisible;
    public final fo.a_2 $forResume;
    public final fo.a_2 $forCancel;
    public final fo.a_2 $onTick;
    public final fo.a_2 $forConfirm2;
    public final int $$changed;
    public final int $$default;

    public TimerTitleRenderer(a2.s_2 modifier, boolean $enabled, boolean summaryVisible, fo.a_2 $forResume, fo.a_2 $forCancel, fo.a_2 onTick, fo.a_2 $forConfirm2, int $$changed, int $$default) {
        this.$modifier = modifier;
        this.$enabled = $enabled;
        this.$summaryVisible = summaryVisible;
        this.$forResume = $forResume;
        this.$forCancel = $forCancel;
        this.$onTick = onTick;
        this.$forConfirm2 = $forConfirm2;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        // The changed flags get their lowest bit forced on before n1.b0_2.J, while the default
        // flags pass as stored.
        int $changed = n1.b0_2.J(this.$$changed | 1);
        // The four callbacks share one type, so their order here must match bottomOptions;
        // otherwise they would land in each other's slots without a compile error.
        TimerViewKt.bottomOptions(this.$modifier, this.$enabled, this.$summaryVisible, this.$forResume, this.$forCancel, this.$onTick, this.$forConfirm2, $composer, $changed, this.$$default);
        return qn.n0_2.a;
    }
}
