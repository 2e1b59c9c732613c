/*
 * Continuation for GeofenceMonitor.replaceGeofences: resuming records the value in result, sets
 * the sign bit of label and re-enters replaceGeofences with null and this object; manager is
 * storage for that call.
 */
package geofence;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerCContinuation extends ContinuationImpl {
    public Object result;
    public SiteMapState manager;
    public int label;
    public final GeofenceMonitor owner;

    public ManagerCContinuation(GeofenceMonitor owner, ContinuationImpl fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return owner.replaceGeofences(null, this);
    }
}
