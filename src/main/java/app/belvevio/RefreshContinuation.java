package app.belvevio;

import app.continuation.Continuation2;

import com.norsarix.app.utils.JobBelveVioWorker;

/**
 * Stores the resumed value and re-enters JobBelveVioWorker.doWork, passing itself as the
 * continuation.
 */
public final class RefreshContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final JobBelveVioWorker worker;

    public RefreshContinuation(JobBelveVioWorker worker2, Continuation2 continuation2) {
        super(continuation2);
        this.worker = worker2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the worker.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
