/*
 * Deferred composable call that stores a state, a callback and an int, then, when invoked with a
 * composer, draws either InternalErrorViews.InternalErrorView or ScheduleGridKt.ScheduleCell. The
 * three-argument constructor selects the first (kind 0), and the four-argument one always selects
 * the second (kind 1) whatever its kind argument holds.
 */
package app.flow4;

import app.support.s_2;

import app.function.m;

import n1.b0_2;
import n1.p_2;

import schedule.view.ScheduleGridKt;

public final class StepInvoker implements m {

    public final int kind;
    public final fo.a_2 callback;
    public final s_2 state;
    public final int flags;

    public StepInvoker(s_2 state, int flags, fo.a_2 block, int kind) {
        this.kind = 1;
        this.state = state;
        this.flags = flags;
        callback = block;
    }

    public StepInvoker(s_2 state, fo.a_2 block, int flags) {
        this.kind = 0;
        this.state = state;
        callback = block;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of flags is set before b0_2.J, so flags 4 gives b0_2.J(5).
                int changed = b0_2.J(flags | 1);
                InternalErrorViews.InternalErrorView(state, callback, composer, changed);
                break;
            }
            case 1: {
                // Here flags goes to ScheduleCell as an argument of its own, so the changed value
                // is built from 1 alone.
                int changed = b0_2.J(1);
                ScheduleGridKt.ScheduleCell(state, flags, callback, composer, changed);
                break;
            }
        }
        return qn.n0_2.a;

    }
}
