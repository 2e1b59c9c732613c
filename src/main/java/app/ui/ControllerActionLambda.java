/*
 * Dismisses the captured ItemState on each call, then returns Boolean.TRUE when kind is 0 and Unit
 * for any other kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerActionLambda implements Function0 {
    public final int kind;
    public final ItemState controller;

    public ControllerActionLambda(ItemState controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        controller.dismiss();
        return (kind == 0) ? Boolean.TRUE : Unit.INSTANCE;
    }
}
