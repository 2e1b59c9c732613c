/*
 * Suspension state for ComponentHandler.loadAndSync, which takes only this object, so the last
 * result, step label and collector it works with live here and invokeSuspend hands the object back
 * to it.
 */
package app.flow;

import app.ui2.ComponentHandler;
import app.flow5.i_2;

public final class FetchContinuation extends wn.c_2 {
    public i_2 collector;
    public Object result;
    public int label;
    public final ComponentHandler owner;

    public FetchContinuation(final ComponentHandler owner, final un.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAndSync(this);
    }
}
