/*
 * Reacts to a boolean signal on behalf of a DrivingRuleExecutor. When the executor's driving state
 * is active and the signal is true, it logs the event, shows a debug alert and stops location
 * updates. create makes a fresh instance that carries the unboxed boolean. invoke builds that
 * instance, runs its body at once and returns Unit, so each incoming value has its own object.
 */
package app.location4;

import app.alerts.DebugAlerts;
import app.coroutines.core.CoroutineContinuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.logging.AppLogger;

public final class LocationToggleCollector extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final DrivingRuleExecutor owner;

    public LocationToggleCollector(DrivingRuleExecutor drivingRuleExecutor, CoroutineContinuation baseContinuationImpl) {
        super(2, baseContinuationImpl);
        this.owner = drivingRuleExecutor;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation baseContinuationImpl) {
        // A new object per call leaves this instance's enabled field untouched.
        LocationToggleCollector locationToggleCollector = new LocationToggleCollector(this.owner, baseContinuationImpl);
        locationToggleCollector.enabled = ((Boolean) obj).booleanValue();
        return locationToggleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationToggleCollector locationToggleCollector = (LocationToggleCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (CoroutineContinuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        locationToggleCollector.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both conditions must hold. A false signal, or a true signal while the state is inactive,
        // changes nothing and still returns Unit.
        boolean z = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in on resumption is rethrown here, so the body never runs on a
        // failed result.
        AppUtils.throwOnFailure(obj);
        DrivingRuleExecutor drivingRuleExecutor = this.owner;
        if (drivingRuleExecutor.drivingState.isActive() && z) {
            AppLogger.tree.debug("Timer is running, stopping location updates");
            // getClass() throws NullPointerException when debugAlerts is null, so the alert and
            // the stop are skipped in that case.
            drivingRuleExecutor.debugAlerts.getClass();
            DebugAlerts.show(drivingRuleExecutor.context, "Timer start, stop updates");
            drivingRuleExecutor.stopLocationUpdates();
        }
        return Unit.INSTANCE;
    }
}
