/*
 * Holds resumption state for ExperimentModuleImpl.execute. invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and calls execute again with this continuation.
 */
package app.coroutine2;

import continuations.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ExperimentModuleImpl owner;

    public ResumeContinuation(ExperimentModuleImpl experimentModuleImpl, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = experimentModuleImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ExperimentModuleImpl.execute(this.owner, this);
    }
}
