/*
 * Suspension state for WeeklyReportFlow.emit. It stores the value it was resumed with and its
 * label, then calls emit again with itself so that emit continues from the saved point.
 */
package app.flow8;

import app.continuation.Continuation2;
import app.coroutines.Continuation;

import report.WeeklyReportFlow;

public final class FlowEmitContinuation extends Continuation2 {
    public final WeeklyReportFlow emitter;
    public int label;
    public Object result;

    public FlowEmitContinuation(WeeklyReportFlow weeklyReportFlow, Continuation continuation) {
        super(continuation);
        this.emitter = weeklyReportFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
