/*
 * Continuation with an empty context that keeps whatever it is resumed with. On resume, result
 * takes the value and delegate is set to null. The completion field is held but never read in this
 * class.
 */
package app.coroutines.util;

import kotlin.jvm.functions.Function3;

import app.coroutines.context.Continuation2;
import app.coroutines.context.CoroutineContext;
import app.coroutines.context.EmptyContext;

public final class ResumableContinuation extends ContinuationScope implements Continuation2 {
    public Function3 completion;
    public Continuation2 delegate;
    public Object result;

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.instance;
    }

    @Override
    public void resumeWith(Object value) {
        this.delegate = null;
        this.result = value;
    }
}
