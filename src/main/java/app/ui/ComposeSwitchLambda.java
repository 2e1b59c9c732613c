/*
 * Holds three untyped slots plus a flag word and, when invoked, calls one of six targets chosen by
 * kind. Each branch casts the slots to the parameter types of its own target, so the values stored
 * at construction must match the kind. The composer comes from invoke's first argument. The flag
 * word is combined with a low bit and passed through n1.b0_2.J.
 */
package app.ui;

import android.content.Context;

import app.dashboard3.DashboardWidget;
import kotlin.jvm.functions.Function1;

// Restart lambdas for several composables; the composable to recompose is selected by kind.
public final class ComposeSwitchLambda implements fo.m {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Nothing checks kind here; the switch in invoke only compares it with 0 to 4, and any other
     * value reaches the default branch.
     */
    public ComposeSwitchLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind at 5, which matches no numbered case and so takes the default branch, where third
     * is called as the content.
     */
    public ComposeSwitchLambda(v1.c_2 content, Object first, Object second, int flags) {
        kind = 5;
        this.third = content;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // If a slot holds a type other than the one its branch casts to, that branch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Number) i).intValue();
                ComponentsKt.NotificationScaffold((a2.s_2) first, (DataStatusInfo) second, (v1.c_2) third, (n1.p_2) composer, n1.b0_2.J(flags | 1));
                break;
            case 1:
                ((Number) i).intValue();
                ((DashboardWidget) first).loggedOutContent((String) second, (Context) third, (n1.p_2) composer, n1.b0_2.J(flags | 1));
                break;
            case 2:
                ((Number) i).intValue();
                ((m0.d1_2) first).f(second, (v1.c_2) third, (n1.p_2) composer, n1.b0_2.J(flags | 1));
                break;
            case 3:
                ((Number) i).intValue();
                r0.t0_2.b((String) first, (k3.o0_2) second, (Function1) third, (n1.p_2) composer, n1.b0_2.J(flags | 1));
                break;
            case 4:
                ((Number) i).intValue();
                ((r0.w1_2) first).b((Object[]) second, (Function1) third, (n1.p_2) composer, n1.b0_2.J(flags | 1));
                break;
            default:
                ((Number) i).intValue();
                ((v1.c_2) third).d(first, second, (n1.p_2) composer, n1.b0_2.J(flags) | 1);
                break;
        }
        return qn.n0_2.a;
    }
}
