/*
 * Continuation frame that keeps the resumed result, a label and two StringUtils references across
 * suspension. On resumption it sets the label's sign bit and re-enters the owner's stepFirst with
 * itself.
 */
package app.coroutine;

import app.coroutines.impl.Continuation2;

public final class StepContinuation extends Continuation2 {
    public Object result;
    public int label;
    public StringUtils first;
    public StringUtils second;
    public final StringUtils owner;

    public StepContinuation(StringUtils stringUtils, Continuation2 continuation) {
        super(continuation);
        this.owner = stringUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepFirst(this);
    }
}
