/*
 * Supplier that reads from the controller on each call: i.a() for kind 0, h() for any other kind.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final k0.b0_2 controller;

    public ValueSupplier(k0.b0_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.controller.i.a();
            default:
                return this.controller.h();
        }
    }
}
