/*
 * Continuation for GeofenceMonitor.handleEvent: its public fields are storage for that call, and
 * resuming re-enters handleEvent with null arguments and this object as the continuation.
 */
package geofence;

import geofence.GeofenceTransition;
import applocation.AppLocation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ManagerAContinuation extends ContinuationImpl {
    public GeofenceTransition locations;
    public GeofenceEventData manager;
    public GeofenceRegistrar registrar;
    public List geofences;
    public List regions;
    public String requestId;
    public AppLocation callback;
    public Iterator iterator;
    public int index;
    public int count;
    public int retries;
    public Object result;
    public int label;
    public final GeofenceMonitor owner;

    public ManagerAContinuation(GeofenceMonitor owner, Continuation fVar) {
        super(fVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so label turns negative (for example, 2 becomes -2147483646); Kotlin
        // suspend functions check this bit to tell a resumed call from a fresh one.
        this.label |= 1 << 31;
        return GeofenceMonitor.handleEvent(owner, null, null, this);
    }
}
