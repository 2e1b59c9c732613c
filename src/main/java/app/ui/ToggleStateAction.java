/*
 * Runs one action on a captured MutableState, picked by kind. Kind 0 reads the state as a Number
 * and returns a SizeValue built from AppUtils.lerpColor. Kind 1 clears the state to null. Kinds 2
 * and 3 call a callback held in the state. Kinds 4 and 5 flip a Boolean, and any other kind sets
 * false.
 */
package app.ui;

import accountconfirm2.AccountConfirmState;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import n1.MutableState;
import x3.SizeValue;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        long size;
        switch (kind) {
            case 0:
                // The state must hold a Number; its float value is the last lerpColor argument,
                // after AppUtils.packInt(64) and AppUtils.packInt(52).
                size = AppUtils.lerpColor(AppUtils.packInt(64), AppUtils.packInt(52), ((Number) this.state.getValue()).floatValue());
                return new SizeValue(size);
            case 1:
                this.state.setValue(null);
                break;
            case 2:
                ((Function1) this.state.getValue()).invoke(Boolean.FALSE);
                break;
            case 3:
                ((AccountConfirmState) this.state.getValue()).onLogoutConfirm.invoke(Boolean.TRUE);
                break;
            case 4:
                // Unboxing fails if the state holds null or a value that is not a Boolean.
                this.state.setValue(!(Boolean) this.state.getValue()); // Toggle
                break;
            case 5:
                this.state.setValue(!(Boolean) this.state.getValue()); // Toggle
                break;
            default:
                // Any kind below 0 or above 5 sets false rather than null, unlike kind 1.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
