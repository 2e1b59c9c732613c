/*
 * Continuation frame for a WeeklyReportFlow.emit call. On resumption it stores the result, marks
 * label, and calls emit again with a null value and this frame.
 */
package app.reports;

import app.coroutines.base.Continuation2;
import app.coroutines.impl.BaseContinuation;
import report.WeeklyReportFlow;

public final class EmitContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final WeeklyReportFlow collector;

    public EmitContinuation(WeeklyReportFlow weeklyReportFlow, Continuation2 continuation) {
        super(continuation);
        this.collector = weeklyReportFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
