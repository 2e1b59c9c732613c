/*
 * A two-argument callback that passes all of its stored fields to CommonUtilsKt.titledContent,
 * using its first argument as the p_2 and flags derived from the stored int.
 */
package app.promo;

import app.support.s_2;

import qa.CommonUtilsKt;

import j1.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.p_2;

import v1.c_2;

import v3.k_2;

public final class ContentLambda implements Function2 {
    public final c_2 content;
    public final k_2 colors;
    public final long endTime;
    public final int flags;
    public final s_2 modifier;
    public final long startTime;
    public final z_2 textStyle;
    public final String title;

    /**
     * The parameter names differ from the fields: tooltipState goes to textStyle, map to colors
     * and lambda to content.
     */
    public ContentLambda(String str, z_2 tooltipState, s_2 modifier2, long j, long j2, k_2 map, c_2 lambda, int i) {
        this.title = str;
        this.textStyle = tooltipState;
        this.modifier = modifier2;
        this.startTime = j;
        this.endTime = j2;
        this.colors = map;
        this.content = lambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of the stored flags is forced on before the flags go to b0_2.J. For example,
        // stored 6 becomes 7. The second argument is only unboxed, so it must be an Integer.
        int flags = b0_2.J(this.flags | 1);
        String str = this.title;
        z_2 tooltipState = this.textStyle;
        s_2 modifier2 = this.modifier;
        long j = this.startTime;
        long j2 = this.endTime;
        k_2 map = this.colors;
        c_2 lambda = this.content;
        p_2 composer = (p_2) obj;
        int encode2 = flags;
        CommonUtilsKt.titledContent(str, tooltipState, modifier2, j, j2, map, lambda, composer, encode2);
        return Unit.INSTANCE;
    }
}
