/*
 * Wraps a zero-argument function and runs it once per invoke, returning Unit. Every id value takes
 * the same path, and a null action throws NullPointerException.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {

    public final int id;
    public final Function0 action;

    public RunnableAction(final int variant, final Function0 action) {
        id = variant;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (id) {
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
