/*
 * Flips the second of two boolean states when either of them is true, acting as a one-argument
 * callback. Its own Boolean argument is unboxed and then ignored.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleFlagLambda implements Function1 {
    public final int caseId;
    public final MutableState flagA;
    public final MutableState flagB;

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        switch (this.caseId) {
            case 0: {
                // With flagA true and flagB false, flagB becomes true; with both false, nothing
                // changes. A null held value throws on unboxing.
                if ((Boolean) this.flagA.getValue() || (Boolean) this.flagB.getValue()) {
                    this.flagB.setValue(!(Boolean) this.flagB.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((Boolean) this.flagA.getValue() || (Boolean) this.flagB.getValue()) {
                    this.flagB.setValue(!(Boolean) this.flagB.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleFlagLambda(MutableState flagA, MutableState flagB, int caseId) {
        this.caseId = caseId;
        this.flagA = flagA;
        this.flagB = flagB;
    }
}
