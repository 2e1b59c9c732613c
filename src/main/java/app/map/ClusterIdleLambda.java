/*
 * A suspend lambda taking a Boolean that behaves in one of three ways set by kind. invoke always
 * builds a fresh copy through create, which stores the Boolean in isIdle, and then runs
 * invokeSuspend on that copy. Kinds 0 and 1 wrap a SessionHelper in dismiss and accept promo
 * actions tagged with the kind and return a WidgetState holding the flag. The remaining kind reads
 * a ClusterManager from an f1_2 state and calls onCameraIdle on it when the flag is false.
 */
package app.map;

import com.google.maps.android.clustering.ClusterManager;

import app.map.ui.MapViewKt;
import app.misc.SessionHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import n1.e3_2;
import n1.f1_2;

public final class ClusterIdleLambda extends SuspendLambda implements Function2 {
    /**
     * Set only in create from the Boolean argument, before invokeSuspend reads it.
     */
    public boolean isIdle;
    public final Object value;
    /**
     * With 0 or 1, value must be a SessionHelper. With any other number, value must be an f1_2, or
     * the casts fail.
     */
    public final int kind;

    public ClusterIdleLambda(int kind, Object value, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 or 1 becomes 2 in the copy, so a kind of 5 behaves exactly like 2.
        switch (this.kind) {
            case 0: {
                ClusterIdleLambda continuation2 = new ClusterIdleLambda(0, (SessionHelper) this.value, continuation);
                // A non-Boolean argument throws ClassCastException, and a null argument throws
                // NullPointerException when unboxed.
                continuation2.isIdle = ((Boolean) obj).booleanValue();
                return continuation2;
            }
            case 1: {
                ClusterIdleLambda continuation3 = new ClusterIdleLambda(1, (SessionHelper) this.value, continuation);
                continuation3.isIdle = ((Boolean) obj).booleanValue();
                return continuation3;
            }
            default: {
                ClusterIdleLambda continuation4 = new ClusterIdleLambda(2, (f1_2) this.value, continuation);
                continuation4.isIdle = ((Boolean) obj).booleanValue();
                return continuation4;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Boolean flag = (Boolean) obj;
        // Working on a new copy lets the same lambda be invoked repeatedly with different flags
        // without changing this instance.
        ClusterIdleLambda continuation = (ClusterIdleLambda) create(flag, (Continuation) obj2);
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            // For the cluster kind the result of invokeSuspend is discarded and Unit is returned.
            // Kinds 0 and 1 return invokeSuspend's own result, the WidgetState.
            default: {
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object value = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0: {
                boolean isIdle = this.isIdle;
                // A failed resume value is rethrown here before any state is built.
                ResultKt.throwOnFailure(result);
                SessionHelper session = (SessionHelper) value;
                // The second constructor argument of both actions matches the kind, 0 here and 1
                // in the next case. The flag becomes the WidgetState's third argument, so true
                // yields a state built with true.
                DismissPromoAction dismissAction = new DismissPromoAction(session, 0);
                AcceptPromoAction acceptAction = new AcceptPromoAction(session, 0);
                return new WidgetState(dismissAction, acceptAction, isIdle);
            }
            case 1: {
                boolean isIdle = this.isIdle;
                ResultKt.throwOnFailure(result);
                SessionHelper session = (SessionHelper) value;
                DismissPromoAction dismissAction = new DismissPromoAction(session, 1);
                AcceptPromoAction acceptAction = new AcceptPromoAction(session, 1);
                return new WidgetState(dismissAction, acceptAction, isIdle);
            }
            default: {
                boolean isIdle = this.isIdle;
                ResultKt.throwOnFailure(result);
                // onCameraIdle runs only when the flag is false. A true flag, or a null manager in
                // the state, leaves the cluster manager untouched.
                if (!isIdle) {
                    e3_2 state = (f1_2) value;
                    float appBarHeight = MapViewKt.appBarHeight;
                    ClusterManager clusterManager = (ClusterManager) state.getValue();
                    if (clusterManager != null) {
                        clusterManager.onCameraIdle();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
