/*
 * Continuation for SessionHelper.loadTeamPromo. When resumed it stores the value in result, sets
 * the top bit of label and calls loadTeamPromo again with this object as its only argument.
 */
package app.map;

import app.misc.SessionHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTeamPromoContinuation extends ContinuationImpl {
    public final SessionHelper owner;
    public Object result;
    public int label;

    public LoadTeamPromoContinuation(SessionHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTeamPromo(this);
    }
}
