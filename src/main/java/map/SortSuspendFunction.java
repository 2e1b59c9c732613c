/*
 * Two-input suspend transform with two modes chosen by kind. Mode 0 turns a GeofenceEventRequest
 * and a GeofenceEventResponse into a MemberSiteData, and any other mode turns a ReportData and a
 * WidgetState into a Pair. invoke builds a new instance holding the inputs and runs invokeSuspend
 * on it directly, which never suspends and returns the combined value.
 */
package map;

import app.flow10.ReportData;
import app.geoevents.GeofenceEventRequest;
import app.geoevents.GeofenceEventResponse;
import app.map.WidgetState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SortSuspendFunction
        extends SuspendLambda implements Function3 {

    /**
     * result holds the first input and argument holds the second; invoke sets both, not
     * resumption.
     */
    public Object result;
    public Object argument;
    public final int kind;

    public SortSuspendFunction(int i, Continuation continuation2, int kind) {
        super(i, continuation2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                p1 = (GeofenceEventRequest) p1;
                p2 = (GeofenceEventResponse) p2;
                p3 = (Continuation) p3;
                // A fresh instance per call keeps separate calls from sharing the result and
                // argument fields; the arity of 3 and the same kind are passed on.
                SortSuspendFunction suspendLambda = new SortSuspendFunction(3, ((Continuation) p3), 0);

                suspendLambda.result = p1;
                suspendLambda.argument = p2;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                p1 = (ReportData) p1;
                p2 = (WidgetState) p2;
                p3 = (Continuation) p3;
                SortSuspendFunction suspendLambda2 = new SortSuspendFunction(3, ((Continuation) p3), 1);

                suspendLambda2.result = p1;
                suspendLambda2.argument = p2;
                return suspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                GeofenceEventRequest request = (GeofenceEventRequest) this.result;
                GeofenceEventResponse response = (GeofenceEventResponse) this.argument;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failed Result; invoke passes Unit, so that
                // path completes normally.
                ResultKt.throwOnFailure(result);
                return new MemberSiteData(request, response);
            default:
                ReportData later =
                        (ReportData) this.result;
                WidgetState broadcast = (WidgetState) this.argument;
                CoroutineSingletons complete = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new Pair(later, broadcast);
        }
    }
}
