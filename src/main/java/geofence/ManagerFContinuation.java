/*
 * Continuation for GeofenceMonitor.refreshEnteredSites: resuming stores the value in result, sets
 * the sign bit of label and calls refreshEnteredSites again with this object; flow holds an s1_2
 * for that call.
 */
package geofence;

import app.flow5.s1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerFContinuation extends ContinuationImpl {
    public Object result;
    public s1_2 flow;
    public int label;
    public final GeofenceMonitor owner;

    public ManagerFContinuation(GeofenceMonitor owner, ContinuationImpl fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return owner.refreshEnteredSites(this);
    }
}
