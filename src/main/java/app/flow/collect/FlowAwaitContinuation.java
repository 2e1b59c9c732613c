/*
 * Resume point for SurveySubmitUseCase.createSurveyState. invokeSuspend stores the resumed value
 * and sets the sign bit of label, then calls createSurveyState again with this same object and
 * returns its result.
 */
package app.flow.collect;

import app.coroutines.base.Continuation2;

public final class FlowAwaitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SurveySubmitUseCase owner;

    public FlowAwaitContinuation(SurveySubmitUseCase surveySubmitUseCase, Continuation2 continuation) {
        super(continuation);
        this.owner = surveySubmitUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createSurveyState(this);
    }
}
