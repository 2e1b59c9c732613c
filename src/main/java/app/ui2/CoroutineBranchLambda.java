/*
 * Three suspend lambdas share one class, chosen by id: 0 logs a "shared completed " message naming
 * a flow collector's class, 1 returns the Location it received, and any other id turns a received
 * Throwable into a thrown exception. invoke creates a new instance bound to the continuation in
 * the third argument, stores the relevant argument in input, and runs invokeSuspend on that
 * instance. The receiver of invoke only supplies the id and is not itself run.
 */
package app.ui2;

import android.location.Location;
import app.lambdas.FragmentUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoroutineBranchLambda extends SuspendLambda implements Function3 {

    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; depending on id it holds a
     * FlowCollector, a Location or a Throwable.
     */
    public Object input;
    public final int id;

    public CoroutineBranchLambda(final int arity, final Continuation completion, final int id) {
        super(arity, completion);
        this.id = id;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        final int stateId = id;

        switch (stateId) {
            case 0: {
                // Variant 0 takes its input from the first argument, discards invokeSuspend's
                // result and returns Unit directly.
                CoroutineBranchLambda lambda = new CoroutineBranchLambda(3, (Continuation) p3, 0);
                lambda.input = (FlowCollector) p1;
                Unit unitValue = Unit.INSTANCE;
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }

            case 1: {
                // Variant 1 takes its input from the second argument, and the call's result is
                // whatever invokeSuspend returns, which is that Location.
                CoroutineBranchLambda lambda = new CoroutineBranchLambda(3, (Continuation) p3, 1);
                lambda.input = (Location) p2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Every id other than 0 and 1 reaches here, and the new lambda gets id 2 whatever the
        // receiver's id was.
        CoroutineBranchLambda lambda = new CoroutineBranchLambda(3, (Continuation) p3, 2);
        lambda.input = (Throwable) p2;
        lambda.invokeSuspend(Unit.INSTANCE);
        // invokeSuspend always throws for this branch
        throw null;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object location;
        int stateId = id;

        switch (stateId) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure carried in obj is rethrown before any work is done.
                ResultKt.throwOnFailure(obj);
                String prefix = "shared completed ";
                Class clazz = flowCollector.getClass();
                String message = FragmentUtils.concatClass(clazz, prefix);
                iu.d_2.a.a(message);
                return Unit.INSTANCE;

            case 1:
                location = (Location) this.input;
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                break;

            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable throwable = (Throwable) this.input;
                // A u9.a_2 is rethrown unchanged. Any other Throwable, including an Error or a
                // null input, is wrapped in u9.d_2 with it as the cause, so callers see only one
                // of those two types.
                if (throwable instanceof u9.a_2) {
                    throw (u9.a_2) throwable;
                }
                throw new u9.d_2("Failed to parse GraphQL http network response", throwable);
        }
        // Only variant 1 reaches this return, because variant 0 returns earlier and the default
        // branch always throws.
        return location;
    }
}
