package action.empty;

import kotlin.Unit;

import app.function.NullaryFunction;

/**
 * No-op function. Invoking it does nothing and always returns the unit value.
 */
public final class EmptyAction implements NullaryFunction {
    /** Shared no-op instance. */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
