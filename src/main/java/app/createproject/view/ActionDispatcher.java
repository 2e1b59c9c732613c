/*
 * Turns a stored target, flag and callback into a two-argument function that draws one of two
 * composables. The first argument is used as the composer, and kind picks between the
 * create-project submit button and the dashboard members-list title.
 */
package app.createproject.view;

import app.support.s_2;
import app.map.DashboardScreenViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.b0_2;
import n1.p_2;

public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final s_2 target;
    public final boolean flag;
    public final fo.a_2 callback;

    public ActionDispatcher(s_2 target, boolean flag, fo.a_2 callback, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        p_2 composer = (p_2) o;
        // Kind 0 calls submitButton. Every other kind calls membersListTitle with the same
        // arguments, and either way the call returns Unit.
        switch (kind) {
            case 0:
                CreateProjectViewKt.submitButton(b0_2.J(1), this.target, this.callback, composer, this.flag);
                break;
            default:
                DashboardScreenViewKt.membersListTitle(b0_2.J(1), this.target, this.callback, composer, this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
