/*
 * Three-parameter suspend lambda that pairs a LocationRequirement with a boolean flag. invoke
 * casts its arguments and builds a fresh instance holding them in state and flag. It then runs
 * invokeSuspend with Unit, which returns a ClassPathEntry of the requirement and the boxed flag
 * without suspending.
 */
package app.flow7;

import app.coroutines.base.Continuation2;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.state.CoroutineSingletons;
import app.coroutines.util.AppUtils;
import app.coroutines.util.ClassPathEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.sync.LocationRequirement;

public final class CombineWithFlag extends SuspendLambda implements Function3 {
    public LocationRequirement state;
    public boolean flag;

    public CombineWithFlag(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object stateArg, Object flagArg, Object continuationArg) {
        LocationRequirement locationRequirement = (LocationRequirement) stateArg;
        // Unboxing throws NullPointerException if flagArg is null and ClassCastException if it is
        // not a Boolean.
        boolean flagValue = (Boolean) flagArg;
        CombineWithFlag combineWithFlag = new CombineWithFlag(3, (Continuation2) continuationArg);
        combineWithFlag.state = locationRequirement;
        combineWithFlag.flag = flagValue;
        // The pair built by invokeSuspend is returned straight to the caller.
        return combineWithFlag.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LocationRequirement locationRequirement = this.state;
        boolean flagValue = this.flag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // For example, requirement R with flag true yields ClassPathEntry(R, Boolean.TRUE).
        return new ClassPathEntry(locationRequirement, Boolean.valueOf(flagValue));
    }
}
