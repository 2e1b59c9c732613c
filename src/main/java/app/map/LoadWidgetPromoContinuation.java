/*
 * Continuation for SessionHelper.loadWidgetPromo. When resumed it stores the value in result, sets
 * the top bit of label and calls loadWidgetPromo again with this object as its only argument.
 */
package app.map;

import app.misc.SessionHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWidgetPromoContinuation extends ContinuationImpl {
    public final SessionHelper owner;
    public Object result;
    public int label;

    public LoadWidgetPromoContinuation(SessionHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWidgetPromo(this);
    }
}
