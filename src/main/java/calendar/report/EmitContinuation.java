/*
 * Holds resumption state for MapUiModel.emit. Each invokeSuspend saves the result, sets the sign
 * bit of label and calls emit again with a null value and this continuation.
 */
package calendar.report;

import app.ui3.MapUiModel;

public final class EmitContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public jr.j_2 flow;
    public int unused;
    public final MapUiModel collector;

    public EmitContinuation(MapUiModel collector, un.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
