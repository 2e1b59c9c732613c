/*
 * Collector body that passes each received Location on to the map's OnLocationChangedListener.
 * create stores the value in a new updater sharing the same listener, invoke runs that updater at
 * once, and invokeSuspend forwards the value without suspending.
 */
package app.map.ui;

import android.location.Location;

import com.google.android.gms.maps.LocationSource;

/// Forwards each emitted location to the map's location listener.
public final class LocationUpdater extends wn.j_2 implements fo.m {
    public final LocationSource.OnLocationChangedListener listener;
    public Object location;

    public LocationUpdater(LocationSource.OnLocationChangedListener listener, un.c_2 continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final un.c_2 create(Object location, un.c_2 continuation) {
        LocationUpdater updater = new LocationUpdater(this.listener, continuation);
        updater.location = location;
        return updater;
    }

    @Override
    public final Object invoke(Object location, Object continuation) {
        // The cast to Location is made here, so a value of any other type throws
        // ClassCastException before the listener is reached.
        LocationUpdater updater = (LocationUpdater) create((Location) location, (un.c_2) continuation);
        qn.n0_2 unitValue = qn.n0_2.a;
        updater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Location location = (Location) this.location;
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        qn.t_2.R(result);
        this.listener.onLocationChanged(location);
        return qn.n0_2.a;
    }
}
