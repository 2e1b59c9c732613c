/*
 * Continuation for SiteEmitter.emit: resuming stores the value in result, sets the sign bit of
 * label and calls emit again with a null value and this object.
 */
package geofence;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SiteEmitter owner;

    public ReceiverEmitContinuation(SiteEmitter owner, Continuation fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return owner.emit(null, this);
    }
}
