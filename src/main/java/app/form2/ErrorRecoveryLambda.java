/*
 * Three-argument suspend lambda that ignores its first two arguments and, when run, calls i(null)
 * on the bound field's updates object.
 */
package app.form2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorRecoveryLambda extends SuspendLambda implements Function3 {
    public final BaseField field;

    public ErrorRecoveryLambda(BaseField field, Continuation completion) {
        super(3, completion);
        this.field = field;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a new instance bound to the same field, so each run gets its own
        // continuation, taken from the third argument.
        ErrorRecoveryLambda instance = new ErrorRecoveryLambda(this.field, (Continuation) p3);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the field is touched.
        ResultKt.throwOnFailure(result);
        this.field.updates.i(null);
        return Unit.INSTANCE;
    }
}
