/*
 * Holds the paused state of TimerViewModel.resume. Resuming it stores the result, flags label and
 * calls the static resume with the owner, null and this continuation.
 */
package app.resume;

import gr.a0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final TimerViewModel owner;
    /**
     * scope is not set here.
     */
    public a0_2 scope;
    public Object result;
    public int label;

    public ResumeState(TimerViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without changing the lower bits.
        this.label |= Integer.MIN_VALUE;
        return TimerViewModel.resume(owner, null, this);
    }
}
