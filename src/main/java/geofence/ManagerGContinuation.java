/*
 * Continuation for GeofenceMonitor.updateSiteMonitoring: resuming stores the value in result, sets
 * the sign bit of label and re-enters updateSiteMonitoring with three nulls and this object.
 */
package geofence;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerGContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GeofenceMonitor owner;

    public ManagerGContinuation(GeofenceMonitor owner, ContinuationImpl fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return owner.updateSiteMonitoring(null, null, null, this);
    }
}
