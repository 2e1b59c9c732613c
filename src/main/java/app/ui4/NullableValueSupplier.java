/*
 * No-argument callback whose action depends on kind. Each branch reads or writes the one captured
 * state holder.
 */
package app.ui4;

import accountconfirm2.AccountConfirmState;
import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import l0.g_2;
import n1.e3_2;
import n1.f1_2;
import x2.v_2;

public final class NullableValueSupplier implements Function0 {
    public final int kind;
    public final f1_2 state;

    public NullableValueSupplier(f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Actions by kind. 0 stores false. 1 runs the stored AccountConfirmState's logout
        // callback. 2 wraps the stored function in g_2. 3 clears the holder to null. 4 returns the
        // stored list. Any other kind returns the stored value, which must not be null.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((AccountConfirmState) this.state.getValue()).onLogoutClick.invoke();
                return Unit.INSTANCE;
            case 2:
                return new g_2((Function1) this.state.getValue());
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                e3_2 t = this.state;
                // Only this branch checks the holder itself for null. A null holder yields null
                // instead of throwing.
                return t != null ? (List) t.getValue() : null;
            default:
                v_2 value = (v_2) this.state.getValue();
                // A null stored value is reported through h0.a_2.d, and then
                // KotlinNothingValueException is thrown, so no null ever reaches the caller.
                if (value == null) {
                    h0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                } else {
                    return value;
                }
        }
    }
}
