/*
 * Collects PermissionState2 values and keeps GeofenceMonitor.permissionRevoked in step with them.
 * A state lacking any location permission sets the flag. The first fully granted state after that
 * clears the flag, hands the monitored site list and the registrar to a WidgetCoroutine, and
 * requests an ACCURATE current location.
 */
package geofence;

import app.lambdas.WidgetCoroutine;
import app.location3.DataRequest;
import app.location3.LocationPriority;
import app.location3.LocationRepository;
import app.logging.AppLogger;
import app.permissions.PermissionState2;
import gr.a0_2;
import gr.d0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the location permission state: once permissions are granted again after a
 * revocation, the geofences are registered again and a fresh accurate location is requested.
 */
public final class PermissionFlowCollector implements FlowCollector {
    public final GeofenceMonitor manager;
    public final a0_2 scope;
    public final GeofenceRegistrar registrar;

    public PermissionFlowCollector(GeofenceMonitor manager, a0_2 coroutineScope,
                                   GeofenceRegistrar registrar) {
        this.manager = manager;
        this.scope = coroutineScope;
        this.registrar = registrar;
    }

    @Override
    public final Object emit(Object state, Continuation continuation) {
        boolean allGranted = ((PermissionState2) state).hasAllLocationPermissions();
        Unit unitF = Unit.INSTANCE;
        GeofenceMonitor manager = this.manager;
        if (allGranted) {
            // Granted states that arrive while the flag is false return Unit at once, so repeated
            // grants don't re-register.
            AtomicBoolean atomicBoolean = manager.permissionRevoked;
            if (atomicBoolean.get()) {
                AppLogger.instance.log("try reregister geofences on permissions granted");
                // The flag is cleared before re-registration, so only one granted state per
                // revocation takes this path.
                atomicBoolean.set(false);
                // Reads the current value of monitoredSiteList at the moment permission returns.
                List list = (List) manager.monitoredSiteList.getValue();
                a0_2 scope2 = this.scope;
                GeofenceRegistrar registrar = this.registrar;
                WidgetCoroutine widgetCoroutine = new WidgetCoroutine(manager, list, registrar, null, 5);
                d0_2.y(scope2, null, null, widgetCoroutine, 3);
                DataRequest resolver = manager.locationResolver;
                LocationPriority priority = LocationPriority.ACCURATE;
                // The fetch runs with emit's own continuation, so the collector suspends on it. If
                // the fetch suspends, COROUTINE_SUSPENDED is passed up; otherwise its result is
                // dropped and Unit is returned.
                Object result = ((LocationRepository) resolver).fetchCurrentLocation(priority, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result == coroutineSingletons) {
                    return result;
                }
            }
            return unitF;
        }
        AppLogger.instance.log("permissions revoked, will wait for fix");
        // Set for every state without all location permissions, including one seen before any
        // grant.
        manager.permissionRevoked.set(true);
        return unitF;
    }
}
