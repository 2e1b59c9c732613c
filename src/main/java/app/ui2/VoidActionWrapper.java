package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every mode calls the action once and returns Unit, dropping the action's result. A null
 * action throws.
 */
public final class VoidActionWrapper implements Function0 {
    public final int mode;
    public final Function0 action;

    public VoidActionWrapper(int mode, Function0 action) {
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
