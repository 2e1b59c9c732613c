/*
 * Resume frame for FlowEmitter.emit: it records the resumed result, sets the sign bit of label,
 * and calls emit again, passing null and this frame.
 */
package app.net.body;

import app.forms2.FlowEmitter;

public final class EmitContinuation extends wn.c_2 {
    public final /* synthetic */ FlowEmitter emitter;
    public int label;
    public Object result;

    public EmitContinuation(FlowEmitter flowEmitter, un.c_2 continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
