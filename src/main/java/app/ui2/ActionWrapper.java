/*
 * Adapts a stored zero-argument function to Function0 so that each invoke runs it once and returns
 * Unit; the variant id only decides whether a null action is allowed.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {

    public final int id;
    public final Function0 action;

    public ActionWrapper(final int variant, final Function0 action) {
        id = variant;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Variants 0, 2 and 3 call action with no null check, so a null action there throws
        // NullPointerException; variant 1 and every other value skip a null action and still
        // return Unit.
        switch (id) {
            case 0:
                this.action.invoke();
                break;

            case 1:
                if (this.action != null) {
                    this.action.invoke();
                }
                break;

            case 2:
                this.action.invoke();
                break;

            case 3:
                this.action.invoke();
                break;

            default:
                if (this.action != null) {
                    this.action.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
