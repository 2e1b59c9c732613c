package app.ui2;

import kotlin.Unit;
import app.function.NullaryFunction;

/**
 * Every mode calls the action once and returns Unit, dropping the action's result. A null
 * action throws.
 */
public final class VoidActionWrapper implements NullaryFunction {
    public final int mode;
    public final NullaryFunction action;

    public VoidActionWrapper(int mode, NullaryFunction action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
