/*
 * A coroutine body, extending wn.j_2, whose only work is to call MiscHelpers.resetState on the
 * stored f2.k_2 target. invoke builds a fresh instance through create, with the same target and
 * index and the given continuation, then runs invokeSuspend on it directly. invokeSuspend calls
 * qn.t_2.R on the incoming result before the reset and returns n0_2.a. Both values of alpha run
 * identical steps.
 */
package app.dispatch4;

import app.coroutines2.MiscHelpers;

import app.coroutines.util.n0_2;

public final class ResetLauncherCoroutine extends wn.j_2 implements fo.m {
    public final int alpha;
    public final f2.k_2 beta;

    public ResetLauncherCoroutine(f2.k_2 target, un.c_2 continuation, int index) {
        super(2, continuation);
        this.alpha = index;
        this.beta = target;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 continuation) {
        // create passes the same literal index as the current branch and the same beta reference,
        // so every new instance resets the same target object.
        switch (this.alpha) {
            case 0:
                return new ResetLauncherCoroutine(this.beta, continuation, 0);
            default:
                return new ResetLauncherCoroutine(this.beta, continuation, 1);
        }
    }

    @Override // fo.m
    public final Object invoke(Object coroutineScope, Object continuation) {
        int index = this.alpha;
        gr.a0_2 scope = (gr.a0_2) coroutineScope;
        un.c_2 completion = (un.c_2) continuation;
        switch (index) {
            case 0:
                // The run happens on the new instance from create, with n0_2.a as its input
                // result; the value returned is n0_2.a, not anything from invokeSuspend.
                ResetLauncherCoroutine coroutine = (ResetLauncherCoroutine) create(scope, completion);
                n0_2 unit = n0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                ResetLauncherCoroutine defaultCoroutine = (ResetLauncherCoroutine) create(scope, completion);
                n0_2 defaultUnit = n0_2.a;
                defaultCoroutine.invokeSuspend(defaultUnit);
                return defaultUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.alpha;
        n0_2 unit = n0_2.a;
        f2.k_2 resetTarget = this.beta;
        switch (index) {
            case 0:
                vn.a_2 suspended = vn.a_2.COROUTINE_SUSPENDED;
                // R is applied to result before resetState, so whatever R does with the incoming
                // value happens before the target is reset.
                qn.t_2.R(result);
                MiscHelpers.resetState(resetTarget);
                return unit;
            default:
                vn.a_2 defaultSuspended = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(result);
                MiscHelpers.resetState(resetTarget);
                return unit;
        }
    }
}
