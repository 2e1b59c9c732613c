/*
 * Two-argument suspend lambda with two unrelated bodies. In kind 0, it reads the current value
 * from the receiver controller, stores it in a state holder, and forwards a mapped form of it to a
 * callback. In kind 1, it hands four geofence-related blocks to gr.d0_2.y in the receiver scope
 * and logs a message between the third and fourth. invoke always goes through create, which copies
 * the captured values into a fresh instance of the same kind and records the receiver, then runs
 * invokeSuspend at once with Unit.
 */
package app.ui4;

import accountconfirm2.ScreenEffect;
import app.actions.CoroutineBlock;
import app.coroutine.StateMachineContinuation;
import app.lambdas.ActionDispatcher4;
import app.lambdas.WidgetCoroutine;
import geofence.GeofenceMonitor;
import geofence.GeofenceRegistrar;
import iu.AppLogger;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n1.f1_2;
import n1.m1_2;

// kind selects which of the two lambda bodies runs.
public final class ProviderPermissionSubscriber extends SuspendLambda implements Function2 {
    /**
     * Set only by create. It holds the controller for kind 0 and the scope for kind 1.
     */
    public Object receiver;
    public final int kind;
    /**
     * For kind 0, first is a callback, second a mapping function and third a state holder. For
     * kind 1, they are the monitor, the registrar and the place list.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ProviderPermissionSubscriber(Object first, Object second, Object third, Continuation continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object registrar = this.second;
        Object places = this.third;
        Object monitor = this.first;
        switch (kind) {
            case 0: {
                // Reads controller.e.b once to store the value and again to map it, so the state
                // holder and the callback each get a separate i() result.
                k0.b0_2 controller = (k0.b0_2) this.receiver;
                ResultKt.throwOnFailure($result);
                ((f1_2) places).setValue(((m1_2) controller.e.b).i());
                ((Function1) monitor).invoke(((Function1) registrar).invoke(((m1_2) controller.e.b).i()));
                return unitValue;
            }
            default: {
                // Each of the four blocks goes to gr.d0_2.y with this scope. Only the first passes
                // an explicit context, nr.d_2.d.
                gr.a0_2 $this$launch = (gr.a0_2) this.receiver;
                ResultKt.throwOnFailure($result);
                nr.e_2 dispatchers = gr.o0_2.a;
                GeofenceMonitor geofenceMonitor = (GeofenceMonitor) monitor;
                List placeList = (List) places;
                gr.d0_2.y($this$launch, nr.d_2.d, null, new StateMachineContinuation(12, geofenceMonitor, placeList, null), 2);
                GeofenceRegistrar geofenceRegistrar = (GeofenceRegistrar) registrar;
                // Throws NullPointerException if the monitor is null, before the remaining three
                // blocks are handed off.
                geofenceMonitor.getClass();
                // The ScreenEffect block's returned handle receives s0 with an ActionDispatcher4
                // of 25. No other block's handle is used.
                gr.d0_2.y($this$launch, null, null, new ScreenEffect(1, geofenceMonitor, geofenceRegistrar, null), 3).s0(new ActionDispatcher4(25));
                gr.d0_2.y($this$launch, null, null, new WidgetCoroutine(geofenceMonitor, placeList, geofenceRegistrar, null, 5), 3);
                // Logged after the WidgetCoroutine block and before the CoroutineBlock, so the
                // message marks the step just before the last hand-off.
                AppLogger.instance.log("subcsribing for js permissions");
                gr.d0_2.y($this$launch, null, null, new CoroutineBlock(16, geofenceMonitor, geofenceRegistrar, null), 3);
                return unitValue;
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation2) {
        switch (this.kind) {
            case 0: {
                ProviderPermissionSubscriber $this$switchMap$number = new ProviderPermissionSubscriber((Function1) this.first, (Function1) this.second, (f1_2) this.third, continuation2, 0);
                $this$switchMap$number.receiver = receiver;
                return $this$switchMap$number;
            }
            default: {
                ProviderPermissionSubscriber $this$launch = new ProviderPermissionSubscriber((GeofenceMonitor) this.first, (GeofenceRegistrar) this.second, (List) this.third, continuation2, 1);
                $this$launch.receiver = receiver;
                return $this$launch;
            }
        }
    }

    @Override
    public final Object invoke(Object $this$switchMap$number, Object $this$launch) {
        switch (this.kind) {
            case 0: {
                ProviderPermissionSubscriber $success = (ProviderPermissionSubscriber) this.create((k0.b0_2) $this$switchMap$number, (Continuation) $this$launch);
                Unit unitValue = Unit.INSTANCE;
                $success.invokeSuspend(unitValue);
                return unitValue;
            }
            default: {
                ProviderPermissionSubscriber continuation2 = (ProviderPermissionSubscriber) this.create((gr.a0_2) $this$switchMap$number, (Continuation) $this$launch);
                Unit unitValue = Unit.INSTANCE;
                continuation2.invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }
}
