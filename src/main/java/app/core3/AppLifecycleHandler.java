/*
 * Forwards each ConfigState value it receives to SystemEvents as the matching app lifecycle event.
 * It is a two-argument suspend lambda: invoke calls create to build a fresh instance holding the
 * state in appState, then runs invokeSuspend on it with Unit. invokeSuspend switches on the
 * state's ordinal and either reports one event or logs an unknown state. Nothing here suspends, so
 * invoke finishes the report before it returns Unit.
 */
package app.core3;

import app.coroutines.base.Continuation2;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.state.CoroutineSingletons;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import app.core.ConfigState;
import kotlin.jvm.functions.Function2;
import app.logging.AppLogger;
import com.obleza.norsarix.core.android.SystemEvents;
import com.obleza.norsarix.core.android.SystemEvents.AppLifecycleEventType;

public final class AppLifecycleHandler extends SuspendLambda implements Function2 {
    public Object appState;

    public AppLifecycleHandler(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A new instance per call keeps appState from being shared between invocations.
        AppLifecycleHandler appLifecycleHandler = new AppLifecycleHandler(2, continuation);
        appLifecycleHandler.appState = obj;
        return appLifecycleHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Throws ClassCastException if obj is not a ConfigState.
        AppLifecycleHandler appLifecycleHandler = (AppLifecycleHandler) create((ConfigState) obj, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded; invoke always returns Unit.
        appLifecycleHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigState configState = (ConfigState) this.appState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // The mapping depends on ConfigState's declaration order: ordinal 2, for example, reports
        // ON_RESUME, and reordering the enum constants would change which event each state sends.
        switch (configState.ordinal()) {
            case 0:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_CREATE);
                break;
            case 1:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_START);
                break;
            case 2:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_RESUME);
                break;
            case 3:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_PAUSE);
                break;
            case 4:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_STOP);
                break;
            case 5:
                SystemEvents.onAppLifecycleEvent(AppLifecycleEventType.ON_DESTROY);
                break;
            // Any ordinal above 5 sends no lifecycle event and only writes a log line.
            default:
                AppLogger.instance.log("App state unknown");
                break;
        }
        return Unit.INSTANCE;
    }
}
