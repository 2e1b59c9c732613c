/*
 * Two-argument suspend lambda taking a Toggleable and a continuation. Its body only passes the
 * resume result to qn.t_2.R. invoke builds a fresh instance through create, runs invokeSuspend on
 * it with qn.n0_2.a, and returns jr.h_2.c; invokeSuspend also returns jr.h_2.c. Both kinds run
 * identical code, and create keeps the kind of the instance it copies.
 */
package app.calendar;

import calendar.Toggleable;

public final class ReportSuspendLambda extends wn.j_2 implements fo.m {
    public final int kind;

    public ReportSuspendLambda(int arity, un.c_2 completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 completion) {
        switch (this.kind) {
            case 0:
                un.c_2 created = new ReportSuspendLambda(2, completion, 0);
                return created;
            default:
                created = new ReportSuspendLambda(2, completion, 1);
                return created;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Toggleable toggleable = (Toggleable) value;
        un.c_2 continuation = (un.c_2) completion;
        switch (this.kind) {
            case 0:
                ((ReportSuspendLambda) this.create(toggleable, continuation)).invokeSuspend(qn.n0_2.a);
                return jr.h_2.c;
            default:
                ((ReportSuspendLambda) this.create(toggleable, continuation)).invokeSuspend(qn.n0_2.a);
                return jr.h_2.c;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jr.h_2 empty = jr.h_2.c;
        switch (this.kind) {
            case 0: {
                vn.a_2 suspended = vn.a_2.COROUTINE_SUSPENDED;
                // qn.t_2.R receives the resume result, and the body then returns jr.h_2.c without
                // any suspension point.
                qn.t_2.R(result);
                return empty;
            }
            default: {
                vn.a_2 suspended = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(result);
                return empty;
            }
        }
    }
}
