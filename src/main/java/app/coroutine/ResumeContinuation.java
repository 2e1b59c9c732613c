/*
 * Continuation frame that keeps the resumed result, a label and two StringUtils references across
 * suspension. On resumption it sets the label's sign bit and passes the owner and itself to the
 * static StringUtils.resumeSecond.
 */
package app.coroutine;

import app.coroutines.impl.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public StringUtils first;
    public StringUtils second;
    public final StringUtils owner;

    public ResumeContinuation(StringUtils stringUtils, Continuation2 c) {
        super(c);
        this.owner = stringUtils;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StringUtils.resumeSecond(this.owner, this);
    }
}
