/*
 * Replays a TimerViewKt.timerBlockLayout call with its captured modifier and three content slots,
 * passing the stored dirty flags through n1.b0_2.J with the lowest bit set.
 */
package app.timer;

public final class TimerIconRenderer implements fo.m {
    public final a2.s_2 $modifier;
    public final v1.c_2 $content;
    public final v1.c_2 $placeables2;
    public final v1.c_2 $placeables3;
    public final int $$dirty;

    public TimerIconRenderer(a2.s_2 modifier, v1.c_2 $content, v1.c_2 $placeables2, v1.c_2 $placeables3, int $$dirty) {
        this.$modifier = modifier;
        this.$content = $content;
        this.$placeables2 = $placeables2;
        this.$placeables3 = $placeables3;
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object $parameterCtx, Object prevChange) {
        n1.p_2 $composer = (n1.p_2) $parameterCtx;
        // The second invoke argument is not used; only the composer comes from the caller.
        TimerViewKt.timerBlockLayout(this.$modifier, this.$content, this.$placeables2, this.$placeables3, $composer, n1.b0_2.J(this.$$dirty | 1));
        return qn.n0_2.a;
    }
}
