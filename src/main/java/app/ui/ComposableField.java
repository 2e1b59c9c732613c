/*
 * Holds the eight arguments of an app button and passes them in constructor order to
 * ComponentsKt.AppButton when the composer invokes it. The stored flags go through
 * changedFlags(flags | 1), and flg0 is passed unchanged as the last argument. The incoming flags
 * are only null-checked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier2;
import app.ui3.ModifierSpec;

public final class ComposableField implements Function2 {
    /**
     * Holds the constructor's modifier parameter and is passed to AppButton as its fifth argument.
     */
    public final Function0 action;

    public ComposableField(Modifier2 onAction, MarkerPositionLambda placeholder, boolean isLoading, ModifierSpec modifierSpec, Function0 modifier, Function3 content, int flags, int flg0) {
        this.onAction = onAction;
        this.placeholder = placeholder;
        this.isLoading = isLoading;

        this.modifierSpec = modifierSpec;
        this.action = modifier;
        this.content = content;
        this.flags = flags;
        this.flg0 = flg0;

    }


    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        flags.getClass();
        int flg0g1 = this.flags;
        // For example, stored flags of 6 become changedFlags(7).
        int changedFlags = ComposerUtils.changedFlags(flg0g1 | 1);
        Modifier2 onAction2 = this.onAction;
        MarkerPositionLambda placeholder2 = this.placeholder;
        boolean isLoading2 = this.isLoading;
        ModifierSpec modifierSpec = this.modifierSpec;
        Function0 action2 = this.action;

        Function3 content = this.content;
        int flg0g2 = this.flg0;
        ComponentsKt.AppButton(onAction2, placeholder2, isLoading2, modifierSpec, action2, content, composer2, changedFlags, flg0g2);
        return Unit.INSTANCE;
    }

    public final int flags;
    public final int flg0;
    public final Modifier2 onAction;
    public final MarkerPositionLambda placeholder;
    public final boolean isLoading;
    public final ModifierSpec modifierSpec;
    public final Function3 content;

}
