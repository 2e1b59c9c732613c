/*
 * Holds an atomic reference that starts at null, plus a scope object from MutexFactory. mutate
 * builds a MutateBlock from the holder and the given function, runs it inside coroutineScope with
 * the caller's continuation, and returns whatever coroutineScope returns.
 */
package app.lambdas;

import app.continuations.Continuation2;
import app.coroutines.CoroutineScopes;
import app.sync.ErrorHandler;
import app.sync.MutexFactory;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class StateHolder {
    public final AtomicReference state = new AtomicReference<>(null);
    public final ErrorHandler scope = MutexFactory.create();

    public static Object mutate(StateHolder stateHolder, Function1 function, Continuation2 continuation) {
        RunPriority priority = RunPriority.Default;
        return CoroutineScopes.coroutineScope(new MutateBlock(stateHolder, function, null), continuation);
    }
}
