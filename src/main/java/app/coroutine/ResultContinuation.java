/*
 * Continuation frame for Site2.execute that keeps the resumed result, the label, a JobHolder and a
 * DelegatingChannel across suspension. On resumption it sets the label's sign bit and calls
 * execute with two null arguments and itself.
 */
package app.coroutine;

import apollo.support.DelegatingChannel;

import app.coroutines.impl.Continuation2;

import app.jobs.JobHolder;

public final class ResultContinuation extends Continuation2 {
    public Object result;
    public int label;
    public JobHolder state;
    public DelegatingChannel session;
    public final Site2 owner;

    public ResultContinuation(Site2 site, Continuation2 continuation) {
        super(continuation);
        this.owner = site;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
