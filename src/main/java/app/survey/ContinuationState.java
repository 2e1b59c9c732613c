/*
 * Keeps the last result and step label for FormSubmitter.loadPageHistory, and invokeSuspend
 * re-enters that method with this object so it resumes at the stored step.
 */
package app.survey;

import wn.c_2;

public final class ContinuationState extends c_2 {
    public Object result;
    public int label;
    public final FormSubmitter owner;

    public ContinuationState(final FormSubmitter owner, final c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPageHistory(this);
    }
}
