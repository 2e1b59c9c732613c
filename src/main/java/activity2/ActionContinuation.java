/*
 * Carries resumption state for ActivityFactory.create2: on resume it stores the incoming value,
 * flags label, and calls create2 again with itself.
 */
package activity2;

import wn.c_2;

public final class ActionContinuation extends c_2 {
    public final ActivityFactory owner;
    public Object result;
    public int label;
    public FilterData next;

    public ActionContinuation(ActivityFactory owner, c_2 next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets only the sign bit, so the lower bits of label are kept.
        this.label |= 0x80000000;
        return this.owner.create2(null, this);
    }
}
