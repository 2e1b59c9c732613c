/*
 * Suspension state for GeofenceManager.addGeofences: invokeSuspend stores the resumed value in
 * result and re-enters addGeofences with this object.
 */
package app.flow3;

import app.coroutines.jvm.ContinuationBase;

public final class CalculateContinuation extends ContinuationBase {
    public int label;
    public final GeofenceManager owner;
    public Object result;

    public CalculateContinuation(GeofenceManager geofenceManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = geofenceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addGeofences(null, this);
    }
}
