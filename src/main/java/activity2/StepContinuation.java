/*
 * Carries resumption state for ActivityFactory.fetchMember: on resume it stores the incoming
 * value, sets the sign bit of label, and calls fetchMember with itself so that method can read
 * result and label.
 */
package activity2;

import wn.c_2;

public final class StepContinuation extends c_2 {
    public final ActivityFactory owner;
    public Object result;
    public int label;

    public StepContinuation(ActivityFactory owner, c_2 next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchMember(this);
    }
}
