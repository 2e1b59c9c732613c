/*
 * A resumption frame for FilteringCollector.emit. When the suspended emit resumes, invokeSuspend
 * stores the value and calls emit again with this same frame, so emit carries on from the label it
 * saved.
 */
package app.sync;

import datastatus.FilteringCollector;

import app.coroutines.Continuation2;

import app.coroutines.impl.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final FilteringCollector collector;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so emit reuses it instead of allocating
        // a new one.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
