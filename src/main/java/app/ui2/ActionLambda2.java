/*
 * Two-argument callback that receives a composer and an Integer. It renders one of two pieces of
 * UI around the stored action, then returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import app.createproject.view.CreateProjectViewKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import n1.b0_2;
import n1.p_2;

public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final Function0 action;

    public ActionLambda2(int flags, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        p_2 composer = (p_2) p1;
        ((Integer) p2).intValue();
        // Kind 0 runs RefreshContentEffect, and every other kind renders closeButton. Both get the
        // action, the composer and b0_2.J(1).
        switch (kind) {
            case 0: {
                int changedFlags = b0_2.J(1);
                UiEffects.RefreshContentEffect(action, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = b0_2.J(1);
                CreateProjectViewKt.closeButton(action, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
