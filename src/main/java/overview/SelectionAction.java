/*
 * Binds a callback to one ActivityScreenshot2, so the no-argument invoke of a_2 calls the callback
 * with that item and then returns n0_2.a.
 */
package overview;

import activity2.ActivityScreenshot2;

import app.function.a_2;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

public final class SelectionAction implements a_2 {
    // Selects which merged lambda this instance stands for; both run the same action.
    public final int lambdaId;
    public final ActivityScreenshot2 item;
    public final Function1 onAction;

    /**
     * Arguments arrive as callback, item, id, not in field order; invoke discards whatever the
     * callback returns.
     */
    public SelectionAction(Function1 onAction, ActivityScreenshot2 item, int lambdaId) {
        this.lambdaId = lambdaId;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                this.onAction.invoke(this.item);
                break;
            default:
                this.onAction.invoke(this.item);
                break;
        }
        return n0_2.a;
    }
}
