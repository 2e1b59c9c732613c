/*
 * Defers one of two composable calls, chosen by alpha. With alpha 0, invoke replays RateBanner
 * with a title, a message, a click action and banner data. With any other alpha, it replays
 * timelineWithSegmentsBar with start and end dates, a list and a DateFormat. The four Object
 * fields are cast back to the types the chosen branch expects, so the index must match the kinds
 * of values passed in, or invoke throws ClassCastException.
 */
package app.compose.wrappers;

import app.support.s_2;

import app.projects2.TimesheetsScreenKt;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class DateArgsLambda implements fo.m {
    public final int alpha;
    public final s_2 beta;
    public final Object gamma;
    public final Object delta;
    public final Object epsilon;
    public final Object zeta;

    /**
     * index becomes alpha and picks the branch in invoke; beta, the modifier, is used by both
     * branches.
     */
    public DateArgsLambda(s_2 modifier, Object first, Object second, Object third, Object fourth, int flags, int index) {
        this.alpha = index;
        this.beta = modifier;
        this.gamma = first;
        this.delta = second;
        this.epsilon = third;
        this.zeta = fourth;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n0_2 unit = n0_2.a;
        switch (this.alpha) {
            case 0:
                String title = (String) this.gamma;
                String message = (String) this.delta;
                fo.a_2 onClick = (fo.a_2) this.epsilon;
                BannerMessageWithCount bannerMessageWithCount = (BannerMessageWithCount) this.zeta;
                p_2 bannerComposer = (p_2) composer;
                ((Integer) composeIn).intValue();
                // Both branches pass the fixed value 1 to b0_2.J, so the flag argument never
                // depends on the constructor's inputs.
                int bannerFlags = b0_2.J(1);
                s_2 bannerModifier = this.beta;
                RateBannerKt.RateBanner(bannerModifier, title, message, onClick, bannerMessageWithCount, bannerComposer, bannerFlags);
                return unit;
            default:
                Date start = (Date) this.gamma;
                Date end = (Date) this.delta;
                List list = (List) this.epsilon;
                DateFormat dateFormat = (DateFormat) this.zeta;
                p_2 timelineComposer = (p_2) composer;
                ((Integer) composeIn).intValue();
                int timelineFlags = b0_2.J(1);
                s_2 timelineModifier = this.beta;
                TimesheetsScreenKt.timelineWithSegmentsBar(timelineModifier, start, end, list, dateFormat, timelineComposer, timelineFlags);
                return unit;
        }
    }
}
