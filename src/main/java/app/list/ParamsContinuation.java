/*
 * Continuation for WrapperAdapter.findMatchingEntry with slots for a Params, an int and the
 * resumed result. On resume it sets the sign bit of suspendLabel, keeping its lower bits, and
 * calls findMatchingEntry with null and itself.
 */
package app.list;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lambdas.WrapperAdapter;

public final class ParamsContinuation extends ContinuationImpl {
    public Params params;
    public int savedInt;
    public Object result;
    public int suspendLabel;
    public final WrapperAdapter owner;

    public ParamsContinuation(WrapperAdapter owner, ContinuationImpl completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return this.owner.findMatchingEntry(null, this);
    }
}
