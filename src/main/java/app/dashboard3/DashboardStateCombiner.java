/*
 * Six-argument suspend lambda that merges five flow values into an ObservableState. Each invoke
 * builds a fresh combiner bound to the given continuation and copies the five values into its
 * fields. It then runs invokeSuspend at once, which returns a new ObservableState without
 * suspending. Because each call gets its own instance, separate combinations never share field
 * values.
 */
package app.dashboard3;

import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

public final class DashboardStateCombiner extends SuspendLambda implements Function6 {

    /**
     * Filled only by invoke just before invokeSuspend reads them. They are boxed types, so a null
     * value passes straight through into ObservableState.
     */
    public Boolean featureEnabled;
    public Integer visitsCount;
    public Integer dismissCount;
    public Long eligibleAfterDismissTime;
    public Boolean everSeenPinned;

    @Override
    public final Object invoke(Object enabledArg,Object visitsArg,Object dismissArg,Object eligibleArg,Object seenArg,Object completionArg){
        Boolean enabled = (Boolean) enabledArg;
        Integer visits = (Integer) visitsArg;
        Integer dismisses = (Integer) dismissArg;
        Long eligibleAfter = (Long) eligibleArg;
        Boolean seenPinned = (Boolean) seenArg;
        Continuation completion = (Continuation) completionArg;
        // A new instance per call keeps concurrent combinations from overwriting each other's
        // fields.
        DashboardStateCombiner combiner = new DashboardStateCombiner(completion);
        combiner.featureEnabled = enabled;
        combiner.visitsCount = visits;
        combiner.dismissCount = dismisses;
        combiner.eligibleAfterDismissTime = eligibleAfter;
        combiner.everSeenPinned = seenPinned;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result){
        Boolean featureEnabled = this.featureEnabled;
        Integer visitsCount = this.visitsCount;
        Integer dismissCount = this.dismissCount;
        Long eligibleAfterDismissTime = this.eligibleAfterDismissTime;
        Boolean everSeenPinned = this.everSeenPinned;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume value before building the state. Invoke always passes Unit.INSTANCE
        // here.
        AppUtils.throwOnFailure(result);
        // Arguments keep invoke's order: enabled, visits, dismissals, eligible-after time, then
        // seen-pinned.
        return new ObservableState(featureEnabled,visitsCount,dismissCount,eligibleAfterDismissTime,everSeenPinned);
    }

    public DashboardStateCombiner(Continuation completion){
        // Arity 6 is the five combined values plus the continuation.
        super(6,completion);
    }
}
