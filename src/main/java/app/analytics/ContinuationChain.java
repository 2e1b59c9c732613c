/*
 * Re-enters SubmissionAnalytics.sendPageHistory: invokeSuspend stores the value it receives in
 * result, sets the sign bit of label while keeping its low bits, and passes this same object back
 * to sendPageHistory through this$0.
 */
package app.analytics;

import wn.c_2;

public final class ContinuationChain extends c_2 {
    public Object result;
    public int label;
    public final SubmissionAnalytics this$0;

    public ContinuationChain(SubmissionAnalytics submissionAnalytics, c_2 continuation) {
        super(continuation);
        this.this$0 = submissionAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendPageHistory(this);
    }
}
