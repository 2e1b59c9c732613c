/*
 * Two suspend lambdas share this class and are told apart by classId. With 0, it takes a
 * DashboardSummaryData and returns true when the summary's status is not active. Any other classId
 * registers a push token string through SystemEvents and returns Unit. Create makes a fresh
 * instance bound to the completion and stores the value in arg, and invoke runs it immediately;
 * neither path suspends.
 */
package app.dashboard3;

import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.obleza.norsarix.core.android.SystemEvents;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

public final class SystemPushTokenSuspend extends SuspendLambda implements Function2 {

    /**
     * Single input set by create. It is a DashboardSummaryData for classId 0 and a String
     * otherwise.
     */
    public Object arg;
    public final int classId;

    public SystemPushTokenSuspend(int arity,Continuation completion,int classId){
        super(arity,completion);
        this.classId = classId;
    }

    @Override
    public final Continuation create(Object value,Continuation completion){
        // Every copy gets arity 2. A non-zero classId such as 5 produces copies with classId 1,
        // which take the same branches.
        switch(classId){
            case 0: {
                SystemPushTokenSuspend lambda = new SystemPushTokenSuspend(2,completion,0);
                lambda.arg = value;
                return lambda;
            }
            default: {
                SystemPushTokenSuspend lambda = new SystemPushTokenSuspend(2,completion,1);
                lambda.arg = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value,Object completion){
        switch(classId){
            case 0:
                // Returns invokeSuspend's boxed Boolean directly.
                return ((SystemPushTokenSuspend) this.create((DashboardSummaryData) value,(Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default: {
                SystemPushTokenSuspend lambda = (SystemPushTokenSuspend) this.create((String) value,(Continuation) completion);
                Unit unit = Unit.INSTANCE;
                // Discards invokeSuspend's result and returns the Unit instance.
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result){
        switch(classId){
            case 0: {
                DashboardSummaryData data = (DashboardSummaryData) this.arg;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                // Status true gives false and status false gives true. A null summary or status
                // throws here.
                return !data.status.active;
            }
            default: {
                String token = (String) this.arg;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                // Runs on every invocation, so each token emitted is registered again even if it
                // is unchanged.
                SystemEvents.registerFirebasePushToken(token);
                return Unit.INSTANCE;
            }
        }
    }
}
