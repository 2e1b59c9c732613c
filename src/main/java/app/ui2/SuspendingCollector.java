/*
 * Runs one of two coroutine bodies chosen by kind, neither of which suspends: kind 0 calls methods
 * on the object held in value depending on isResized, and kind 1 writes isResized into a
 * preferences object under DashboardPreferenceKeys.isLoggedInKey. create makes a fresh instance
 * for each run, and invoke builds that instance and runs its body at once.
 */
package app.ui2;

import androidx.core.view.s2_2;
import app.dashboard3.DashboardPreferenceKeys;
import gr.CoroutineScope;
import app.coroutines.util.n0_2;
import vn.CoroutineSingletons;
import wn.SuspendLambda;

public final class SuspendingCollector extends SuspendLambda implements fo.m {
    public final int kind;
    public final boolean isResized;
    /**
     * Kind 0 receives this in its constructor; kind 1 leaves it null until create stores the first
     * invoke argument here.
     */
    public Object value;

    public SuspendingCollector(boolean isResized, s2_2 controller, un.c_2 completion) {
        super(2, completion);
        this.kind = 0;
        this.isResized = isResized;
        this.value = controller;
    }

    @Override
    public final un.c_2 create(Object obj, un.c_2 completion) {
        switch (this.kind) {
            case 0:
                return new SuspendingCollector(this.isResized, (s2_2) this.value, completion);
            default:
                // Kind 1 copies only isResized; the object passed to create becomes value, so each
                // run writes to the preferences object it was given.
                SuspendingCollector suspendingCollector = new SuspendingCollector(this.isResized, completion);
                suspendingCollector.value = obj;
                return suspendingCollector;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    SuspendingCollector collector = (SuspendingCollector) create((CoroutineScope) obj, (un.c_2) obj2);
                    n0_2 unit = n0_2.a;
                    // The result of the body is discarded, and n0_2.a is returned in both kinds.
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SuspendingCollector collector = (SuspendingCollector) create((o5.b_2) obj, (un.c_2) obj2);
                    n0_2 unit = n0_2.a;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n0_2 unit = n0_2.a;
        boolean isResized = this.isResized;
        switch (this.kind) {
            case 0:
                {
                    com.bumptech.glide.f_2 controllerImpl = ((s2_2) this.value).a;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    qn.t_2.R(obj);
                    // When isResized is false, D(519) is called and then T(); when it is true,
                    // only U(519) is called. The same constant 519 goes to both paths.
                    if (!isResized) {
                        controllerImpl.D(519);
                        controllerImpl.T();
                    } else {
                        controllerImpl.U(519);
                    }
                    return unit;
                }
            default:
                {
                    o5.b_2 preferences = (o5.b_2) this.value;
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    qn.t_2.R(obj);
                    // The stored boolean is written under isLoggedInKey, and the body returns
                    // n0_2.a without suspending.
                    preferences.g(DashboardPreferenceKeys.isLoggedInKey, isResized);
                    return unit;
                }
        }
    }

    public SuspendingCollector(boolean isResized, un.c_2 completion) {
        super(2, completion);
        this.kind = 1;
        this.isResized = isResized;
    }
}
