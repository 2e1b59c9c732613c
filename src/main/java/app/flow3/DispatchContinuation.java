/*
 * Suspension state for GeofenceManager.addGeofence; on resume it keeps the value in result and
 * calls addGeofence again with this object.
 */
package app.flow3;

import app.coroutines.jvm.ContinuationBase;

public final class DispatchContinuation extends ContinuationBase {
    public final GeofenceManager owner;
    public int label;
    public Object result;

    public DispatchContinuation(GeofenceManager geofenceManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = geofenceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addGeofence(null, 0.0d, 0.0d, 0.0f, false, this);
    }
}
