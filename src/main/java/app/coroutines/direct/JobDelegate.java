/*
 * Wraps a TaskState and exposes it as a TaskHandle by forwarding most calls to it. Lifecycle calls
 * such as start, cancel, join, awaitFinish and invokeOnCompletion go straight to the wrapped
 * state, sometimes under another name: join calls joinSuspend and getResult calls readResult. The
 * context operations get, minusKey and plus go to RootScreenKt helpers, which receive the wrapped
 * state rather than this wrapper. fold also hands the wrapped state to its operation.
 */
package app.coroutines.direct;

import app.ui.lambdas.DispatchFunction;

import kotlin.jvm.functions.Function2;

import app.sync3.RootScreenKt;

import app.coroutines.job.ActiveJob2;
import app.coroutines.job.ChildHandle;
import app.coroutines.job.DisposeHandle;
import app.coroutines.job.TaskHandle;
import app.coroutines.job.TaskKey;
import app.coroutines.job.TaskState;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import app.coroutines.context.Continuation2;
import app.coroutines.context.CharSequenceScanner;
import app.coroutines.context.ContextElement;
import app.coroutines.context.CoroutineContext;

import app.sequences.ChildSequence;

public final class JobDelegate implements TaskHandle {
    public final TaskState delegate;

    public JobDelegate(TaskState delegate) {
        this.delegate = delegate;
    }

    @Override
    public ChildHandle attachChild(ActiveJob2 child) {
        return this.delegate.attachChild(child);
    }

    @Override
    public CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    @Override
    public final DisposeHandle invokeOnCompletion(boolean onCancelling, boolean cancelOnFailure, DispatchFunction handler ) {
        return this.delegate.invokeOnCompletion(onCancelling, cancelOnFailure, handler);
    }

    @Override
    public boolean isCancelling() {
        return this.delegate.isCancelling();
    }

    @Override
    public Object join(Continuation2 continuation) {
        // Whatever joinSuspend returns is handed back unchanged.
        Object joinSuspend = this.delegate.joinSuspend(continuation);
        return joinSuspend;
    }

    @Override
    public Object awaitFinish(Continuation2 continuation) {
       return this.delegate.awaitFinish(continuation);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // The operation receives the wrapped TaskState, not this wrapper, as the element combined
        // with initial.
        return operation.invoke(initial, this.delegate);
    }

    @Override
    public ContextElement get(CharSequenceScanner key) {
        return RootScreenKt.getContextElement(this.delegate, key);
    }

    @Override
    public CharSequenceScanner getKey() {
        // The key is the shared TaskKey instance and is not read from the wrapped state.
        return TaskKey.instance;
    }

    @Override
    public void cancel(CancellationException cause) {
        this.delegate.cancel(cause);
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public CoroutineContext minusKey(CharSequenceScanner key) {
        // The key is removed from the wrapped state's context, not from this wrapper.
        return RootScreenKt.removeContextKey(this.delegate, key);
    }

    @Override
    public Object getResult() {
        return this.delegate.readResult();
    }

    @Override
    public boolean start() {
        return this.delegate.start();
    }

    @Override
    public ChildSequence getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return RootScreenKt.plusContext(this.delegate, context);
    }

    @Override
    public DisposeHandle invokeOnCancel(Function1 function) {
        return this.delegate.invokeOnCancel(function);
    }
}
