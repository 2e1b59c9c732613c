/*
 * Continuation object that re-enters FormEventCollector.evaluateRules with itself when the
 * suspended call resumes.
 */
package app.flow6;

import applocation.AppLocation;
import app.form.FormEventCollector;

public final class ResultContinuation extends wn.c_2 {
    public AppLocation gate;
    public Object result;
    public int label;
    public final FormEventCollector collector;

    public ResultContinuation(FormEventCollector formEventCollector, un.c_2 continuation) {
        super(continuation);
        this.collector = formEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells evaluateRules that it is resuming this continuation rather
        // than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.evaluateRules(null, this);
    }
}
