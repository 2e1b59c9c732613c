/*
 * Deferred two-argument call that redraws one of two targets, chosen by kind: 0 calls
 * ProjectTitleIcon.draw, and any other value calls MoreViewKt.MenuItem with a SizedContent.
 */
package app.graph;

import glance.widget.MoreViewKt;
import glance.widget.SizedContent;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class ActionInvoker implements fo.m {
    /**
     * Picks the branch in invoke, and target must have the matching type or the cast throws.
     */
    public final int kind;
    public final Object target;
    /**
     * Handed to J with bit 0 forced on in both branches, so 4 goes in as 5.
     */
    public final int changed;

    public ActionInvoker(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ProjectTitleIcon) this.target).draw((p_2) obj, b0_2.J(this.changed | 1));
                return n0_2.a;
            default:
                ((Number) obj2).intValue();
                MoreViewKt.MenuItem((SizedContent) this.target, (p_2) obj, b0_2.J(this.changed | 1));
                return n0_2.a;
        }
    }
}
