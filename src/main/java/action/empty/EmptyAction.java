/*
 * No-argument function whose single shared instance does nothing and returns Unit when invoked.
 */
package action.empty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    /** Shared no-op instance. */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
