/*
 * Performs one of six operations on a shared MutableState each time it is invoked, with kind
 * choosing the operation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.items.ContentScope;
import kotlin.jvm.functions.Function1;
import runtime.MutableState;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns true only when readScale gives more than 1.0001, so a scale of exactly
                // 1.0, or one within that margin, counts as not zoomed.
                return Boolean.valueOf(ComponentsKt.readScale(this.state) > 1.0001f);
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // The state must hold a Function1, and each call wraps it in a new ContentScope.
                return new ContentScope((Function1) this.state.getValue());
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
            default:
                // Any kind other than 0 to 4 flips a Boolean state, which must hold a non-null
                // Boolean for the unboxing to succeed.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
