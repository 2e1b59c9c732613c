/*
 * Resumption frame for LocationWrapper's location-update start. On resume it stores the result,
 * sets the top bit of labelBits, and calls the static startLocationUpdates again with its owner, a
 * null argument and itself as the continuation.
 */
package app.location4;

import app.coroutines.core.CoroutineContinuation;
import app.coroutines.impl.ContinuationImpl;

public final class LocationUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final LocationWrapper owner;

    public LocationUpdateContinuation(LocationWrapper locationWrapper, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = locationWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved before the call, so the resumed step has it.
        this.result = obj;
        // marks the state machine as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return LocationWrapper.startLocationUpdates(this.owner, null, this);
    }
}
