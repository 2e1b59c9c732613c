/*
 * Supplies a value or an effect from a captured MutableState, picked by kind. Kind 0 returns a
 * SizeValue computed from the state's number, and kind 1 calls onLogoutConfirm with false. Kinds
 * 2, 4 and 5 set the state to false, and kind 3 returns the stored ProviderValue even when it is
 * null. Any other kind returns it only when it is non-null.
 */
package app.ui;

import accountconfirm2.AccountConfirmState;
import app.coroutines.util.AppUtils;
import app.coroutines.util.ExecutionFailure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import h0.Logger2;
import n1.MutableState;
import x2.ProviderValue;
import x3.SizeValue;

public final class ValueStateProvider implements Function0 {
    public final int kind;
    public final MutableState state;

    public ValueStateProvider(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This is the same computation as ToggleStateAction's kind 0, with packInt(54) and
                // packInt(44) in place of 64 and 52.
                long jLerpColor = AppUtils.lerpColor(AppUtils.packInt(54), AppUtils.packInt(44), ((Number) this.state.getValue()).floatValue());
                return new SizeValue(jLerpColor);
            case 1:
                AccountConfirmState accountConfirmState = (AccountConfirmState) this.state.getValue();
                accountConfirmState.onLogoutConfirm.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 returns null when the state holds null, unlike the default branch.
                return (ProviderValue) this.state.getValue();
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ProviderValue providerValue = (ProviderValue) this.state.getValue();
                // A null state is logged and raised as ExecutionFailure, so callers of the default
                // kind get either a non-null ProviderValue or an exception.
                if (providerValue == null) {
                    Logger2.error("Required value was null.");
                    throw new ExecutionFailure();
                }
                return providerValue;
        }
    }
}
