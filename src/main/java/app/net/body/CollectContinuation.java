/*
 * Resume frame for b0_2.emit: it stores the resumed result, sets the sign bit of label to mark a
 * resumption, and re-enters emit with a null value and itself.
 */
package app.net.body;

import app.coroutines2.b0_2;

public final class CollectContinuation extends wn.c_2 {
    public final /* synthetic */ b0_2 emitter;
    public int label;
    public Object result;

    public CollectContinuation(b0_2 collector, un.c_2 continuation) {
        super(continuation);
        this.emitter = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
