/*
 * Continuation for FieldValidationCollector.emit. When resumed it saves the result, ORs the sign
 * bit into suspendState so the existing low bits stay intact, and calls emit again with null and
 * itself.
 */
package app.list;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListEmitContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final FieldValidationCollector owner;

    public ListEmitContinuation(FieldValidationCollector owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
