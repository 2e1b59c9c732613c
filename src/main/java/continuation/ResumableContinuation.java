/*
 * Continuation that re-enters the owner's suspending method when resumed. invokeSuspend stores the
 * result, flags the label, and calls owner.n with this object, which can then read the result and
 * the label.
 */
package continuation;

import androidx.appcompat.view.menu.p_2;

import coroutines.CoroutineContinuation;

import suspension.Continuation2;

public final class ResumableContinuation extends Continuation2 {
    public final p_2 owner;
    public Object result;
    public int label;

    public ResumableContinuation(p_2 owner, CoroutineContinuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The OR keeps the lower bits intact, so label 1 becomes 0x80000001.
        return this.owner.n(this);
    }
}
