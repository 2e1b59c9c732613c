/*
 * Runs one of five actions on a single MutableState, chosen by dialogCallback. 0 builds three
 * float-to-int pairs around the state's value. 1 increments an int, 2 calls the logout confirm
 * callback with false, and 3 toggles a boolean. Any other value returns the state's value and
 * fails if it is null.
 */
package app.ui;

import accountconfirm2.AccountConfirmState;

import app.collections.MapsKt;
import app.coroutines.util.ClassPathEntry;
import app.coroutines.util.ExecutionFailure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.logging.Logger2;
import app.runtime.MutableState;
import app.state.StateValue;

public final class StateAction implements Function0 {
    public final MutableState params;

    public final int dialogCallback;

    public StateAction(MutableState params, int dialogCallback) {
        this.params = params;

        this.dialogCallback = dialogCallback;

    }


    @Override
    public Object invoke() {
        switch (this.dialogCallback) {
            case 0:
                // The state must hold a Number. For a value of 120, the pairs passed to
                // MapsKt.threeOf are (-120f, -1), (0f, 0) and (120f, 1).
                float floatValue = ((Number) this.params.getValue()).floatValue();
                Float valueOf = -floatValue;
                Integer valueOf2 = -1;
                ClassPathEntry entry = new ClassPathEntry(valueOf, valueOf2);
                Float valueOf3 = (float) 0.0;
                Integer valueOf4 = 0;
                ClassPathEntry entry2 = new ClassPathEntry(valueOf3, valueOf4);
                float floatValue2 = ((Number) this.params.getValue()).floatValue();
                Float valueOf5 = floatValue2;
                Integer valueOf6 = 1;
                ClassPathEntry entry3 = new ClassPathEntry(valueOf5, valueOf6);
                return MapsKt.threeOf(entry, entry2, entry3);
            case 1:
                // The state must hold a Number, and the result is stored back as an Integer; for
                // example, 4 becomes 5.
                this.params.setValue(((Number) this.params.getValue()).intValue() + 1);
                return Unit.INSTANCE;

            case 2:
                AccountConfirmState accountConfirmState = (AccountConfirmState) this.params.getValue();
                // The state must hold an AccountConfirmState, and its logout confirm callback
                // always receives false.
                accountConfirmState.onLogoutConfirm.invoke(false);
                return Unit.INSTANCE;
            case 3:
                // The state must hold a Boolean; null fails on unboxing with NullPointerException.
                this.params.setValue(!(boolean) this.params.getValue());
                return Unit.INSTANCE;

            default:
                MutableState mutableState = this.params;

                Object value2 = mutableState.getValue();
                // A null value is logged and then reported as ExecutionFailure; any other value
                // must be a StateValue, or the cast throws.
                if (value2 == null) {
                    Logger2.error("Required value was null.");
                    throw new ExecutionFailure();
                }


                return (StateValue) value2;
        }

    }
}
