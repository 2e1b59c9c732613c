/*
 * Suspension state for TransformCollector.emit. It keeps the resumed value, a label and the
 * collector, and on resume it sets the label's top bit and calls emit on that collector with a
 * null value and itself.
 */
package glance.widget;

import app.coroutines.core.ContinuationHandle;
import app.coroutines.impl.ContinuationBase;

import app.data.TransformCollector;

public final class CollectContinuation extends ContinuationBase {
    public Object value;
    public int label;
    public final TransformCollector flow;

    public CollectContinuation(TransformCollector flow, ContinuationHandle completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        TransformCollector transformCollector = flow;
        return transformCollector.emit(null, this);
    }
}
