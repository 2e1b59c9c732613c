/*
 * Two-argument suspend block with four bodies picked by kind: a check of whether a ConfigState
 * counts as active, two log lines for dashboard widget promo states, and delivery of a String
 * through SystemEvents. invoke first calls create, which makes a fresh PromoFlow with the same
 * kind and the first argument stored in value, then runs that copy's invokeSuspend once. None of
 * the bodies suspends, so each finishes within that call.
 */
package app.dashboard2;

import app.core.ConfigState;
import app.dashboard3.DashboardWidgetState;

import com.obleza.norsarix.core.android.SystemEvents;

import app.function.m;

import app.coroutines.util.n0_2;
import app.coroutines.util.t_2;

import un.c_2;

import vn.a_2;

import wn.j_2;

// kind selects which lambda body runs
public final class PromoFlow extends j_2 implements m {
    public final int kind;

    /**
     * Set only on copies made by create; the instance that invoke is called on never has its own
     * value assigned here.
     */
    public Object value;

    public PromoFlow(int p0, c_2 p1, int kind) {
        super(p0, p1);
        this.kind = kind;
    }

    /**
     * Each branch passes 2 to the superclass and keeps kind, except that any kind below 0 or above
     * 2 becomes 3; every switch treats 3 as its default, so such a kind behaves the same after
     * copying.
     */
    @Override
    public final c_2 create(Object value, c_2 completion) {
        switch (kind) {
            case 0: {
                PromoFlow flow = new PromoFlow(2, completion, 0);
                flow.value = value;
                return flow;
            }
            case 1: {
                PromoFlow flow = new PromoFlow(2, completion, 1);
                flow.value = value;
                return flow;
            }
            case 2: {
                PromoFlow flow = new PromoFlow(2, completion, 2);
                flow.value = value;
                return flow;
            }
            default: {
                PromoFlow flow = new PromoFlow(2, completion, 3);
                flow.value = value;
                return flow;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // Only kind 0 returns its body's result, a Boolean; the other kinds run their body
                // and return n0_2.a whatever it gave. Each branch casts p1 to the type its body
                // reads from value, so a mismatched argument throws ClassCastException here.
                PromoFlow flow = (PromoFlow) create((ConfigState) p1, (c_2) p2);
                return flow.invokeSuspend(n0_2.a);
            }
            case 1: {
                PromoFlow flow = (PromoFlow) create((DashboardWidgetState) p1, (c_2) p2);
                flow.invokeSuspend(n0_2.a);
                return n0_2.a;
            }
            case 2: {
                PromoFlow flow = (PromoFlow) create((DashboardWidgetState) p1, (c_2) p2);
                flow.invokeSuspend(n0_2.a);
                return n0_2.a;
            }
            default: {
                PromoFlow flow = (PromoFlow) create((String) p1, (c_2) p2);
                flow.invokeSuspend(n0_2.a);
                return n0_2.a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (kind) {
            case 0: {
                ConfigState state = (ConfigState) value;
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                t_2.R(p1);
                // True only for STARTED, RESUMED or CREATED; any other constant, or null, fails
                // all three inequality tests' negation and yields false.
                return state != ConfigState.STARTED && state != ConfigState.RESUMED
                        && state != ConfigState.CREATED ? false : true;
            }
            case 1: {
                DashboardWidgetState widgetState = (DashboardWidgetState) value;
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                t_2.R(p1);
                // Logs the state's string form after a fixed prefix; kind 2 below does the same
                // with a different prefix.
                iu.d_2.a.a("My dashboard widget promo state: " + widgetState);
                return n0_2.a;
            }
            case 2: {
                DashboardWidgetState widgetState = (DashboardWidgetState) value;
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                t_2.R(p1);
                iu.d_2.a.a("Team dashboard widget promo state: " + widgetState);
                return n0_2.a;
            }
            default: {
                String message = (String) value;
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                t_2.R(p1);
                // Kind 3, and any other kind reaching the default, ends here, so value must be a
                // String for the cast above to succeed.
                SystemEvents.deliverClientMessage(message);
                return n0_2.a;
            }
        }
    }
}
